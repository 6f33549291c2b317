/*
 * Runs on the UI thread after a Success reply. It stores the salutation, names, mobile and email
 * through the save*Alt calls, the same fields that bindViews fills from the matching get*Alt
 * calls. It then clears the project and property fields and shows a thank-you toast.
 */
package com.galvitia.mapview;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class SendSuccessRunnable implements Runnable {
    final SendFormRunnable parent;
    
    SendSuccessRunnable (SendFormRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        MyActivity.app.saveSalutationAlt(((TextView)parent.parent.fragment
            .rootView.findViewById(R.id.ed_salution)).getText().toString());
        MyActivity.app.saveFirstNameAlt(((EditText)parent.parent.fragment
            .rootView.findViewById(R.id.ed_firstname)).getText().toString());
        MyActivity.app.saveLastNameAlt(((EditText)parent.parent.fragment
            .rootView.findViewById(R.id.ed_lasttname)).getText().toString());
        MyActivity.app.saveMobileAlt(((EditText)parent.parent.fragment
            .rootView.findViewById(R.id.ed_mobile)).getText().toString());
        MyActivity.app.saveEmailAlt(((EditText)parent.parent.fragment
            .rootView.findViewById(R.id.ed_email)).getText().toString());
        
        ((TextView)parent.parent.fragment.rootView.findViewById(R.id.ed_propertyname))
            .setText("");
        ((TextView)parent.parent.fragment.rootView.findViewById(R.id.ed_projectname))
            .setText("");
        
        // With the project field cleared, the null propertyNames makes the property picker show
        // its select-project alert until a new project is chosen through DoneClickListener2.
        parent.parent.fragment.propertyNames = null;
        
        Toast.makeText(parent.parent.fragment.getActivity(),
            "Your feedback have been send!\nThank you!",
            Toast.LENGTH_LONG).show();
    }
}
