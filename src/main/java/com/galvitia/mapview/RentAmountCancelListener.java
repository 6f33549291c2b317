/*
 * Cancels the rented-amount input dialog opened by RentAmountClickListener, so the typed text is
 * discarded and rentedAmount keeps its value.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RentAmountCancelListener
  implements DialogInterface.OnClickListener
{
  final RentAmountClickListener parent;

  RentAmountCancelListener(RentAmountClickListener rentAmountClickListener)
  {
    this.parent = rentAmountClickListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
