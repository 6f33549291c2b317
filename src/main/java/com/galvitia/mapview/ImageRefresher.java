/*
 * Runs on the UI thread after preloading and has the owner fragment rebuild its gallery grid.
 */
package com.galvitia.mapview;

class ImageRefresher implements Runnable {
	final ImagePreloader preloader;

	ImageRefresher(ImagePreloader preloader) {
		this.preloader = preloader;
	}

	public void run() {
		preloader.owner.loadGalleryGrid();

	}
}
