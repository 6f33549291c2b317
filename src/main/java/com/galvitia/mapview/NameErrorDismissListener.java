/*
 * Closes the missing-name alert that SaveClickListener shows when inserting a new property,
 * leaving the entered fields untouched.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class NameErrorDismissListener
  implements DialogInterface.OnClickListener
{
  final SaveClickListener parent;

  NameErrorDismissListener(SaveClickListener saveClickListener)
  {
    this.parent = saveClickListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
