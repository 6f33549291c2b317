/*
 * Copies the fragment's current latitude and longitude into the two coordinate fields, or shows a
 * toast when no coordinates are available.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class LocationFillListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  LocationFillListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    // Exactly 0.0 in either coordinate counts as no fix and nothing is written; otherwise values
    // such as 3.14 and 101.69 are written as the texts "3.14" and "101.69".
    if ((this.owner.latitude == 0.0D) || (this.owner.longitude == 0.0D))
    {
      Toast.makeText(this.owner.getActivity(), "get location failed!", Toast.LENGTH_LONG).show();
      return;
    }
    ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).setText("" + this.owner.latitude);
    ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).setText("" + this.owner.longitude);
  }
}
