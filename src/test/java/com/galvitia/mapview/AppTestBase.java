package com.galvitia.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.e;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.ContentServer;

/** Starts the stand-in server and runs the app from its launcher, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static ContentServer server;
	ActivityController<MyActivity> controller;
	MyActivity activity;

	@BeforeClass
	public static void startServer() {
		server = ContentServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Async tasks the app started that have not yet posted their result (the pool misses one handed to an idle thread). */
	static final AtomicInteger pendingTasks = new AtomicInteger();

	@Before
	public void pointAtServer() {
		Globarvar.setServerBase(server.baseUrl());
	}

	/** Runs the app's async tasks as execute() does, on the serial executor, counting those not yet through. */
	@Before
	public void countAsyncTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			pendingTasks.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} finally {
					pendingTasks.decrementAndGet();
				}
			});
		});
	}

	/**
	 * Lets the app's background work finish and post here, ends the app, then waits for Home's slideshow threads:
	 * all of it would otherwise post to the next test's looper.
	 */
	@After
	public void stopApp() throws InterruptedException {
		settle();
		if (MyActivity.homeFragment != null) {
			MyActivity.homeFragment.autoSlide = false;
		}
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof RefreshThread) {
				thread.join(20000);
			}
		}
	}

	/** SplashActivity, then the MyActivity it starts, with the start-up syncs and Home's slide download done. */
	MyActivity launch() {
		startMain(splash());
		waitUntil(() -> MyActivity.database.selectAll("t_properties").getCount() > 0
				&& MyActivity.database.selectAll("t_news_event").getCount() > 0
				&& MyActivity.database.getLatestSplashId() != 0
				&& MyActivity.database.isNotDownloaded(MyActivity.database.getLatestSplashId()));
		return activity;
	}

	/** Runs SplashActivity and gives the Intent it starts MyActivity with. */
	static Intent splash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	void startMain(Intent intent) {
		controller = Robolectric.buildActivity(MyActivity.class, intent).setup();
		activity = controller.get();
	}

	/** Runs the main looper and lets background work go on until the condition holds (at most 60 s). */
	static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 60000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(50);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Once the screen shown has loaded, opens the side menu and taps the entry with this title. */
	static void tapMenu(String title) {
		settle();
		MyActivity.slidingMenu.openMenu(1);
		for (e item : MyActivity.slidingMenu.getMenuItems(1)) {
			if (item.getTitle().equals(title)) {
				tap(item);
			}
		}
	}

	/**
	 * Lets the screen load, as a user would before going on: waits until every async task the app started has posted
	 * its result and no other thread runs, or is about to run, the app's code, but Home's
	 * slideshow, and runs what that work posted.
	 */
	static void settle() {
		waitUntil(() -> pendingTasks.get() == 0 && Thread.getAllStackTraces().entrySet().stream().noneMatch(
				thread -> thread.getKey() != Thread.currentThread() && !(thread.getKey() instanceof RefreshThread)
						&& (Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName()
								.startsWith("com.galvitia.mapview.") && !frame.getClassName().contains("Test"))
								|| notYetRunning(thread.getKey(), thread.getValue()))));
		idle();
	}

	/** A thread the app started that has not yet reached its Runnable (the JVM's and the renderer's are daemons). */
	private static boolean notYetRunning(Thread thread, StackTraceElement[] frames) {
		return !thread.isDaemon() && Arrays.stream(frames).allMatch(frame -> frame.getClassName().equals(Thread.class.getName()));
	}

	/** Taps the view once the work already posted has run, as a device would have run it first. */
	static void tap(View view) {
		idle();
		view.performClick();
		idle();
	}

	static void tap(View root, int id) {
		tap(root.findViewById(id));
	}

	static void clickItem(View list, int position) {
		AdapterView<?> view = (AdapterView<?>) list;
		idle();
		view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
		idle();
	}

	/**
	 * A finger from fromX to toX across the view, given to its own touch listener if it has one (so that its
	 * children take no part), else dispatched to it; equal ends make a tap.
	 */
	static void swipe(View view, float fromX, float toX) {
		idle();
		View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		long t = SystemClock.uptimeMillis();
		float[] xs = { fromX, (fromX + toX) / 2, toX, toX };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 100, 0);
			if (listener != null) {
				listener.onTouch(view, event);
			} else {
				view.dispatchTouchEvent(event);
			}
		}
		idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void type(View root, int id, String value) {
		((TextView) root.findViewById(id)).setText(value);
	}

	/** Types into the dialog the app shows last, which has this title, and presses its Ok button. */
	static void answer(String title, String typed) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		((EditText) shadowOf(dialog).getView()).setText(typed);
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** Presses a button of the alert the app shows last, which closes it, and says what it asked. */
	static String press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		CharSequence message = shadowOf(dialog).getMessage();
		tap(dialog.getButton(button));
		assertFalse(dialog.isShowing());
		return message == null ? null : message.toString();
	}

	/** The next activity the app started, from the activity or the application. */
	Intent nextStarted() {
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Every text shown under the view, in layout order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** The stand-in server's shipped data of a module. */
	static String data(String module) throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + module + ".json")), "UTF-8");
	}

	/** Has the stand-in server name images it lacks (it answers them 404); gives the module's data to restore. */
	static String withMissingImages(String module) throws Exception {
		String data = data(module);
		server.replaceData(module, data.replace(".png", ".jpg"));
		return data;
	}

	/** -1 offline, else ConnectivityManager.TYPE_WIFI or TYPE_MOBILE. */
	static void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
						NetworkInfo.State.CONNECTED));
	}
}
