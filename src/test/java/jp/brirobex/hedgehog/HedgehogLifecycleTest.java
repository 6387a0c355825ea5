/*
 * Checks what the activity sets up when it starts, and how pausing, resuming, stopping, restarting
 * and destroying reach the icon loader, the web view, the tracker, the banner and AppCCloud,
 * judged by the messages those classes log.
 */
package jp.brirobex.hedgehog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class HedgehogLifecycleTest extends HedgehogTestBase {
	@Test
	public void startShowsGameWithHiddenIconsStartsSdksTrackerAndBanner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The game view comes first and the FrameLayout holding the three icon cells second.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof FrameLayout);
		for (int id : new int[] {R.id.myCell1, R.id.myCell2, R.id.myCell3})
			assertEquals(View.GONE, content.getChildAt(1).findViewById(id).getVisibility());
		assertEquals(Arrays.asList("start YOUR_METAPS_APP_ID 2 false"), logs("Exchanger"));
		assertEquals(Arrays.asList("activateGF false false false"), logs("GameFeatAppController"));
		assertEquals(Arrays.asList("start", "initCutin"), logs("AppCCloud"));
		assertEquals(Arrays.asList("activityStart Hedgehog"), logs("EasyTracker"));
		assertEquals(1, banners().size());
		assertTrue(logs("AdView").contains("loadAd"));
	}

	@Test
	public void lifecycleFollowsIconLoaderWebViewTrackerAndBanner() throws Exception {
		controller.pause().resume();
		// No loader exists before gfIconShow, so pause and resume log nothing.
		assertTrue(logs("IconLoader").isEmpty());

		Hedgehog.doFunction("gfIconShow", "top");
		Hedgehog.doFunction("showWeb", "https://example.com/");
		// The web view is set on a later main-looper turn, so the test polls for it before
		// pausing.
		await(() -> Hedgehog.webview);
		controller.pause();
		assertEquals("stopLoading", last(logs("IconLoader")));
		assertTrue(shadowOf(Hedgehog.webview).wasOnPauseCalled());
		controller.resume();
		assertEquals("startLoading 3", last(logs("IconLoader")));
		assertTrue(shadowOf(Hedgehog.webview).wasOnResumeCalled());

		View banner = banners().get(0);
		controller.pause().stop();
		assertEquals("activityStop Hedgehog", last(logs("EasyTracker")));
		// Stopping takes the banner's window away and destroys the AdView; after restart a new
		// AdView is added, not the old one.
		assertTrue(banners().isEmpty());
		assertEquals("destroy", last(logs("AdView")));

		controller.restart().resume();
		assertEquals(1, banners().size());
		assertFalse(banners().get(0) == banner);

		controller.pause().stop().destroy();
		assertEquals("finish", last(logs("AppCCloud")));
	}
}
