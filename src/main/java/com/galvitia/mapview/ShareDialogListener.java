/*
 * Receives the outcome of a SocialAuth provider login started from DetailFragment. Back, cancel
 * and error only dismiss the owner's progress dialog and log. On completion it uploads
 * owner.cachedBitmap with text chosen by owner.shareType, then calls updateStatus with an empty
 * message. onComplete itself never dismisses the progress dialog; ShareUploadListener does that
 * when the upload succeeds or fails.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.util.Log;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;

final class ShareDialogListener implements DialogListener {
        final DetailFragment owner;

        ShareDialogListener(DetailFragment owner) {
	        this.owner = owner;
        }

        @Override
        public void onBack() {
	        owner.progressDialog.dismiss();
            Log.v("ERROR", "Back");
        }

        @Override
        public void onCancel() {
	        owner.progressDialog.dismiss();
            Log.v("ERROR", "Cancelled");
        }

        @Override
        public void onComplete(Bundle values) {
        	Log.v("ID", "0");
            // The provider name from the completion bundle is only printed and logged.
            String providerName = values.getString("provider");
            System.out.println(providerName);
            Log.v("ID", "00");
            // shareType picks the post text. A value of 1 sends the title and description, and
            // 0 sends a shortened title with a fixed promotional suffix. Any other value posts
            // nothing.
            if(owner.shareType ==1){
	            try {
		            // The upload is asynchronous, so the try only catches exceptions thrown while
		            // starting it. The status update below runs even when one is caught.
		            owner.socialAuthAdapter.uploadImageAsync(owner.title+" \n"+owner.description, "icon.png", owner.cachedBitmap, 0,
				            new ShareUploadListener(owner));

	            } catch (Exception e) {
		            e.printStackTrace();
	            }
	            owner.socialAuthAdapter.updateStatus("",new ShareResultListener(owner), false);
            }else if(owner.shareType ==0){
            	String message;
            	Log.v("ID", "1");
                try {
                	Log.v("ID", "2");
                	// Titles over 30 characters are cut to the first 30 and get "..." before the
                	// fixed suffix, so a 45-character title becomes 30 characters, then "...",
                	// then the suffix. Shorter titles get the suffix directly, with no space
                	// between.
                	if(owner.title.length()>30){
                		message=""+owner.title.substring(0, 30);
                		message=message+"...";
                		message=message+"To know more,dl Acme Homes mobile app at http://acmehomes.example/app";
                		Log.v("ID", "3");
                	}else{
                		message=""+owner.title;
                		message=message+"To know more,dl Acme Homes mobile app at http://acmehomes.example/app";
                		Log.v("ID", "4");
                	}
		            // Sent with the file name app_icon.png, where shareType 1 uses icon.png.
		            owner.socialAuthAdapter.uploadImageAsync(message, "app_icon.png", owner.cachedBitmap, 0,
				            new ShareUploadListener(owner));

                	Log.v("ID", "5");
	            } catch (Exception e) {
                	Log.v("ID", "is error");
		            e.printStackTrace();
	            }
                Log.v("ID", "6");
	            owner.socialAuthAdapter.updateStatus("",new ShareResultListener(owner), false);
                Log.v("ID", "7");
            }
        }

        @Override
        public void onError(SocialAuthError error) {
	        // The error message is logged under the ERROR tag and nothing is posted.
	        owner.progressDialog.dismiss();
            Log.v("ERROR", "ResponseListener Error: " + error.getMessage());
        }

    }
