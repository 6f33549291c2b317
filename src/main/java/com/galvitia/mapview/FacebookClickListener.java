/*
 * Opens the fragment's facebookLink with an ACTION_VIEW intent, so the system picks the app that
 * handles the link.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class FacebookClickListener implements View.OnClickListener
{

    private final AboutUsFragment fragment;

    FacebookClickListener(AboutUsFragment fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void onClick(View v) {

        String fbUrl=fragment.facebookLink;
        //for facebook link
        Log.v("INFO","fb url = "+fbUrl);

        // The intent is stored on the fragment instead of a local variable, so each click replaces
        // the fragment's intent field.
        fragment.intent = new Intent(Intent.ACTION_VIEW);
        fragment.intent.setData(Uri.parse(fbUrl));
        fragment.startActivity(fragment.intent);
    }
}
