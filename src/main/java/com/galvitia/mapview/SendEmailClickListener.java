/*
 * Opens an email draft to the address at the fragment's current index, letting the user choose the
 * mail app.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;

class SendEmailClickListener implements View.OnClickListener {
    final DetailFragment owner;
    SendEmailClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // Does nothing when the address is empty or the text "null".
        if(!owner.emails.get(owner.currentIndex).toString().equals("") && !owner.emails.get(owner.currentIndex).toString().equals("null")) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{owner.emails.get(owner.currentIndex).toString()});
            // Declaring message/rfc822 limits the chooser to email-capable apps.
            i.setType("message/rfc822");
            owner.startActivity(Intent.createChooser(i, "Choose an Email client :"));
        }
    }
}
