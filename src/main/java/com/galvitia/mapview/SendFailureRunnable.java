package com.galvitia.mapview;

import android.widget.Toast;

/**
 * Runs on the UI thread when the reply is empty or its noprocess is anything other than Success.
 */
class SendFailureRunnable implements Runnable {
    final SendFormRunnable sender;
    
    SendFailureRunnable (SendFormRunnable sender) {
        this.sender = sender;
    }
    
    @Override
    public void run() {
        Toast.makeText(sender.parent.fragment.getActivity(),
            "Error!\nSend failed!",
            Toast.LENGTH_LONG).show();
    }
}
