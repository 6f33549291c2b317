/*
 * Opens a dialog asking for the purchase price, with a numeric field prefilled from the fragment's
 * purchasePrice and the soft keyboard requested open. Ok hands the field to
 * PurchasePriceOkListener, which parses and shows the value, and Cancel goes to
 * CancelDialogListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class PurchasePriceListener implements View.OnClickListener {

    final CollectionDetailFragment fragment;

    PurchasePriceListener(CollectionDetailFragment collectiondetailfragment) {
        fragment = collectiondetailfragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Purchase Price");
        builder.setMessage("Please enter Purchase Price");
        EditText input = new EditText(fragment.getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
        input.setFocusable(true);
        // A price of zero or less leaves the field blank instead of showing 0.
        if (fragment.purchasePrice > 0) {
            input.setText((new StringBuilder()).append(fragment.purchasePrice).toString());
        }
        // Places the cursor after any prefilled digits, e.g. after "1500", so typing continues the
        // number.
        input.setSelection(input.length());
        builder.setView(input);
        builder.setPositiveButton("Ok", new PurchasePriceOkListener(this, input));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        AlertDialog dialog = builder.create();
        // SOFT_INPUT_STATE_VISIBLE asks for the soft keyboard to be visible when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }
}
