/*
 * Tests the now-playing poll. Each step moves the main looper's clock 3 s so that a poll is due,
 * then waits on the dashboard's static new-title or new-artist field, then checks the labels and
 * notification id 1. Between polls, setNowPlaying rewrites the served data file, so the next
 * answer carries the new track.
 */
package com.zenrezo.ledmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The t timer's poll of the station's now-playing track. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest extends AppHarness {
	/**
	 * Robolectric's shadow of this manager records what the app posts, so the tests read the
	 * notifications back through it.
	 */
	private final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

	private static void poll(String title) throws Exception {
		advance(3000);
		// The wait is on the static field rather than the label, because the field marks that the
		// answer has been handled.
		waitUntil(() -> dashboard._newtitle.equals(title));
	}
	private static String track(dashboard d) {
		return d._lbtrack._lbltext.getText().toString().trim();
	}
	private String notified() {
		return shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void aTrackWhoseArtistAndTitleBothChangeIsNotifiedAndShown() throws Exception {
		dashboard d = startApp();
		// The first poll returns the track already shown at start, and that track is notified too.
		poll("Morning Praise");
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("channel_4", n.getChannelId());
		assertNotNull(nm.getNotificationChannel("channel_4"));
		assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("channel_4").getImportance());
		assertEquals("Now Playing", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Example Choir - Morning Praise", notified());
		setNowPlaying("Sample Singers", "Evening Hymn");
		poll("Evening Hymn");
		assertEquals("Sample Singers - Evening Hymn", notified());
		// One notification after two tracks: each change replaces id 1 instead of adding a new
		// notification.
		assertEquals(1, shadowOf(nm).size());
		assertEquals("Sample Singers", d._lbartist.getText());
		assertEquals("Evening Hymn", track(d));
	}

	@Test
	public void aChangeOfTheTitleOrTheArtistAloneIsNotifiedAndShown() throws Exception {
		dashboard d = startApp();
		poll("Morning Praise");
		setNowPlaying("Example Choir", "Other Song");
		poll("Other Song");
		assertEquals("Example Choir - Other Song", notified());
		assertEquals("Other Song", track(d));
		setNowPlaying("Other Choir", "Other Song");
		// Only the artist changes here, and the title field already holds the awaited title, so
		// the wait is on the artist field instead.
		advance(3000);
		waitUntil(() -> dashboard._newartist.equals("Other Choir"));
		assertEquals("Other Choir - Other Song", notified());
		assertEquals("Other Choir", d._lbartist.getText());
	}

	@Test
	public void aFailedPollShowsTheConnectionMessage() throws Exception {
		dashboard d = startApp();
		// The server stops only after startup, so the next poll is the first request to fail.
		server.stop();
		advance(3000);
		waitUntil(() -> track(d).equals("Please Check your Internet Connection"));
		assertFalse(d._lbartist.getVisible());
	}
}
