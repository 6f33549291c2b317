package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class RentAmountClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  RentAmountClickListener(CollectionDetailFragment paramCollectionDetailFragment)
  {
    this.owner = paramCollectionDetailFragment;
  }

  /**
   * Opens a dialog to edit the rented amount. The Ok handler writes the parsed value back to the
   * owner and to its amount label.
   */
  public void onClick(View paramView)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.getActivity());
    localBuilder.setTitle("Rented Amount");
    localBuilder.setMessage("Please enter Rented Amount");
    EditText localEditText = new EditText(this.owner.getActivity());
    // number input, signed and decimal
    localEditText.setInputType(12290);
    localEditText.setFocusable(true);
    // Zero or negative amounts leave the field empty, so the user starts blank instead of editing
    // "0".
    if (this.owner.rentedAmount > 0)
      localEditText.setText("" + this.owner.rentedAmount);
    // Puts the cursor after any prefilled digits.
    localEditText.setSelection(localEditText.length());
    localBuilder.setView(localEditText);
    localBuilder.setPositiveButton("Ok", new RentAmountOkListener(this, localEditText));
    localBuilder.setNegativeButton("Cancel", new RentAmountCancelListener(this));
    AlertDialog localAlertDialog = localBuilder.create();
    localAlertDialog.getWindow().setSoftInputMode(4);
    localAlertDialog.show();
  }
}
