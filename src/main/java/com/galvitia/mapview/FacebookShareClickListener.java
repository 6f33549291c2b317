/*
 * Shares the property through the Facebook SDK share dialog, with a fixed link and the fragment's
 * picture URL, title and description.
 */
package com.galvitia.mapview;

import android.view.View;

import com.facebook.widget.FacebookDialog;

/**
 * Launches Facebook posting dialog on click.
 */
class FacebookShareClickListener implements View.OnClickListener {
    final DetailFragment owner;
    FacebookShareClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // The link is fixed for every property, while the picture, name and description come from
        // the fragment.
        FacebookDialog.ShareDialogBuilder builder = new FacebookDialog.ShareDialogBuilder(owner.getActivity())
                .setLink("http://shortlink.example/propertyapp")
                .setPicture(owner.imageUrl)
                .setName(owner.title)
                .setDescription(owner.description);
        FacebookDialog shareDialog = builder.build();
        // Passes the pending dialog call to the activity's shared UiLifecycleHelper, which routes
        // the share result back through that activity.
        MyActivity.uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
    }
}
