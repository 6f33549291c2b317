/*
 * Checks the rented amount typed in the dialog, stores it in the owner's rentedAmount and shows it
 * on the ed_amount label as RM with comma-grouped thousands. Text of ten or more characters gets a
 * toast, empty text stores 0, and text that is not an optionally signed whole number returns
 * without changing anything.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class RentAmountOkListener
  implements DialogInterface.OnClickListener
{
  final RentAmountClickListener parent;
  final EditText input;

  RentAmountOkListener(RentAmountClickListener rentAmountClickListener, EditText input)
  {
    this.parent = rentAmountClickListener;
    this.input = input;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    String amountText = this.input.getText().toString();
    // The length test counts a sign too, so at most nine digits, or a sign plus eight digits, get
    // through, which keeps parseInt within int range.
    if (amountText.length() < 10)
    {
      // Empty input resets rentedAmount to 0 and shows RM 0; text such as 12.5 fails the [-+]?\d+
      // pattern below and the method returns silently, though the dialog still closes.
      if (amountText.equals(""))
      {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###", symbols);
        this.parent.owner.rentedAmount = 0;
        TextView amountLabel = (TextView)this.parent.owner.rootView.findViewById(R.id.ed_amount);
        amountLabel.setText("RM " + formatter.format(this.parent.owner.rentedAmount));
      }
      else if (!amountText.matches("[-+]?\\d+"))
        return;
      else if (Integer.parseInt(this.input.getText().toString()) <= 999999999)
      {
        // The grouping pattern with a comma separator turns 250000 into "RM 250,000"; a negative
        // entry such as -500 is stored and shown as "RM -500".
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###,###,###", symbols);
        this.parent.owner.rentedAmount = Integer.parseInt(this.input.getText().toString());
        TextView amountLabel = (TextView)this.parent.owner.rootView.findViewById(R.id.ed_amount);
        amountLabel.setText("RM " + formatter.format(this.parent.owner.rentedAmount));
      }
      else
      {
        Toast.makeText(this.parent.owner.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", Toast.LENGTH_LONG).show();
      }
    }
    else
      Toast.makeText(this.parent.owner.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", Toast.LENGTH_LONG).show();
  }
}
