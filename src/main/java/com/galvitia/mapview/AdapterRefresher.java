/*
 * Runs on the UI thread after a thumbnail fetch and makes the fetching adapter redraw its list
 * rows.
 */
package com.galvitia.mapview;

class AdapterRefresher implements Runnable {
    final ImageFetchTask task;

    AdapterRefresher(ImageFetchTask imageFetchTask) {
        this.task = imageFetchTask;
    }

    @Override() public void run() {
        task.adapter.notifyDataSetChanged();
    }

}
