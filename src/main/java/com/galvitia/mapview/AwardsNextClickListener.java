/*
 * Moves the awards panel of AboutUsFragment forward by one item on each click. It reads and
 * updates the fragment's awardItemIndex and its parallel filtered lists of dates, titles,
 * descriptions and image URLs. The counter, title, description and image are refreshed from the
 * new index. Then the left and right arrows are shown or hidden according to the new position.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AwardsNextClickListener implements View.OnClickListener {
    final AboutUsFragment owner;
    
    AwardsNextClickListener (AboutUsFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Only moves on when a next item exists. The date list's size sets the bound, so the
        // title, description and image lists must be at least as long. With 3 items, a click at
        // index 0 or 1 advances, and a click at index 2 does nothing.
        if ((owner.awardItemIndex + 1) <= (owner.filteredAwardDates.size()
                - 1)) {
            // The index is incremented before the views are refreshed, so every lookup below uses
            // the new item. The counter text is one-based, so index 1 of 3 items reads "2 of 3".
            owner.awardItemIndex++;
            
            ((TextView)owner.rootView.findViewById(R.id.txt_awards_datetime))
                .setText((owner.awardItemIndex + 1) + " of "
                    + owner.filteredAwardDates.size());
            ((TextView)owner.rootView.findViewById(R.id.txt_awards_tittle))
                .setText(owner.filteredAwardTittles.get(owner.awardItemIndex));
            ((TextView)owner.rootView.findViewById(R.id.txt_awards_description))
                .setText(owner.filteredAwardDescriptions.get(
                owner.awardItemIndex));
            
            owner.loadAwardImage(owner.filteredAwardImageUrls.get(
                owner.awardItemIndex), (ImageView)owner.rootView
                .findViewById(R.id.img_awards_description));
            
            if (owner.awardItemIndex == 0)
                ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow))
                    .setVisibility(View.INVISIBLE);
            else
                ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow))
                    .setVisibility(View.VISIBLE);
            
            // The right arrow is hidden on the last item, where another click would change
            // nothing.
            if (owner.awardItemIndex == (owner.filteredAwardDates.size() - 1))
                ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow))
                    .setVisibility(View.INVISIBLE);
            else
                ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow))
                    .setVisibility(View.VISIBLE);
        }
    }
}
