/*
 * Cancel-button handler for the tour download progress dialog. It clears the fragment's
 * downloading flag, deletes the item's /html/<id> folder under external storage when it exists,
 * and dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;

class CancelDownloadClickListener implements DialogInterface.OnClickListener
{
	final TourItemClickListener parent;
	final ListItem2 item;

	CancelDownloadClickListener(TourItemClickListener parent,
			ListItem2 item)
	{
		this.parent = parent;
		this.item = item;
	}

	// Stops the download and removes the partly downloaded folder
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		parent.fragment.downloading = false;
		File dir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/html/" + item.id);

		if (dir.exists())
			MyActivity.app.deleteFile(dir);

		// A fresh File is checked after the delete so the log shows whether the folder is still on
		// disk.
		dir = new File(Environment.getExternalStorageDirectory().toString()
				+ "/html/" + item.id);

		if (dir.exists())
			Log.v("ID", "failed");
		else
		{
			Log.v("ID", "succes");
			parent.fragment.downloading = false;
		}

		parent.fragment.progressDialog.dismiss();
	}
}
