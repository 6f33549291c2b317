package com.galvitia.mapview;

import android.content.DialogInterface;

class RentAmountCancelListener
  implements DialogInterface.OnClickListener
{
  final RentAmountClickListener parent;

  RentAmountCancelListener(RentAmountClickListener paramRentAmountClickListener)
  {
    this.parent = paramRentAmountClickListener;
  }

  /**
   * Closes the amount dialog and leaves the stored amount and label as they were.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
