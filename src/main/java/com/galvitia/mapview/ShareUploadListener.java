package com.galvitia.mapview;

import android.util.Log;
import android.widget.Toast;

import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

/**
 * Reports an image upload's outcome with a toast. The fragment's progress dialog is dismissed
 * whether the upload succeeded or failed.
 */
final class ShareUploadListener implements SocialAuthListener {
        final DetailFragment mContext;

        ShareUploadListener(DetailFragment mContext) {
	        this.mContext = mContext;
        }

        public void onUploadSuccess(String serverResponse, Integer requestType) {
            Log.d("Custom-UI", "Uploading Data");
            Log.d("Custom-UI", serverResponse);
            Toast.makeText(mContext.getActivity(),"Successfully posted!", Toast.LENGTH_SHORT).show();
	        mContext.progressDialog.dismiss();
        }

        @Override
        public void onError(SocialAuthError error) {
            Toast.makeText(mContext.getActivity(),
                    "failed to post!", Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "failed to post!");
	        mContext.progressDialog.dismiss();
        }

        @Override
        public void onExecute(String providerName, Object response) {
            // response must be an Integer or the cast throws. The provider name goes in as
            // serverResponse and is only logged.
            onUploadSuccess(providerName, (Integer) response);
        }
    }
