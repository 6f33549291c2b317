package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Copies selectedValue into the field for the current selectionMode and hides the wheel.
 */
class DoneClickListener2 implements View.OnClickListener {
    final RegisterInterestFragment data;
    
    DoneClickListener2 (RegisterInterestFragment uri) {
        data = uri;
    }
    
    @Override
    public void onClick(View view) {
        if (data.selectionMode == 0) {
            ((TextView)data.rootView.findViewById(R.id.ed_projectname))
                .setText(data.selectedValue);
            ((RelativeLayout)data.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
            // Choosing a project clears the property and rebuilds propertyNames for that project.
            // It stays null if the project has no stored vector, which blocks the property picker.
            data.propertyNames = null;
            ((TextView)data.rootView.findViewById(R.id.ed_propertyname))
                .setText("");
            data.selectPropertiesFor(data.selectedValue);
        }
        else if (data.selectionMode == 1) {
            ((TextView)data.rootView.findViewById(R.id.ed_propertyname))
                .setText(data.selectedValue);
            ((RelativeLayout)data.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
        }
        else if (data.selectionMode == 2) {
            ((TextView)data.rootView.findViewById(R.id.ed_salution))
                .setText(data.selectedValue);
            ((RelativeLayout)data.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
        }
    }
}
