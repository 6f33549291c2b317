/*
 * Opens ViewPagerActivity when an image in the list is tapped, passing the tapped position so that
 * screen can start at that image.
 */
package com.galvitia.mapview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.photoview.sample.ViewPagerActivity;

class ViewPagerItemClickListener implements AdapterView.OnItemClickListener {
    final DetailFragment owner;
    ViewPagerItemClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent imageIntent = new Intent(owner.getActivity(), ViewPagerActivity.class);
        // The position is sent under the key "id", not the row id that the adapter supplies.
        imageIntent.putExtra("id", position);
        owner.startActivity(imageIntent);
    }
}
