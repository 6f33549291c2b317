/*
 * Switches the compass screen to the feng shui dial. It marks the feng shui tab selected and the
 * qiblat tab plain, then decodes the feng shui dial, scales it to screen width with its aspect
 * ratio kept, and sets it on the fragment's compass image view.
 */
package com.galvitia.mapview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

class FengShuiClickListener implements View.OnClickListener {
    final CompassFragment fragment;

    FengShuiClickListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ImageView) fragment.rootView.findViewById(R.id.img_qiblat)).setBackgroundResource(R.drawable.compass_qiblat_btn);
        ((ImageView) fragment.rootView.findViewById(R.id.img_fengshui)).setBackgroundResource(R.drawable.compass_fengshui_btnselect);

        fragment.fengshuiBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.compass_fengshui_compass);
        int newheight = MyActivity.screenWidth * fragment.fengshuiBitmap.getHeight() / fragment.fengshuiBitmap.getWidth();
        fragment.compassImage.setImageBitmap(Bitmap.createScaledBitmap(fragment.fengshuiBitmap, MyActivity.screenWidth, newheight, false));
        // Setting the field to null drops the full-size decode; only the scaled copy stays in the
        // view.
        fragment.fengshuiBitmap = null;
        System.gc();
    }
}
