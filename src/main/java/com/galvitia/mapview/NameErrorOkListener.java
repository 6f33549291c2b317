package com.galvitia.mapview;

import android.content.DialogInterface;

class NameErrorOkListener
  implements DialogInterface.OnClickListener
{
  final SaveClickListener parent;

  NameErrorOkListener(SaveClickListener paramSaveClickListener)
  {
    this.parent = paramSaveClickListener;
  }

  /**
   * Only closes the alert. The form keeps its values so the name can be filled in.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
