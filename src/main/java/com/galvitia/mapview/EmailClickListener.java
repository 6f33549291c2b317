package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;

/**
 * Shares the property by email: the title as subject and the description as text.
 */
class EmailClickListener implements View.OnClickListener {
    final DetailFragment owner;
    EmailClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, owner.title);
        i.putExtra(Intent.EXTRA_TEXT, owner.title + "\n\n" + owner.description);
        i.setType("message/rfc822");
        owner.startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }
}
