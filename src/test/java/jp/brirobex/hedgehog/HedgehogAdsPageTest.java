/*
 * Drives the started activity only through Hedgehog's static doFunction and doIntFunction calls,
 * each taking a function name and one string argument. It then checks what each call reached: the
 * messages the SDK classes log under their tags, the views in the content or in their own windows,
 * the next started intent and the alert dialog shown. HedgehogTestBase builds a fresh, resumed
 * activity for every test, so no test depends on another.
 */
package jp.brirobex.hedgehog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class HedgehogAdsPageTest extends HedgehogTestBase {
	@Test
	public void trackerSendsAppViewWithScreenName() {
		Hedgehog.doFunction("tracker", "Title");
		// The Tracker merges its kept fields with the hit in a TreeMap, so the keys print sorted
		// and "&cd" always comes before "&t".
		assertEquals(Arrays.asList("send {&cd=Title, &t=appview}"), logs("Tracker"));
	}

	/**
	 * Visibility of the three icon cells, in the order myCell1, myCell2, myCell3, so whole arrays
	 * can be compared.
	 */
	int[] cellVisibility() {
		int[] visibility = new int[3];
		int[] ids = {R.id.myCell1, R.id.myCell2, R.id.myCell3};
		for (int i = 0; i < 3; i++) visibility[i] = activity.findViewById(ids[i]).getVisibility();
		return visibility;
	}

	@Test
	public void iconShowLoadsAndShowsCellsWithOneLoaderAndHideStopsAndHidesThem() {
		Hedgehog.doFunction("gfIconHide", "");
		Hedgehog.doFunction("gfIconShow", "left");
		// Neither a hide with no loader nor a show with "left" makes a loader; the base class
		// cleared myIconLoader, so it stays null.
		assertTrue(logs("IconLoader").isEmpty());
		assertNull(Hedgehog.myIconLoader);

		Hedgehog.doFunction("gfIconShow", "top");
		// The first accepted show builds the loader, which counts three cells when loading starts,
		// so all three cells joined it before startLoading.
		assertEquals(Arrays.asList("new YOUR_ICON_MEDIA_CODE", "startLoading 3", "setRefreshInterval 60"), logs("IconLoader"));
		assertTrue(Arrays.equals(new int[] {View.VISIBLE, View.VISIBLE, View.VISIBLE}, cellVisibility()));
		Hedgehog.doFunction("gfIconShow", "bottom");
		// Entries 3 and 4 directly follow the first three, so the second show built no new loader.
		assertEquals(Arrays.asList("startLoading 3", "setRefreshInterval 60"), logs("IconLoader").subList(3, 5));

		Hedgehog.doFunction("gfIconHide", "");
		assertEquals("stopLoading", last(logs("IconLoader")));
		assertTrue(Arrays.equals(new int[] {View.GONE, View.GONE, View.GONE}, cellVisibility()));
		controller.pause().resume();
		// On resume the kept loader starts again with 0 cells, which shows that the hide took the
		// cells out of it.
		assertEquals("startLoading 0", last(logs("IconLoader")));
	}

	@Test
	public void adCallsReachTheirSdks() {
		Hedgehog.doFunction("gfAppli", "");
		assertEquals("show", last(logs("GameFeatAppController")));
		Hedgehog.doFunction("gfCutin", "");
		assertEquals("showFullScreen null false", last(logs("Exchanger")));
		Hedgehog.doFunction("exchangerShow", "");
		// ExchangerPreludeConfig prints the position as an int, so the expected text carries TOP |
		// RIGHT as a number.
		assertEquals("showPrelude null iconSize=70 position=" + (Gravity.TOP | Gravity.RIGHT), last(logs("Exchanger")));
		Hedgehog.doFunction("exchangerHide", "");
		assertEquals("dismissPrelude", last(logs("Exchanger")));
	}

	@Test
	public void finishCutinEndsTheGame() {
		Hedgehog.doFunction("gfFinish", "");
		// isFinishing is true as soon as finish() is called, without running the lifecycle down.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launchUrlOpensIt() {
		Hedgehog.doFunction("launchUrl", "https://example.com/page");
		Intent intent = shadow().getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/page", intent.getDataString());
	}

	@Test
	public void bannerIsAddedOnceAtTheBottomWithEnglishUnit() {
		View banner = banners().get(0);
		// Only the vertical bits of the window gravity are compared, so any horizontal gravity
		// passes.
		assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(Arrays.asList("setAdUnitId YOUR_ADMOB_PUB_ID_EN", "setAdSize 320x50", "loadAd"), logs("AdView"));
		Hedgehog.doFunction("showBanner", "");
		assertEquals(Arrays.asList(banner), banners());
		// A second showBanner adds no window and makes no further AdView call.
		assertEquals(3, logs("AdView").size());
	}

	@Test
	public void reviewThanksInEnglishAndOkOpensStoreListing() throws Exception {
		Hedgehog.doFunction("showReview", "");
		AlertDialog dialog = awaitDialog(null);
		assertEquals("Thank You!", title(dialog));
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Thank you for playing"));
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadow().getNextStartedActivity());

		Hedgehog.doFunction("showReview", "");
		// Passing the first dialog makes awaitDialog wait for a new one instead of returning the
		// old latest dialog.
		click(awaitDialog(dialog), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=jp.brirobex.hedgehog", shadow().getNextStartedActivity().getDataString());
	}

	@Test
	public void showWebReplacesContentWithJavaScriptWebView() throws Exception {
		Hedgehog.doFunction("showWeb", "https://example.com/");
		ViewGroup content = activity.findViewById(android.R.id.content);
		WebView web = await(() -> content.getChildAt(0) instanceof WebView ? (WebView) content.getChildAt(0) : null);
		// One child means the web view replaced the game view instead of being added beside it.
		assertEquals(1, content.getChildCount());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void localeIsZeroOutsideJapaneseOrForOtherFunctions() {
		assertEquals(0, Hedgehog.doIntFunction("locale", ""));
		assertEquals(0, Hedgehog.doIntFunction("other", ""));
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseLocaleGivesOneJapaneseBannerUnitAndReviewText() throws Exception {
		assertEquals(1, Hedgehog.doIntFunction("locale", ""));
		assertEquals("setAdUnitId YOUR_ADMOB_PUB_ID", logs("AdView").get(0));
		Hedgehog.doFunction("showReview", "");
		assertTrue(shadowOf(awaitDialog(null)).getMessage().toString().startsWith("'崖の上からヘッホ'"));
	}
}
