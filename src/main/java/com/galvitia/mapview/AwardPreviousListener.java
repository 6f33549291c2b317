/*
 * Moves the award display on AboutUsFragment back one entry and redraws it. The shared state is
 * host.awardItemIndex plus the host's four filtered lists (dates, titles, descriptions and image
 * URLs). These lists must stay indexed in step. Each view is looked up in host.rootView on every
 * click, and the arrow icons are then set for the new position.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AwardPreviousListener implements View.OnClickListener{

	final AboutUsFragment host;
	
	AwardPreviousListener (AboutUsFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		// At the first entry the test is -1 >= 0, so the click does nothing and the index never
		// goes negative.
		if (host.awardItemIndex - 1 >= 0)
        {
          // The counter written below is 1-based and counts dates. Stepping from index 3 to 2 with
          // five dates shows "3 of 5".
          host.awardItemIndex -= 1;
          
          ((TextView) host.rootView
                  .findViewById(R.id.txt_awards_datetime))
                  .setText((host.awardItemIndex + 1) + " of "+host.filteredAwardDates.size());

          ((TextView) host.rootView
                  .findViewById(R.id.txt_awards_tittle))
                  .setText(host.filteredAwardTittles.get(host.awardItemIndex));
          
          ((TextView) host.rootView
                  .findViewById(R.id.txt_awards_description))
                  .setText(host.filteredAwardDescriptions.get(host.awardItemIndex));
          host.loadAwardImage(host.filteredAwardImageUrls.get(host.awardItemIndex), (ImageView) host.rootView
                    .findViewById(R.id.img_awards_description));
          
          // The left arrow is hidden only once index 0 is reached.
          if (host.awardItemIndex == 0)
          {
            ((ImageView) host.rootView
                    .findViewById(R.id.img_awards_leftarrow))
                    .setVisibility(View.INVISIBLE);
          }
          else
          {
              ((ImageView) host.rootView
                      .findViewById(R.id.img_awards_leftarrow))
                      .setVisibility(View.VISIBLE);
          }
          
          // Compares with the size of the date list. With four awards, only index 3 hides the
          // right arrow.
          if (host.awardItemIndex == host.filteredAwardDates.size() - 1)
          {
            ((ImageView) host.rootView
                    .findViewById(R.id.img_awards_rightarrow))
                    .setVisibility(View.INVISIBLE);
          }
          else
          {
              ((ImageView) host.rootView
                      .findViewById(R.id.img_awards_rightarrow))
                      .setVisibility(View.VISIBLE);
          }
        }
	}
}
