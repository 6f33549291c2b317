/*
 * Opens a dialog for entering the rented amount in a numeric field. Ok hands the field to
 * RentAmountOkListener, which checks and stores the value, and Cancel goes to
 * RentAmountCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class RentAmountClickListener
  implements View.OnClickListener
{
  final CollectionDetailFragment owner;

  RentAmountClickListener(CollectionDetailFragment collectionDetailFragment)
  {
    this.owner = collectionDetailFragment;
  }

  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
    builder.setTitle("Rented Amount");
    builder.setMessage("Please enter Rented Amount");
    EditText input = new EditText(this.owner.getActivity());
    // number input, signed and decimal
    input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
    input.setFocusable(true);
    // Only a positive stored amount is prefilled, so zero or a negative value leaves the field
    // empty.
    if (this.owner.rentedAmount > 0)
      input.setText("" + this.owner.rentedAmount);
    // Puts the cursor after any prefilled text, e.g. after the last digit of 2500.
    input.setSelection(input.length());
    builder.setView(input);
    builder.setPositiveButton("Ok", new RentAmountOkListener(this, input));
    builder.setNegativeButton("Cancel", new RentAmountCancelListener(this));
    AlertDialog dialog = builder.create();
    // The window exists only after create(), and this soft-input mode asks for the keyboard to
    // open together with the dialog.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show();
  }
}
