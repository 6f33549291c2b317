package com.galvitia.mapview;

import android.content.DialogInterface;

class DeleteConfirmListener2
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener parent;

  DeleteConfirmListener2(DeleteClickListener paramDeleteClickListener)
  {
    this.parent = paramDeleteClickListener;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Deletes the collection row whose p_id equals collectionId, then leaves the screen because
    // the record is gone.
    MyActivity.database.deleteWhereInt("t_myCollection", "p_id", this.parent.owner.collectionId);
    MyActivity.navigateBack();
  }
}
