/*
 * Confirms the wheel picker of RegisterInterestFragment. It copies the fragment's selectedValue
 * into the field that selectionMode names (0 project, 1 property, 2 salutation) and hides the
 * wheel panel.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DoneClickListener2 implements View.OnClickListener {
    final RegisterInterestFragment fragment;
    
    DoneClickListener2 (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        // Any selectionMode other than 0, 1 or 2 changes nothing, and the wheel panel stays
        // visible.
        if (fragment.selectionMode == 0) {
            ((TextView)fragment.rootView.findViewById(R.id.ed_projectname))
                .setText(fragment.selectedValue);
            ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
            // Choosing a project clears the old property list and property field, then
            // selectPropertiesFor rebuilds propertyNames for the new project. If no stored vector
            // matches, propertyNames stays null, and the property picker then shows its alert.
            fragment.propertyNames = null;
            ((TextView)fragment.rootView.findViewById(R.id.ed_propertyname))
                .setText("");
            fragment.selectPropertiesFor(fragment.selectedValue);
        }
        else if (fragment.selectionMode == 1) {
            ((TextView)fragment.rootView.findViewById(R.id.ed_propertyname))
                .setText(fragment.selectedValue);
            ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
        }
        else if (fragment.selectionMode == 2) {
            ((TextView)fragment.rootView.findViewById(R.id.ed_salution))
                .setText(fragment.selectedValue);
            ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview))
                .setVisibility(View.GONE);
        }
    }
}
