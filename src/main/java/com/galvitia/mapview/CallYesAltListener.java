package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallYesAltListener implements DialogInterface.OnClickListener {
    final CallPhoneAltClickListener parent;
    CallYesAltListener(CallPhoneAltClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the dialer with the number of the contact shown at currentIndex.
        String number = parent.owner.phones.get(parent.owner.currentIndex).toString();
        parent.owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
