// Stand-in for Facebook SDK 3.x UiLifecycleHelper: there is no session to look after and no dialog result to wait
// for, so every call is a no-op (the share itself is kept by FacebookDialog).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity) { }

    public void onCreate(Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) { }
}
