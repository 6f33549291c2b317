/*
 * Opens the wheel picker for property names after hiding the keyboard. It checks three things in
 * order: that projects are loaded and propertyNames holds entries, that the project field has
 * text, and that the fragment has no arguments. Only when all three pass does it set selectionMode
 * 1, show the wheel and fill it. Each failed check shows its own alert, except the last, which
 * does nothing.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PropertyNameClickListener implements View.OnClickListener {
    final RegisterInterestFragment fragment;
    
    PropertyNameClickListener (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.hideKeyboard();
        
        // propertyNames is null after a project change finds no match, and after a successful
        // send. Straight after loadProperties it is only sized to every parsed property name, so
        // this check can pass before any project is chosen. The project-field check below catches
        // that case.
        if ((fragment.projectNames.length > 0) && (fragment.propertyNames != null)
                && (fragment.propertyNames.length > 0)) {
            if (!(((TextView)fragment.rootView.findViewById(R.id.ed_projectname))
                    .getText().toString().equals(""))) {
                if (fragment.arguments == null) {
                    fragment.selectionMode = 1;
                    ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
                        .setVisibility(View.VISIBLE);
                    Log.v("INFO","array_propertyName size = "
                        + fragment.propertyNames.length);
                    fragment.setupWheel(R.id.slot_1, fragment.propertyNames);
                }
            }
            else {
                AlertDialog.Builder _builder = new AlertDialog
                    .Builder(fragment.getActivity());
                _builder.setTitle("Alert");
                _builder.setMessage("Please select project"
                    + " name first before selecting property name.");
                _builder.setPositiveButton("Ok", new PropertyAlertDismissListener(
                    PropertyNameClickListener.this));
                _builder.create().show();
            }
        }
        else {
            AlertDialog.Builder _builder = new AlertDialog
                .Builder(fragment.getActivity());
            _builder.setTitle("Alert");
            _builder.setMessage("Please make select project name before"
                + " proceeding!");
            _builder.setPositiveButton("Ok", new ProjectAlertDismissListener(
                PropertyNameClickListener.this));
            _builder.create().show();
        }
    }
}
