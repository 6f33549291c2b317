package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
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
        EditText edittext = new EditText(fragment.getActivity());
        // This sets numeric input that also allows a sign and a decimal point, which is why the Ok
        // handler catches parse failures.
        edittext.setInputType(12290);
        edittext.setFocusable(true);
        // Zero counts as no price, so the field starts empty instead of showing 0.
        if (fragment.purchasePrice > 0) {
            edittext.setText((new StringBuilder()).append(fragment.purchasePrice).toString());
        }
        // Places the cursor after any prefilled digits.
        edittext.setSelection(edittext.length());
        builder.setView(edittext);
        builder.setPositiveButton("Ok", new PurchasePriceOkListener(this, edittext));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        AlertDialog alertdialog = builder.create();
        // Mode 4 asks for the soft keyboard to be visible when the dialog opens.
        alertdialog.getWindow().setSoftInputMode(4);
        alertdialog.show();
    }
}
