/*
 * Runs when the delete is confirmed: it removes the t_myCollection row whose p_id equals the
 * fragment's collectionId, then navigates back from the screen.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DeleteConfirmListener2
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener parent;

  DeleteConfirmListener2(DeleteClickListener deleteClickListener)
  {
    this.parent = deleteClickListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    MyActivity.database.deleteWhereInt("t_myCollection", "p_id", this.parent.owner.collectionId);
    MyActivity.navigateBack();
  }
}
