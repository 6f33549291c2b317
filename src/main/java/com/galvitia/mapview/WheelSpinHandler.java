package com.galvitia.mapview;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, whatever it holds, calls spinWheel on slot_1.
 */
class WheelSpinHandler extends Handler {
    final RegisterInterestFragment data;
    
    WheelSpinHandler (RegisterInterestFragment uri) {
        data = uri;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        data.spinWheel(R.id.slot_1);
    }
}
