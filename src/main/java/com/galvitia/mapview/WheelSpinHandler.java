/*
 * Handles any message by running the default handling and then calling spinWheel on the fragment's
 * slot_1 wheel, whatever the message holds.
 */
package com.galvitia.mapview;

import android.os.Handler;
import android.os.Message;

class WheelSpinHandler extends Handler {
    final RegisterInterestFragment fragment;
    
    WheelSpinHandler (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.spinWheel(R.id.slot_1);
    }
}
