/*
 * Switches the property detail screen into edit mode. The done icon replaces the edit icon, the
 * visible section's read panel gives way to its write panel, and the fragment's type and editMode
 * flags are set for SaveClickListener to read on the next save.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class EditClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  EditClickListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    Log.v("INFO", "img_edit");
    ((ImageView)this.owner.rootView.findViewById(R.id.img_done)).setVisibility(View.VISIBLE);
    ((ImageView)this.owner.rootView.findViewById(R.id.img_edit)).setVisibility(View.GONE);
    // getVisibility() == 0 means VISIBLE; info is tested before rental, and if neither section is
    // shown no panel changes.
    if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info)).getVisibility() == 0)
    {
      ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_read)).setVisibility(View.GONE);
      ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info_write)).setVisibility(View.VISIBLE);
    }
    else if (((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental)).getVisibility() == 0)
    {
      ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_read)).setVisibility(View.GONE);
      ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_rental_write)).setVisibility(View.VISIBLE);
    }
    // These flags are set even when no panel switched; editMode true sends the next save down the
    // update path instead of the insert path.
    this.owner.type = "edit";
    this.owner.editMode = true;
  }
}
