/*
 * Asks the user to confirm a call to the phone number at the fragment's current index. It shows a
 * Call dialog whose YES button goes to CallYesListener and whose NO button goes to
 * CallDialogNegativeListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {
    final DetailFragment owner;
    CallPhoneClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // An entry whose text is empty or the literal "null" opens no dialog, so the tap does
        // nothing.
        if(!owner.phones.get(owner.currentIndex).toString().equals("")  && !owner.phones.get(owner.currentIndex).toString().equals("null")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.getActivity());
            alertDialogBuilder.setTitle("Call");
            alertDialogBuilder.setMessage(owner.phones.get(owner.currentIndex).toString());
            alertDialogBuilder.setPositiveButton("YES", new CallYesListener(this));
            alertDialogBuilder.setNegativeButton("NO", new CallDialogNegativeListener(this));
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        }
    }
}
