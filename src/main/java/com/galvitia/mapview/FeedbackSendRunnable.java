/*
 * Sends the contact form of the listener's fragment to the app server and reports the outcome on
 * the UI thread. It builds a JSON envelope of device details with a nested CMD object that holds
 * the form fields, posts it with HttpPoster2, then parses the reply. A noprocess value of
 * "Success" queues FeedbackSuccessRunnable. A null or empty reply, or any other noprocess value,
 * queues FeedbackFailureRunnable.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import utils.HttpPoster2;

class FeedbackSendRunnable implements Runnable {
final ContactSubmitListener listener;
	
	FeedbackSendRunnable (ContactSubmitListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void run()
	{
		HttpPoster2 hp = new HttpPoster2();

		JSONObject js = null;

		try {
			js = new JSONObject();
			js.put("width", MyActivity.screenWidth);
			js.put("imei", MyActivity.app.getImei());
			js.put("os_version", "4.1");
			js.put("settingIndex", MyActivity.database.getSettingIndex());
			js.put("version", MyActivity.app.emptyString + MyActivity.app.getVersionId());
			js.put("height", MyActivity.screenHeight);
			// The notify field is added only when aboutId is non-empty, and joins pageIdTwo and
			// that id with the ":-:" separator.
			if (!listener.fragment.aboutId.equals("")) {
				js.put("__notify_emails", MyActivity.app.pageIdTwo + ":-:"
						+ listener.fragment.aboutId);
			}

			// js2 is the command object: a save in the module named by pageIdSeven, with one key
			// per form field.
			JSONObject js2 = new JSONObject();
			js2.put("__cmd", "save");
			js2.put("__module", MyActivity.app.pageIdSeven);

			TextView txt_saluatation = (TextView) listener.fragment.rootView.findViewById(R.id.ed_salution);
			js2.put("Salutation", txt_saluatation.getText().toString());
			EditText firstName = (EditText) listener.fragment.rootView.findViewById(R.id.ed_firstname);
			js2.put("First_Name",
					firstName.getText().toString());
			EditText lastName = (EditText) listener.fragment.rootView.findViewById(R.id.ed_lastname);
			js2.put("Last_Name",
					lastName.getText().toString());
			EditText contact = (EditText) listener.fragment.rootView.findViewById(R.id.ed_contact);
			js2.put("Contact", contact.getText().toString());
			EditText email = (EditText) listener.fragment.rootView.findViewById(R.id.ed_email);
			js2.put("Email", email.getText().toString());
			EditText message = (EditText) listener.fragment.rootView.findViewById(R.id.ed_message);
			js2.put("Message", message.getText().toString());

			js.put("CMD", js2);
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("INFO", "error = " + e.toString());
		}

		// The post runs even if building the JSON threw part-way, sending whatever fields were
		// added before the exception.
		hp.post(MyActivity.app.protocolAppUrl, js);
		Activity activity = listener.fragment.getActivity();
		// A fragment detached in the meantime returns a null activity, and then no toast can be
		// posted.
		if (activity == null) {
			return;
		}

		if (hp.getResponse() != null) {
			if (!hp.getResponse().equals("")) {
				Log.v("INFO", "data = " + hp.getResponse());
				js = null;
				try {
					js = new JSONObject(hp.getResponse());
					// A reply without a noprocess key makes get throw, and the catch below only
					// logs it, so neither toast appears.
					String noprocess = js.get("noprocess").toString();

					// Only the exact string Success counts; any other value shows the error toast.
					if(noprocess.equals("Success"))
					{
						activity.runOnUiThread(new FeedbackSuccessRunnable(this));
					}
					else
					{
						activity.runOnUiThread(new FeedbackFailureRunnable(this));
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.v("INFO", "error = " + e.toString());
				}
			} else {
				Log.v("INFO", "gg ");
				activity.runOnUiThread(new FeedbackFailureRunnable(this));
			}
		} else {
			Log.v("INFO", "gg ");
			activity.runOnUiThread(new FeedbackFailureRunnable(this));
		}
	}
}
