/*
 * Switches the collection detail screen to its task tab when clicked. The task tab image gets its
 * selected background and the info and rental images get their plain ones. The title bar reads "My
 * Collection", and only the task panel stays visible.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CollectionTabListener implements View.OnClickListener {

    final CollectionDetailFragment fragment;

    CollectionTabListener(CollectionDetailFragment collectiondetailfragment) {
        fragment = collectiondetailfragment;
    }

    /**
     * Every view is reached through the fragment's rootView, so a click can only be handled once
     * the fragment has built that view.
     */
    @Override
    public void onClick(View view) {
        ((ImageView)fragment.rootView.findViewById(R.id.img_info)).setBackgroundResource(R.drawable.mycollection_info_btn);
        ((ImageView)fragment.rootView.findViewById(R.id.img_rental)).setBackgroundResource(R.drawable.mycollection_rental_btn);
        ((ImageView)fragment.rootView.findViewById(R.id.img_task)).setBackgroundResource(R.drawable.mycollection_task_btnselect);
        ((TextView)fragment.rootView.findViewById(R.id.txt_tittle_bar)).setText("My Collection");
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_info)).setVisibility(View.GONE);
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_rental)).setVisibility(View.GONE);
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_task)).setVisibility(View.VISIBLE);
    }
}
