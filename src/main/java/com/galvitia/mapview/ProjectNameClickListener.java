package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Opens the wheel on project names unless arguments were given; in that case the preset project
 * stays and the click does nothing. An empty project list shows an alert instead.
 */
class ProjectNameClickListener implements View.OnClickListener {
    final RegisterInterestFragment data;
    
    ProjectNameClickListener (RegisterInterestFragment uri) {
        data = uri;
    }
    
    @Override
    public void onClick(View view) {
        data.hideKeyboard();
        
        if (data.projectNames.length > 0) {
            if (data.arguments == null) {
                data.selectionMode = 0;
                ((RelativeLayout)data.rootView.findViewById(R.id.rl_wheelview))
                    .setVisibility(View.VISIBLE);
                data.setupWheel(R.id.slot_1, data.projectNames);
            }
        }
        else {
            AlertDialog.Builder _builder =
                    new AlertDialog.Builder(data.getActivity());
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
