package com.galvitia.mapview;

import android.widget.Toast;

/**
 * Runs on the UI thread when the reply is empty or its noprocess is anything other than Success.
 */
class SendFailureRunnable implements Runnable {
    final SendFormRunnable data;
    
    SendFailureRunnable (SendFormRunnable uri) {
        data = uri;
    }
    
    @Override
    public void run() {
        Toast.makeText(data.parent.data.getActivity(),
            "Error!\nSend failed!",
            Toast.LENGTH_LONG).show();
    }
}
