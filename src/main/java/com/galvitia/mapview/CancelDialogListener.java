/*
 * Handles a negative button for PurchasePriceListener by cancelling the dialog, which runs any
 * cancel listener before the dialog is dismissed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final PurchasePriceListener parent;

  CancelDialogListener(PurchasePriceListener purchasePriceListener)
  {
    this.parent = purchasePriceListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
