/*
 * Reads the purchase price typed into the dialog, stores it as the fragment's purchasePrice and
 * shows it in ed_purchaseprice as "RM " followed by the number with comma grouping. Input that is
 * too long or too large only shows a toast and leaves the price unchanged.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class PurchasePriceOkListener implements android.content.DialogInterface.OnClickListener {

    /**
     * The dialog's listener, kept to reach the fragment, and the field the user typed into.
     */
    final PurchasePriceListener priceListener;
    final EditText text;

    PurchasePriceOkListener(PurchasePriceListener purchasePriceListener, EditText input) {
        priceListener = purchasePriceListener;
        text = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String priceText = text.getText().toString();
        // At most nine characters are accepted and ten or more go straight to the toast, which
        // also keeps Integer.parseInt within int range.
        if (priceText.length() < 10) {
            // Empty input counts as a price of 0 and is shown as "RM 0".
            if (priceText.equals("")) {
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                symbols.setGroupingSeparator(',');
                // The grouping separator is forced to ',' whatever the locale, so 1234567 shows as
                // "RM 1,234,567".
                DecimalFormat formatter = new DecimalFormat("###,###,###", symbols);
                priceListener.fragment.purchasePrice = 0;
                ((TextView) priceListener.fragment.rootView.findViewById(R.id.ed_purchaseprice))
                    .setText((new StringBuilder()).append("RM ").append(formatter.format(priceListener.fragment.purchasePrice)).toString());
            } else {
                int price;
                try {
                    price = Integer.parseInt(text.getText().toString());
                } catch (NumberFormatException e) {
                    // the input field also accepts decimals and signs, which are not whole numbers
                    return;
                }
                // Values up to 999999999 are stored; e.g. "250000" becomes purchasePrice 250000,
                // shown as "RM 250,000".
                if (price <= 999999999) {
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                    symbols.setGroupingSeparator(',');
                    DecimalFormat formatter = new DecimalFormat("###,###,###", symbols);
                    priceListener.fragment.purchasePrice = price;
                    ((TextView) priceListener.fragment.rootView.findViewById(R.id.ed_purchaseprice))
                        .setText((new StringBuilder()).append("RM ").append(formatter.format(priceListener.fragment.purchasePrice)).toString());
                } else {
                    Toast.makeText(priceListener.fragment.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(priceListener.fragment.getActivity(), "more than 100,000,000 value are not acceptable for calculation.", Toast.LENGTH_LONG).show();
        }
    }
}
