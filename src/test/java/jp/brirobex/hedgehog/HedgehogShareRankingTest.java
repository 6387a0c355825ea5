/*
 * Checks sharing to Twitter, LINE and Facebook and the Play games ranking, each driven through
 * Hedgehog's static calls with a score. Each share builds its text from the score and leaves the
 * score part out for 0. Facebook and the ranking pass through screens started for a result, which
 * the tests answer with receiveResult. Sign-in state lives in the activity's GameHelper, so later
 * steps in the same test run as signed in.
 */
package jp.brirobex.hedgehog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HedgehogShareRankingTest extends HedgehogTestBase {
	/**
	 * Score 120 as it appears URL-encoded in the shared text, with + for spaces and %21 for the
	 * exclamation mark.
	 */
	static final String SCORE_TEXT = "120m+rolled%21";

	@Test
	public void sendTwitterOpensTweetWithScoreTextOnlyAboveZero() {
		Hedgehog.doFunction("sendTwitter", "120");
		String tweet = shadow().getNextStartedActivity().getDataString();
		assertTrue(tweet.startsWith("https://twitter.com/intent/tweet?text=I+rolled+down+the+cliff%21" + SCORE_TEXT));
		assertTrue(tweet.endsWith("+&url=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Djp.brirobex.hedgehog"));

		Hedgehog.doFunction("sendTwitter", "0");
		tweet = shadow().getNextStartedActivity().getDataString();
		// For 0 the score text is left out, so the question follows the cliff sentence directly.
		assertTrue(tweet.contains("cliff%21Can+you+roll+further%3F+&url="));
	}

	@Test
	public void sendLineToastsWithoutLineAndOpensLineMessageWithIt() {
		Hedgehog.doFunction("sendLine", "120");
		assertEquals("LINE not found!", ShadowToast.getTextOfLatestToast());
		// Without the LINE package installed, only the toast appears and nothing is started.
		assertNull(shadow().getNextStartedActivity());

		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		line.applicationInfo = new ApplicationInfo();
		line.applicationInfo.packageName = line.packageName;
		// Installing the package in the shadow PackageManager makes the LINE lookup succeed.
		Shadows.shadowOf(activity.getPackageManager()).installPackage(line);
		Hedgehog.doFunction("sendLine", "120");
		Intent intent = shadow().getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("line://msg/text/I+rolled+down+the+cliff%21+" + SCORE_TEXT + "+Can+you"));

		Hedgehog.doFunction("sendLine", "0");
		// "rolled%21+" occurs only in the score text, so its absence shows that score 0 left it
		// out.
		assertFalse(shadow().getNextStartedActivity().getDataString().contains("rolled%21+"));
	}

	@Test
	public void sendFacebookAuthorizesThenOpensFeedDialogOrToastsCancel() {
		Hedgehog.doFunction("sendFacebook", "120");
		IntentForResult login = shadow().getNextStartedActivityForResult();
		// 32665 is Facebook.REQUEST_CODE; the feed dialog is logged only after this login screen
		// returns RESULT_OK.
		assertEquals(32665, login.requestCode);
		shadow().receiveResult(login.intent, Activity.RESULT_OK, null);
		// The Facebook class prints the dialog parameters sorted by key, so this order is fixed.
		assertEquals("dialog feed caption=A hedgehog game description=Roll down the cliff as far as you can."
				+ " link=https://play.google.com/store/apps/details?id=jp.brirobex.hedgehog"
				+ " message=120m rolled!+Can you roll further? name=I rolled down the cliff!",
				last(logs("Facebook")));

		Hedgehog.doFunction("sendFacebook", "0");
		shadow().receiveResult(shadow().getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(last(logs("Facebook")).contains(" message=Can you roll further? name="));

		Hedgehog.doFunction("sendFacebook", "120");
		shadow().receiveResult(shadow().getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("Cancel!", ShadowToast.getTextOfLatestToast());
	}

	/** Answers the helper's sign-in screen with the given result. */
	void signIn(int result) {
		// Pops the next started-for-result intent, which must be the helper's sign-in screen, and
		// answers it; GameHelper passes OK to onSignInSucceeded and anything else to
		// onSignInFailed.
		IntentForResult signIn = shadow().getNextStartedActivityForResult();
		assertEquals(GameHelper.ACTION_SIGN_IN, signIn.intent.getAction());
		shadow().receiveResult(signIn.intent, result, null);
	}

	void assertLeaderboardsOpened() {
		// Each call pops one intent, so it checks exactly one opening; 5001 is the request code
		// the leaderboards are started with.
		IntentForResult leaderboards = shadow().getNextStartedActivityForResult();
		assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARDS, leaderboards.intent.getAction());
		assertEquals(5001, leaderboards.requestCode);
	}

	@Test
	public void rankingShowAsksForSignInThenOpensLeaderboards() throws Exception {
		Hedgehog.doFunction("gfRankingShow", "");
		AlertDialog dialog = awaitDialog(null);
		assertEquals("Ranking", title(dialog));
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadow().getNextStartedActivityForResult());

		Hedgehog.doFunction("gfRankingShow", "");
		click(awaitDialog(dialog), DialogInterface.BUTTON_POSITIVE);
		signIn(Activity.RESULT_OK);
		assertLeaderboardsOpened();

		Hedgehog.doFunction("gfRankingShow", "");
		// The helper is still signed in from the step before, so no dialog is shown and the
		// leaderboards open on their own once the posted work runs.
		await(() -> shadow().peekNextStartedActivityForResult());
		assertLeaderboardsOpened();
	}

	@Test
	public void rankingSendKeepsScoreThroughSignInThenSubmitsAndAsks() throws Exception {
		Hedgehog.doFunctionInt("gfRankingSend", 300);
		// When not signed in, a score starts the sign-in screen at once, with no dialog first.
		await(() -> shadow().peekNextStartedActivityForResult());
		signIn(Activity.RESULT_CANCELED);
		assertTrue(logs("Leaderboards").isEmpty());
		// A canceled sign-in neither submits the score nor asks anything.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Hedgehog.doFunctionInt("gfRankingSend", 300);
		await(() -> shadow().peekNextStartedActivityForResult());
		signIn(Activity.RESULT_OK);
		assertEquals("submitScore YOUR_LEADERBOARD_ID 300", last(logs("Leaderboards")));
		AlertDialog dialog = awaitDialog(null);
		assertEquals("Your score was submitted!", title(dialog));
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertLeaderboardsOpened();

		// A later sign-in by the helper submits the kept score no more.
		activity.onSignInSucceeded();
		assertLeaderboardsOpened();
		assertEquals(1, logs("Leaderboards").size());

		Hedgehog.doFunctionInt("gfRankingSend", 500);
		// When already signed in, the score is submitted at once and the dialog is shown; no
		// sign-in screen is started.
		AlertDialog asked = awaitDialog(dialog);
		assertEquals("submitScore YOUR_LEADERBOARD_ID 500", last(logs("Leaderboards")));
		assertEquals("Your score was submitted!", title(asked));
		assertNull(shadow().getNextStartedActivityForResult());
	}
}
