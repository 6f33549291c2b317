/*
 * Runs on the UI thread after RefreshThread posts it, and shows the next slide. It moves the
 * host's slide index forward, wrapping at the last slide, and scales the current bitmap into one
 * of the two ImageViews chosen by the parity of the flipper's displayed child. It then plays the
 * slide-left animations through showNext. Setting slideIntervalSeconds back to 0 starts the
 * refresh loop counting again toward the next flip.
 */
package com.galvitia.mapview;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

class FlipAnimator implements Runnable {
	final RefreshThread thread;

	FlipAnimator(RefreshThread refreshThread) {
		thread = refreshThread;
	}

	public void run() {
		// If the index is already past the last slide, neither branch runs and the index stays as
		// it is.
		if (thread.host.getCurrentIndex() < thread.host.getSlideCount() - 1) {
			thread.host.advanceIndex();
		} else if (thread.host.getCurrentIndex() == thread.host.getSlideCount() - 1) {
			thread.host.resetIndex();
		}

		// Even displayed child fills img_bg2 and odd fills img_bg, so the flipper's two slots take
		// turns receiving the new bitmap.
		if (((ViewFlipper) thread.host.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0) {

			Bitmap bmp = thread.host.getCurrentBitmap();
			if (bmp != null) {
				// Gives a 300:240 slide inside a 20 px margin on each side; for example
				// screenWidth 1080 gives 1040 wide and 1040 * 240 / 300 = 832 high.
				int slideHeight = (MyActivity.screenWidth - 40) * 240 / 300;
				bmp = Bitmap.createScaledBitmap(bmp, (MyActivity.screenWidth - 40), slideHeight, false);
				((ImageView) thread.host.rootView.findViewById(R.id.img_bg2)).setImageBitmap(bmp);
				System.gc();
			}

			System.gc();
			thread.host.drawPrimaryPointers();
		} else {
			// If getCurrentBitmap returns null, the ImageView keeps its old image but the pointers
			// are still redrawn and the flip still happens.
			Bitmap bmp = thread.host.getCurrentBitmap();
			if (bmp != null) {
				int slideHeight = (MyActivity.screenWidth - 40) * 240 / 300;
				bmp = Bitmap.createScaledBitmap(bmp, (MyActivity.screenWidth - 40), slideHeight, false);
				((ImageView) thread.host.rootView.findViewById(R.id.img_bg)).setImageBitmap(bmp);
				System.gc();
			}
			thread.host.drawPrimaryPointers();
			System.gc();

		}

		Animation slideLeftOut = AnimationUtils.loadAnimation(thread.host.getActivity(), R.anim.slide_left_out);

		// The listeners get this runnable, so they can reach the host through thread.
		slideLeftOut.setAnimationListener(new SlideOutListener(this));
		Animation slideLeftIn = AnimationUtils.loadAnimation(thread.host.getActivity(), R.anim.slide_left_in);
		slideLeftIn.setAnimationListener(new SlideInListener(this));

		((ViewFlipper) thread.host.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(slideLeftIn);
		((ViewFlipper) thread.host.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(slideLeftOut);

		((ViewFlipper) thread.host.rootView.findViewById(R.id.ViewFlipper01)).showNext();
		// RefreshThread posts a flip only when this counter equals exactly 5, so without this
		// reset no further flip would follow.
		thread.host.slideIntervalSeconds = 0;
	}
}
