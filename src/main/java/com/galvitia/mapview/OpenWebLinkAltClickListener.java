/*
 * Opens the website at the fragment's current index in a browser through an ACTION_VIEW intent,
 * adding an http scheme when the stored address has none.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class OpenWebLinkAltClickListener implements View.OnClickListener  {
    final DetailFragment owner;
    OpenWebLinkAltClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // Entries that are empty or the literal "null" are skipped, so the click does nothing.
        if (!owner.websites.get(owner.currentIndex).toString().equals("") && !owner.websites.get(owner.currentIndex).toString().equals("null")) {
            String url;
            if(owner.websites.get(owner.currentIndex).toString().indexOf("https://") < 0 && owner.websites.get(owner.currentIndex).toString().indexOf("http://") < 0) {
                url = "http://" + owner.websites.get(owner.currentIndex).toString();
                Log.v("INFO", "web url = "+url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                owner.startActivity(i);
            } else {
                url = owner.websites.get(owner.currentIndex).toString();
                Log.v("INFO", "web url = "+url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                owner.startActivity(i);
            }
        }
    }
}
