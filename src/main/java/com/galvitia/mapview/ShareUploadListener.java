/*
 * Reports the result of the image upload started by ShareDialogListener. On success or failure it
 * shows a short toast, writes a log line and dismisses the owner's progress dialog. The toast uses
 * the owner fragment's activity at the moment the callback fires.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.widget.Toast;

import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

final class ShareUploadListener implements SocialAuthListener {
        final DetailFragment owner;

        ShareUploadListener(DetailFragment owner) {
	        this.owner = owner;
        }

        public void onUploadSuccess(String serverResponse, Integer requestType) {
            Log.d("Custom-UI", "Uploading Data");
            Log.d("Custom-UI", serverResponse);
            Toast.makeText(owner.getActivity(),"Successfully posted!", Toast.LENGTH_SHORT).show();
	        owner.progressDialog.dismiss();
        }

        @Override
        public void onError(SocialAuthError error) {
            Toast.makeText(owner.getActivity(),
                    "failed to post!", Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "failed to post!");
	        owner.progressDialog.dismiss();
        }

        @Override
        public void onExecute(String providerName, Object response) {
            // Forwards to onUploadSuccess, passing the provider name as the server response. The
            // response object must be an Integer or null for the cast to succeed.
            onUploadSuccess(providerName, (Integer) response);
        }
    }
