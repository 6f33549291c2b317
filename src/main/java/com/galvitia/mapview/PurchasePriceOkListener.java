package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class PurchasePriceOkListener implements android.content.DialogInterface.OnClickListener {

    final PurchasePriceListener priceListener;
    final EditText text;

    PurchasePriceOkListener(PurchasePriceListener purchasepricelistener, EditText edittext) {
        priceListener = purchasepricelistener;
        text = edittext;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String s = text.getText().toString();
        // Under ten characters means at most nine digits, so plain digits stay within int range.
        // Longer input shows a toast and keeps the old price.
        if (s.length() < 10) {
            // Empty input resets the price to 0, which is shown as "RM 0".
            if (s.equals("")) {
                DecimalFormatSymbols decimalformatsymbols = DecimalFormatSymbols.getInstance();
                decimalformatsymbols.setGroupingSeparator(',');
                DecimalFormat decimalformat = new DecimalFormat("###,###,###", decimalformatsymbols);
                priceListener.fragment.purchasePrice = 0;
                ((TextView) priceListener.fragment.rootView.findViewById(R.id.ed_purchaseprice))
                    .setText((new StringBuilder()).append("RM ").append(decimalformat.format(priceListener.fragment.purchasePrice)).toString());
            } else {
                int j;
                try {
                    j = Integer.parseInt(text.getText().toString());
                } catch (NumberFormatException e) {
                    // the input field also accepts decimals and signs, which are not whole numbers
                    return;
                }
                if (j <= 999999999) {
                    DecimalFormatSymbols decimalformatsymbols1 = DecimalFormatSymbols.getInstance();
                    decimalformatsymbols1.setGroupingSeparator(',');
                    // The pattern groups by thousands with commas, e.g. 1234567 is shown as "RM
                    // 1,234,567".
                    DecimalFormat decimalformat1 = new DecimalFormat("###,###,###", decimalformatsymbols1);
                    priceListener.fragment.purchasePrice = j;
                    ((TextView) priceListener.fragment.rootView.findViewById(R.id.ed_purchaseprice))
                        .setText((new StringBuilder()).append("RM ").append(decimalformat1.format(priceListener.fragment.purchasePrice)).toString());
                } else {
                    Toast.makeText(priceListener.fragment.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", 1).show();
                }
            }
        } else {
            Toast.makeText(priceListener.fragment.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", 1).show();
        }
    }
}
