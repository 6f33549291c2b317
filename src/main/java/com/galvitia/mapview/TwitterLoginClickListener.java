/*
 * Starts Twitter sign-in through SocialAuth, showing a loading dialog stored on the fragment so
 * that other code can close it once authorization returns.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.view.View;

import org.brickred.socialauth.android.SocialAuthAdapter;

class TwitterLoginClickListener implements View.OnClickListener {
    final DetailFragment owner;
    TwitterLoginClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // Kept in the fragment's progressDialog field; this listener never dismisses it.
        owner.progressDialog = ProgressDialog.show(owner.getActivity(), "", "Loading. Please wait...");
        // shareType is reset to zero before every authorize call.
        owner.shareType = 0;
        owner.socialAuthAdapter.authorize(owner.getActivity(), SocialAuthAdapter.Provider.TWITTER);
    }
}
