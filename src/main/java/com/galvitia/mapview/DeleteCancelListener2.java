package com.galvitia.mapview;

import android.content.DialogInterface;

class DeleteCancelListener2
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener parent;

  DeleteCancelListener2(DeleteClickListener paramDeleteClickListener)
  {
    this.parent = paramDeleteClickListener;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Closes the prompt and deletes nothing.
    paramDialogInterface.dismiss();
  }
}
