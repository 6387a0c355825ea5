/*
 * Gives each test a Hedgehog activity built from cleared static state and taken through its
 * start-up lifecycle, and closes it afterwards. The helpers read what the SDK classes logged, the
 * banner windows and the latest alert dialog. Work that Hedgehog posts or runs off the main thread
 * is waited for by idling the main looper in a polling loop.
 */
package jp.brirobex.hedgehog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Starts Hedgehog from the manifest as the host does, and ends it after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class HedgehogTestBase {
	ActivityController<Hedgehog> controller;
	Hedgehog activity;

	@Before
	public void startHedgehog() {
		// These statics outlive any one activity, so they are cleared before each build to keep
		// earlier tests from leaking in.
		Hedgehog.myIconLoader = null;
		Hedgehog.currentScore = -1;
		Hedgehog.webview = null;
		// setup() runs create, start, post-create and resume, and makes the activity visible.
		controller = Robolectric.buildActivity(Hedgehog.class).setup();
		activity = controller.get();
	}

	@After
	public void endHedgehog() {
		controller.close();
	}

	/** What the stand-in of this tag has reported. */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	static String last(List<String> messages) {
		// Throws IndexOutOfBoundsException on an empty list.
		return messages.get(messages.size() - 1);
	}

	ShadowActivity shadow() {
		return shadowOf(activity);
	}

	/** The banners in windows of their own. */
	List<View> banners() {
		List<View> banners = new ArrayList<View>();
		// The banner is added to the window manager, not the content view, so it is found among
		// the shadow window manager's views.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(WindowManager.class))).getViews())
			if (view instanceof AdView) banners.add(view);
		return banners;
	}

	/** Runs the main looper until what a background thread posted gives a value, or 5 s pass. */
	static <T> T await(Supplier<T> value) throws InterruptedException {
		// 250 rounds of 20 ms give the 5 s; returning null after that makes the caller fail on its
		// next use.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = value.get();
			if (t != null) return t;
			Thread.sleep(20);
		}
		return null;
	}

	/** The next alert dialog shown after the given one. */
	static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
		return await(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// getLatestAlertDialog keeps returning a dialog after it has closed, so the one
			// already handled is skipped.
			return dialog != previous && dialog != null && dialog.isShowing() ? dialog : null;
		});
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling after the click runs what the button handler posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static CharSequence title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle();
	}
}
