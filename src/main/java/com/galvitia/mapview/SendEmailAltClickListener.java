/*
 * Starts an email to the address at the fragment's current index, letting the user pick a mail app
 * from a chooser.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;

class SendEmailAltClickListener implements View.OnClickListener {
    final DetailFragment owner;
    SendEmailAltClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // An empty address or the literal "null" sends nothing.
        if(!owner.emails.get(owner.currentIndex).toString().equals("") && !owner.emails.get(owner.currentIndex).toString().equals("null")) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{owner.emails.get(owner.currentIndex).toString()});
            // The message/rfc822 type narrows the chooser to apps that handle email.
            i.setType("message/rfc822");
            owner.startActivity(Intent.createChooser(i, "Choose an Email client :"));
        }
    }
}
