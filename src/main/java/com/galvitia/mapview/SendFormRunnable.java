/*
 * Runs on the background thread that SendClickListener starts. It builds a JSON request from
 * device details, the form fields and the fragment's flags, posts it with HttpPoster2 and reports
 * the reply on the UI thread. A reply whose noprocess value is Success runs SendSuccessRunnable;
 * an empty reply or any other value runs SendFailureRunnable.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import utils.HttpPoster2;

class SendFormRunnable implements Runnable {
    final SendClickListener parent;
    
    SendFormRunnable (SendClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        JSONObject _item = null;
        
        // Device and settings keys sit at the top level, and the form goes in the nested CMD
        // object. A failure while building is only logged, and the post still goes out with
        // whatever was put before the failure.
        try {
            _item = new JSONObject();
            _item.put("width", MyActivity.screenWidth);
            _item.put("imei", MyActivity.app.getImei());
            _item.put("os_version", "4.1");
            _item.put("settingIndex", MyActivity.database.getSettingIndex());
            _item.put("version", Globarvar.emptyString
                + MyActivity.app.getVersionId()); 
            _item.put("height", MyActivity.screenHeight);
            
            // __notify_emails is added only when loadAboutUs found an id. Its value joins
            // Globarvar.pageIdTwo and that id with ":-:".
            if (!parent.fragment.notifyEmail.equals(""))
                _item.put("__notify_emails", Globarvar.pageIdTwo + ":-:"
                    + parent.fragment.notifyEmail);
            
            JSONObject cmd = new JSONObject();
            cmd.put("__cmd", "save");
            cmd.put("__module", Globarvar.pageIdEight);
            cmd.put("Salutation", ((TextView)parent.fragment.rootView
                .findViewById(R.id.ed_salution)).getText().toString());
            cmd.put("First_Name", ((EditText)parent.fragment.rootView
                .findViewById(R.id.ed_firstname)).getText().toString());
            cmd.put("Last_Name", ((EditText)parent.fragment.rootView
                .findViewById(R.id.ed_lasttname)).getText().toString());
            cmd.put("Mobile_No", ((EditText)parent.fragment.rootView
                .findViewById(R.id.ed_mobile)).getText().toString());
            cmd.put("Email", ((EditText)parent.fragment.rootView
                .findViewById(R.id.ed_email)).getText().toString());
            cmd.put("Property_Name", ((TextView)parent.fragment.rootView
                .findViewById(R.id.ed_propertyname)).getText().toString());
            cmd.put("Project_Type", ((TextView)parent.fragment.rootView
                .findViewById(R.id.ed_projectname)).getText().toString());
            // Both flags are sent as they stand on the fragment; each starts as YES.
            cmd.put("Future_Project_Notification",
                parent.fragment.futureProjectNotification);
            cmd.put("Receive_Update", parent.fragment.receiveUpdate);
            _item.put("CMD", cmd);
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.v("INFO","error = "+e.toString());
        } 
                    
        HttpPoster2 _poster = new HttpPoster2();
        _poster.post(Globarvar.protocolAppUrl, _item);
        Activity activity = parent.fragment.getActivity();
        // If the fragment has left its activity while the post ran, no result is shown at all.
        if (activity == null)
            return;
        
        // A null or empty response shows the failure toast too.
        if (_poster.getResponse() == null || _poster.getResponse().equals("")) {
            Log.v("INFO", "gg ");
            activity.runOnUiThread(new SendFailureRunnable(SendFormRunnable.this));
        } else {
            Log.v("INFO", "data = " + _poster.getResponse());
            
            try {
                String _res = "";
                JSONObject _data = new JSONObject(_poster.getResponse());
                // A reply that is not JSON throws in the constructor, and a missing noprocess
                // throws here. Both cases are only logged, so no toast appears.
                _res = _data.get("noprocess").toString();
                Log.v("INFO", "no process = " + _res);
                
                // The comparison is exact and case-sensitive, so "success" counts as a failure.
                if (_res.equals("Success"))
                    activity.runOnUiThread(
                        new SendSuccessRunnable(
                            SendFormRunnable.this));
                else
                    activity.runOnUiThread(
                        new SendFailureRunnable(
                            SendFormRunnable.this));
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.v("INFO", "error = " + e.toString()); 
            }
        }
    }
}
