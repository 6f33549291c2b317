package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The launch job; the README's run command runs it to leave target/start.png and print the screen's texts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestBase {

	@Test
	public void splashHandsOverToHomeWithBothMenus() throws Exception {
		launch();
		HomeFragment home = MyActivity.homeFragment;
		// the slide set the server sent, in place of the two bundled ones
		waitUntil(() -> home.slideIds.size() == 4);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == home);
		assertEquals("HOME", MyActivity.currentPage);
		assertEquals(12, MyActivity.slidingMenu.getMenuItems(1).size());
		assertEquals("newsEvent", MyActivity.slidingMenu.getMenuItems(1).get(5).getTitle());
		assertEquals(5, com.arcmenu.ArcMenu.a.getChildCount());

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen texts: " + texts(screen));
	}
}
