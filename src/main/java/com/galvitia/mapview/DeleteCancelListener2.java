/*
 * Handles No in the delete confirmation built by DeleteClickListener: the dialog is dismissed and
 * no row is removed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DeleteCancelListener2
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener parent;

  DeleteCancelListener2(DeleteClickListener deleteClickListener)
  {
    this.parent = deleteClickListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
