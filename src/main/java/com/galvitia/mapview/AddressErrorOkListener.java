/*
 * Closes the missing-address alert shown on SaveClickListener's update path by dismissing it, so
 * the form stays as typed for correction.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class AddressErrorOkListener
  implements DialogInterface.OnClickListener
{
  final SaveClickListener parent;

  AddressErrorOkListener(SaveClickListener saveClickListener)
  {
    this.parent = saveClickListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
