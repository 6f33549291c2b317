/*
 * UI-thread runnable that makes the download task's grid adapter redraw its items.
 */
package com.galvitia.mapview;

class NotifyAdapterTask implements Runnable
{
	final ImageDownloadTask7 task;

	NotifyAdapterTask(ImageDownloadTask7 task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.adapter.notifyDataSetChanged();
	}
}
