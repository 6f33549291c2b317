/*
 * Opens directions to the coordinates typed into the property form. Both coordinate fields must
 * hold text other than empty or the literal word null; their text goes unchanged into a maps URL
 * sent as a view intent. When no installed app can handle that intent, a store listing is opened
 * instead, and a toast reports missing coordinates.
 */
package com.galvitia.mapview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class MapLinkClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  MapLinkClickListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    // Each field is rejected when empty or equal to the text null; the text is not parsed as a
    // number, so any other non-empty text passes this test.
    if ((!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString().equals("null")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("")) && (!((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString().equals("null")))
    {
      try
      {
        // The start address is left empty and the destination is latitude,longitude; for example
        // 3.1 and 101.6 give daddr=3.1,101.6 at the end of the URL.
        String mapUrl = "http://maps.google.com/maps?saddr=&daddr=" + ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_latidute)).getText().toString() + "," + ((EditText)this.owner.rootView.findViewById(R.id.ed_gps_longitude)).getText().toString();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mapUrl));
        this.owner.startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        // no map app installed: open the store page instead
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.waze"));
        this.owner.startActivity(intent);
      }
    }
    else
    {
      Toast.makeText(this.owner.getActivity(), "Cant get the location!", Toast.LENGTH_LONG).show();
    }
  }
}
