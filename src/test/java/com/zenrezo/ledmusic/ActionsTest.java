/*
 * Robolectric tests that start the app through AppHarness, tap views found by tag or list rows,
 * and check what each tap starts: share choosers, view intents, dialogs, toasts or the next
 * screen. Started activities are read from the application's shadow queue, so each assertion
 * consumes the intent it checks.
 */
package com.zenrezo.ledmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the dashboard's labels, rows and drawer start. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest extends AppHarness {
	/**
	 * peek waits without removing anything; get then takes the intent off the queue, so the next
	 * call sees the following start.
	 */
	private static Intent started() throws Exception {
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	/**
	 * Unwraps a chooser intent and asserts the inner one is a plain-text ACTION_SEND before
	 * returning its text.
	 */
	private static String shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}
	/**
	 * Rows are the children of the list's _panel, so index 0 is the top row.
	 */
	private static void tapRow(b4a.example3.customlistview list, int index) {
		list._panel.getChildAt(index).performClick();
	}

	@Test
	public void shareSendsTheTrackNowPlaying() throws Exception {
		dashboard d = startApp();
		d._activity.getObject().findViewWithTag("btnshare").performClick();
		String text = shared(started());
		assertTrue(text, text.contains("ARTIST : Example Choir\nTITLE : Morning Praise"));
		assertTrue(text.contains("https://links.example/now-playing"));
	}

	@Test
	public void drawerShareSendsTheAppLink() throws Exception {
		dashboard d = startApp();
		((View) d._pnlbottom.getObject()).findViewWithTag("lbsharemenu").performClick();
		assertEquals("LED MUSIC APP \n\nhttps://links.example/app\n\nShare", shared(started()));
	}

	private static AlertDialog details(dashboard d) throws Exception {
		tapRow(d._cvnotification, 0);
		// Waits for both the dialog and the read label, because the title and the text are
		// asserted separately.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && d._lbread.getObject() != null && d._lbread.getText().length() > 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Concert", shadowOf(dialog).getTitle().toString());
		assertEquals("Sunday at six", d._lbread.getText());
		return dialog;
	}

	@Test
	public void notificationRowOpensItsDetailsWhereCloseStartsNothingAndShareSendsThem() throws Exception {
		launch();
		// Inserted before the dashboard opens so the notification list has this row at index 0.
		insertNotification("Concert", "Sunday at six", "2026-03-01");
		dashboard d = openDashboard();
		details(d).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The 100 ms advance gives any start triggered by the neutral button time to be recorded
		// before the queue is checked.
		advance(100);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Reset so the next details call waits for a new dialog instead of finding the one just
		// closed.
		ShadowAlertDialog.reset();
		details(d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("Concert\n\nSunday at six\n\nGet App \nhttps://links.example/app", shared(started()));
	}

	@Test
	public void tvRowPlaysItsVideoInYoutube() throws Exception {
		dashboard d = startApp();
		tapRow(d._cvtv, 1);
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://video.example/watch?v=night2", i.getDataString());
		// The intent targets the video app's UrlActivity directly, with the fullscreen and
		// autoplay extras set.
		assertEquals("com.google.android.youtube/.UrlActivity", i.getComponent().flattenToShortString());
		assertTrue(i.getBooleanExtra("force_fullscreen", false));
		assertTrue(i.getBooleanExtra("force_autoplay", false));
	}

	@Test
	public void tvRowWithoutYoutubeAsksForIt() throws Exception {
		dashboard d = startApp();
		// With checkActivities on, starting an activity that nothing resolves throws
		// ActivityNotFoundException, as on a device without the video app, and the dashboard must
		// then show the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapRow(d._cvtv, 0);
		waitUntil(() -> "Unable to Play. Download Youtube App".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void audioRowOpensItsSong() throws Exception {
		dashboard d = startApp();
		tapRow(d._cvaudio, 0);
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://audio.example/grace.mp3", i.getDataString());
	}

	@Test
	public void aRowWhoseLookupFailsOpensNothing() throws Exception {
		dashboard d = startApp();
		// Each list is tapped once first and its start consumed, so both lookups are known to work
		// before the server stops.
		tapRow(d._cvaudio, 0);
		started();
		tapRow(d._cvtv, 0);
		started();
		server.stop();
		tapRow(d._cvaudio, 1);
		tapRow(d._cvtv, 1);
		settle();
		// After the server stops, the second rows' lookups fail and nothing may be started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void logoShowsAboutUs() throws Exception {
		dashboard d = startApp();
		d._activity.getObject().findViewWithTag("imageview1").performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("About Us", about.getTitle().toString());
		assertTrue(about.getMessage().toString().startsWith("LED MUSIC is a gospel music ministry"));
	}

	@Test
	public void menuOpensTheDrawerAndATapOnTheOverlayClosesIt() throws Exception {
		dashboard d = startApp();
		View drawer = (View) d._pnlbottom.getObject(), overlay = (View) d._overlay.getObject();
		int bottom = overlay.getLayoutParams().height, height = drawer.getLayoutParams().height;
		assertFalse(overlay.getVisibility() == View.VISIBLE);
		d._activity.getObject().findViewWithTag("lbmenu").performClick();
		waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
		// Open position: the drawer's top sits at bottom minus its height less 8 dp; with bottom
		// 1920, height 600 and density 2 that is 1920 - (600 - 16) = 1336.
		assertEquals(bottom - (height - (int) (8 * d.getResources().getDisplayMetrics().density)), ((BALayout.LayoutParams) drawer.getLayoutParams()).top);
		overlay.performClick();
		waitUntil(() -> overlay.getVisibility() != View.VISIBLE);
		assertEquals(bottom, ((BALayout.LayoutParams) drawer.getLayoutParams()).top);
		overlay.performClick();
		advance(100);
		assertFalse(overlay.getVisibility() == View.VISIBLE);
	}

	@Test
	public void bookingOpensTheChatPage() throws Exception {
		dashboard d = startApp();
		((View) d._pnlbottom.getObject()).findViewWithTag("lbbooking").performClick();
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// Only the chat page's URL prefix is fixed; the rest of the address is not checked.
		assertTrue(i.getDataString().startsWith("https://www.tidio.com/talk/"));
	}

	@Test
	public void donateOpensMakeDonationAndClosesTheDashboard() throws Exception {
		dashboard d = startApp();
		((View) d._pnlbottom.getObject()).findViewWithTag("lbdonate").performClick();
		// The dashboard is expected to finish itself when opening make_donation, so the test waits
		// for that before taking the next screen.
		waitUntil(d::isFinishing);
		make_donation m = openNext(make_donation.class);
		waitUntil(() -> m._activity != null);
		assertEquals("MTN", ((TextView) m._activity.getObject().findViewWithTag("radiomtnbtn")).getText().toString());
	}

	@Test
	public void sendNotificationOpensItsScreenAndClosesTheDashboard() throws Exception {
		dashboard d = startApp();
		((View) d._pnlbottom.getObject()).findViewWithTag("lbsendnotification").performClick();
		waitUntil(d::isFinishing);
		sendnotification s = openNext(sendnotification.class);
		// _bftitle is set once the send-notification layout loads, and the hints come from its
		// text fields.
		waitUntil(() -> s._bftitle != null);
		assertEquals("Title", s._bftitle._textfield.getHint().toString());
		assertEquals("Message", s._bfmessage._textfield.getHint().toString());
	}
}
