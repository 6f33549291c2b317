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

  RentAmountOkListener(RentAmountClickListener paramRentAmountClickListener, EditText paramEditText)
  {
    this.parent = paramRentAmountClickListener;
    this.input = paramEditText;
  }

  /**
   * Stores the typed amount on the owner and shows it as "RM " plus a comma-grouped figure, e.g.
   * 1234567 becomes "RM 1,234,567".
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str = this.input.getText().toString();
    // Inputs of ten or more characters are turned away before parsing, so parseInt only sees at
    // most nine characters and cannot exceed the int range.
    if (str.length() < 10)
    {
      // An empty field resets the amount to zero, shown as "RM 0".
      if (str.equals(""))
      {
        DecimalFormatSymbols localDecimalFormatSymbols2 = DecimalFormatSymbols.getInstance();
        // The grouping separator is forced to a comma so the label looks the same in every locale.
        localDecimalFormatSymbols2.setGroupingSeparator(',');
        DecimalFormat localDecimalFormat2 = new DecimalFormat("###,###,###", localDecimalFormatSymbols2);
        this.parent.owner.rentedAmount = 0;
        TextView localTextView2 = (TextView)this.parent.owner.rootView.findViewById(R.id.ed_amount);
        String str2 = "RM ";
        localTextView2.setText(str2 + localDecimalFormat2.format(this.parent.owner.rentedAmount));
      }
      else if (!str.matches("[-+]?\\d+"))
        return;
      else if (Integer.parseInt(this.input.getText().toString()) <= 999999999)
      {
        DecimalFormatSymbols localDecimalFormatSymbols1 = DecimalFormatSymbols.getInstance();
        localDecimalFormatSymbols1.setGroupingSeparator(',');
        DecimalFormat localDecimalFormat1 = new DecimalFormat("###,###,###", localDecimalFormatSymbols1);
        this.parent.owner.rentedAmount = Integer.parseInt(this.input.getText().toString());
        TextView localTextView1 = (TextView)this.parent.owner.rootView.findViewById(R.id.ed_amount);
        String str1 = "RM ";
        localTextView1.setText(str1 + localDecimalFormat1.format(this.parent.owner.rentedAmount));
      }
      else
      {
        Toast.makeText(this.parent.owner.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", 1).show();
      }
    }
    else
      Toast.makeText(this.parent.owner.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", 1).show();
  }
}
