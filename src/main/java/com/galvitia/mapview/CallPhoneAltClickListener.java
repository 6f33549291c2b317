/*
 * Asks the user to confirm a call to the phone number at the fragment's current index. The number
 * is shown in a Call dialog whose YES button goes to CallYesAltListener and whose NO button goes
 * to CallDialogAltNegativeListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class CallPhoneAltClickListener implements View.OnClickListener {
    final DetailFragment owner;
    CallPhoneAltClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // The dialog opens only when the entry's text is neither empty nor the literal text
        // "null"; otherwise the click does nothing.
        if(!owner.phones.get(owner.currentIndex).toString().equals("") && !owner.phones.get(owner.currentIndex).toString().equals("null")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.getActivity());
            alertDialogBuilder.setTitle("Call");
            alertDialogBuilder.setMessage(owner.phones.get(owner.currentIndex).toString());
            alertDialogBuilder.setPositiveButton("YES", new CallYesAltListener(this));
            alertDialogBuilder.setNegativeButton("NO", new CallDialogAltNegativeListener(this));
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();
        }
    }
}
