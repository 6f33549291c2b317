package com.galvitia.mapview;

class ContentProgressUpdater implements Runnable {

    ContentDownloadTask task;

    ContentProgressUpdater(ContentDownloadTask contentDownloadTask) {
        this.task = contentDownloadTask;
    }

    @Override
    public void run() {
        task.fragment.progressDialog.setMessage("Downloading...\n\n" + utils.SizeFormatter.formatSize(task.fragment.pageIndex) + "/" + utils.SizeFormatter.formatSize(task.fragment.pageCount));
        int percentage = (int) (((long) task.fragment.pageIndex * 100) / task.fragment.pageCount);
        if (percentage == 100) {
            task.fragment.progressDialog.setMessage("Download Complete\n\n" + utils.SizeFormatter.formatSize(task.fragment.pageIndex) + "/" + utils.SizeFormatter.formatSize(task.fragment.pageCount));
        }
    }

}
