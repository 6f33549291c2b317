/*
 * Checks the contact form in the fragment's root view when submit is clicked. It shows a long
 * toast for the first problem it finds, and only when every check passes does it start a
 * background thread that sends the feedback.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class ContactSubmitListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    ContactSubmitListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each of the six fields is read fresh from the view tree, and an empty string in any one
        // of them stops here. Text made only of spaces counts as filled.
        if (((TextView) fragment.rootView.findViewById(R.id.ed_salution)).getText().toString().equals("") || ((EditText) fragment.rootView.findViewById(R.id.ed_firstname)).getText().toString().equals("") || ((EditText) fragment.rootView.findViewById(R.id.ed_lastname)).getText().toString().equals("") || ((EditText) fragment.rootView.findViewById(R.id.ed_contact)).getText().toString().equals("") || ((EditText) fragment.rootView.findViewById(R.id.ed_email)).getText().toString().equals("") || ((EditText) fragment.rootView.findViewById(R.id.ed_message)).getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), "Please fill in all the fields.", Toast.LENGTH_LONG).show();
        } else if (((EditText) fragment.rootView.findViewById(R.id.ed_email)).getText().toString().indexOf("@") >= 0 && ((EditText) fragment.rootView.findViewById(R.id.ed_email)).getText().toString().indexOf(".") >= 0) {
            // Consent is checked only after the email passes, so a form with a bad email and no
            // consent reports the email first.
            if (!((CheckBox) fragment.rootView.findViewById(R.id.cb_enquiry)).isChecked()) {
                Toast.makeText(fragment.getActivity(), "Please consent to our PDPA terms.", Toast.LENGTH_LONG).show();
            } else {
                // The shared app object is asked about the network here on the UI thread. The send
                // itself runs on its own thread, so the click handler returns at once.
                if (MyActivity.app.isNetworkAvailable()) {
                    Thread feedbackThread = new Thread(new FeedbackSendRunnable(this));
                    feedbackThread.start();
                } else {
                    Toast.makeText(fragment.getActivity(), "Send failed,please check your internet connection!", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Please enter a valid Email!", Toast.LENGTH_LONG).show();
        }
    }
}
