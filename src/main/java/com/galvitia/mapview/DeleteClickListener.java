package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  DeleteClickListener(CollectionDetailFragment paramCollectionDetailFragment)
  {
    this.owner = paramCollectionDetailFragment;
  }

  /**
   * Asks for confirmation before deleting. Because the dialog is cancelable, back or an outside
   * tap closes it and nothing is deleted.
   */
  public void onClick(View paramView)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.getActivity());
    localBuilder.setCancelable(true);
    localBuilder.setTitle("Alert!");
    localBuilder.setMessage("Do you want to delete the property?");
    localBuilder.setPositiveButton("Yes", new DeleteConfirmListener2(this));
    localBuilder.setNegativeButton("No", new DeleteCancelListener2(this));
    localBuilder.show();
  }
}
