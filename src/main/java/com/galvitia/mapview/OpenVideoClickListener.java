/*
 * Opens VideoPlayActivity for the property's video and passes its URL in the extra keyed
 * "videolink".
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;

class OpenVideoClickListener implements View.OnClickListener {
    final DetailFragment owner;
    OpenVideoClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        Intent videoIntent = new Intent(owner.getActivity(), VideoPlayActivity.class);
        videoIntent.putExtra("videolink", owner.videoUrl);
        owner.startActivity(videoIntent);
    }
}
