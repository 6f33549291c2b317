/*
 * Asks for confirmation before the property shown in CollectionDetailFragment is deleted; Yes goes
 * to DeleteConfirmListener2 and No to DeleteCancelListener2.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  DeleteClickListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
    // Back or an outside tap also closes the dialog, and nothing is deleted then.
    builder.setCancelable(true);
    builder.setTitle("Alert!");
    builder.setMessage("Do you want to delete the property?");
    builder.setPositiveButton("Yes", new DeleteConfirmListener2(this));
    builder.setNegativeButton("No", new DeleteCancelListener2(this));
    builder.show();
  }
}
