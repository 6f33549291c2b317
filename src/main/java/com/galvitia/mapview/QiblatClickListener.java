/*
 * Switches the compass screen to the qiblat dial, the one CompassFragment shows by default. It
 * marks the qiblat tab selected and the feng shui tab plain, then decodes the qiblat dial, scales
 * it to screen width with its aspect ratio kept, and sets it on the fragment's compass image view.
 */
package com.galvitia.mapview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

class QiblatClickListener implements View.OnClickListener {
    final CompassFragment fragment;

    QiblatClickListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ImageView) fragment.rootView.findViewById(R.id.img_qiblat)).setBackgroundResource(R.drawable.compass_qiblat_btnselect);
        ((ImageView) fragment.rootView.findViewById(R.id.img_fengshui)).setBackgroundResource(R.drawable.compass_fengshui_btn);

        fragment.qiblatBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.compass_qiblat_compass);
        int newheight = MyActivity.screenWidth * fragment.qiblatBitmap.getHeight() / fragment.qiblatBitmap.getWidth();
        fragment.compassImage.setImageBitmap(Bitmap.createScaledBitmap(fragment.qiblatBitmap, MyActivity.screenWidth, newheight, false));
        // Setting the field to null drops the full-size decode; only the scaled copy stays in the
        // view.
        fragment.qiblatBitmap = null;
        System.gc();
    }
}
