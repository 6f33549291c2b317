/*
 * Registers the device with Google Cloud Messaging in the background and stores the returned token
 * on the activity. It then posts the device info and persists the token. The resulting message is
 * handed to onRegistered on the UI thread.
 */
package com.galvitia.mapview;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class GcmRegistrationTask extends AsyncTask<Void, Void, String> {
    final MyActivity activity;

    GcmRegistrationTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        String msg = "";
        try {
            // The messaging client is created on first use and kept on the activity, so later
            // registrations reuse it.
            if (activity.gcmClient == null) {
                activity.gcmClient = GoogleCloudMessaging.getInstance(
                        MyActivity.activityContext);
            }
            // register blocks on the network, which is why this runs in doInBackground. An
            // IOException skips posting and storing and becomes an error message instead.
            activity.pushToken = activity.gcmClient.register(activity.projectNumber);
            msg = "Device registered, registration ID=" + activity.pushToken;
            Log.v("INFO", "registeration id received");
            activity.postDeviceInfo();

            // Persist the regID.
            activity.storeRegistrationId(MyActivity.activityContext, activity.pushToken);
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }

    @Override
    protected void onPostExecute(String result) {
        onRegistered(result);
    }

    /**
     * Empty hook that receives the success or error text on the UI thread. A subclass can override
     * it.
     */
    protected void onRegistered(String result) {
    }
}
