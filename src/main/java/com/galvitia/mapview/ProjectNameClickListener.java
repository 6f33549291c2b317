/*
 * Opens the wheel picker for project names when the project image is tapped, after hiding the
 * keyboard. With at least one loaded project and no fragment arguments, it sets selectionMode 0
 * and fills the wheel from projectNames. With no projects loaded, it shows an alert instead.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

class ProjectNameClickListener implements View.OnClickListener {
    final RegisterInterestFragment fragment;
    
    ProjectNameClickListener (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.hideKeyboard();
        
        if (fragment.projectNames.length > 0) {
            // When the fragment was opened with arguments, onCreateView has already filled the
            // project field from them, and the tap does nothing.
            if (fragment.arguments == null) {
                fragment.selectionMode = 0;
                ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
                    .setVisibility(View.VISIBLE);
                fragment.setupWheel(R.id.slot_1, fragment.projectNames);
            }
        }
        else {
            AlertDialog.Builder _builder =
                    new AlertDialog.Builder(fragment.getActivity());
            _builder.setTitle("Alert");
            _builder.setMessage("Please make sure properties are loaded"
                + " before proceed!");
            _builder.setPositiveButton("Ok",
                new PropertiesNotLoadedDismissListener(
                    ProjectNameClickListener.this));
            _builder.create().show();
        }
    }
}
