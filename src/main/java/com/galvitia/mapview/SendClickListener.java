/*
 * Checks the register-interest form before sending, in this order: every contact field filled, an
 * email containing @ and a dot, the consent box ticked and a network available. It shows a toast
 * for the first check that fails. When all pass, it starts a background thread running
 * SendFormRunnable, which reads the fields again and posts them.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class SendClickListener implements View.OnClickListener {
    final RegisterInterestFragment fragment;
    
    SendClickListener (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        // Project and property are not required here; a blank salutation or any blank one of the
        // four text fields fails. A field holding only spaces counts as filled.
        if ((((TextView)fragment.rootView.findViewById(R.id.ed_salution))
                .getText().toString().equals(""))
             || (((EditText)fragment.rootView.findViewById(R.id.ed_firstname))
                .getText().toString().equals(""))
             || (((EditText)fragment.rootView.findViewById(R.id.ed_lasttname))
                .getText().toString().equals(""))
             || (((EditText)fragment.rootView.findViewById(R.id.ed_mobile))
                .getText().toString().equals(""))
             || (((EditText)fragment.rootView.findViewById(R.id.ed_email))
                .getText().toString().equals(""))) {
                    Toast.makeText(fragment.getActivity(),
                        "Please fill in all the fields.",
                        Toast.LENGTH_LONG).show();
        }
        else
            if ((((EditText)fragment.rootView.findViewById(R.id.ed_email))
                .getText().toString().indexOf("@") >= 0)
             && (((EditText)fragment.rootView.findViewById(R.id.ed_email))
                .getText().toString().indexOf(".") >= 0)) {
                     if (((CheckBox)fragment.rootView.findViewById(R.id.cb_enquiry))
                        .isChecked()) {
                            if (MyActivity.app.isNetworkAvailable()) {
                                // The post runs off the UI thread, and each tap that passes every
                                // check starts another thread. SendFormRunnable hands results back
                                // through runOnUiThread.
                                new Thread(
                                    new SendFormRunnable(
                                        SendClickListener.this)).start();
                            }
                            else {
                                Toast.makeText(fragment.getActivity(),
                                    "Send failed,please check your"
                                    + " internet connection!",
                                    Toast.LENGTH_LONG).show();
                            }
                    }
                    else {
                        Toast.makeText(fragment.getActivity(),
                            "Please consent to our PDPA terms.",
                            Toast.LENGTH_LONG).show();
                    }
            }
            else {
                Toast.makeText(fragment.getActivity(),
                    "Please enter a valid Email!",
                    Toast.LENGTH_LONG).show();
            }
    }
}
