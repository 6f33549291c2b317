package com.galvitia.mapview;

/** Runnable which notifies the adapter on the UI thread after an image download, so the gridview
 * refreshes itself.
 *
 */
class NotifyAdapterRunnable implements Runnable {

   
    NotifyAdapterRunnable(ImageDownloadTask4 imageDownloadTask4) {
       task=imageDownloadTask4;
   }

    @Override
    public void run () {
    	// Runs on the UI thread. The redraw calls getView again, which reads the image cache
    	// again.
    	task.adapter.notifyDataSetChanged();
    }
    final ImageDownloadTask4 task;
}
