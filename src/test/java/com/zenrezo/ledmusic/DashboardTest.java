/*
 * Drives the dashboard the way a person would: each test starts the app against the loopback
 * station server, then clicks views, sends touches or pauses and resumes the activity, and reads
 * the activity's generated fields directly. Timers only run when a test moves the main looper's
 * clock with advance. HTTP answers come from other threads, so each later state is awaited with
 * waitUntil instead of being asserted at once. The bitmap checks compare pixels and generation
 * ids, which rely on the native graphics mode.
 */
package com.zenrezo.ledmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest extends AppHarness {
	@Test
	public void createShowsTabsListsVersionAndNowPlaying() throws Exception {
		// startApp returns only once play is enabled, the artist is shown and both lists have
		// rows, so the checks below read settled state.
		dashboard d = startApp();
		assertEquals("LED MUSIC V - 1.0", d._lbversion.getText());
		assertEquals(4, d._astabmenu1._tabs.size());
		assertTrue(d._pnhome.getVisible());
		assertFalse(d._pntv.getVisible() || d._pnmusic.getVisible() || d._pnnotification.getVisible());
		assertEquals(Arrays.asList("Live Worship Session", "Praise Night"), rows(d._cvtv));
		assertEquals(Arrays.asList("Grace Song | Example Choir", "Hallelujah | Sample Singers"), rows(d._cvaudio));
		assertTrue(d._label1.getVisible());
		assertEquals("Example Choir", d._lbartist.getText());
		assertEquals("Morning Praise", d._lbtrack._lbltext.getText().toString().trim());
		// _gettext gives the label's markup with its colour tags and spaces kept, while the line
		// above reads the shown text with the tags gone and trimmed.
		assertEquals(" [color=white]Morning Praise [/color]", d._lbtrack._gettext());
	}

	@Test
	public void playStaysOffAndAToastShowsWhenTheStreamCannotBeReached() throws Exception {
		// launch runs before the stop so that main starts normally, and only the dashboard's
		// requests meet a closed port.
		launch();
		server.stop();
		// openDashboard only waits for the play view to exist, not for it to be enabled, so it
		// returns even though every request fails.
		dashboard d = openDashboard();
		waitUntil(() -> "Sorry, Unable to Connect.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(d._lbplay.getEnabled());
		assertFalse(d._label1.getVisible());
		assertEquals(0, d._cvtv._panel.getChildCount());
	}

	@Test
	public void notificationTabListsTheTableRowsByDate() throws Exception {
		// insertNotification opens the database read-write without the create flag, so the file
		// must exist first, which launch is relied on to ensure; the rows go in before the
		// dashboard opens, so it reads them.
		launch();
		// The later row goes in first, so the expected order shows the rows are sorted by date
		// rather than kept in insertion order.
		insertNotification("Later news", "b", "2026-02-01");
		insertNotification("Early news", "a", "2026-01-01");
		dashboard d = openDashboard();
		assertEquals(Arrays.asList("Early news | 2026-01-01", "Later news | 2026-02-01"), rows(d._cvnotification));
	}

	@Test
	public void playAndPauseSwapTheLabelsAndMoveTheWave() throws Exception {
		dashboard d = startApp();
		assertFalse(dashboard._player1.IsPlaying());
		// The wave sub sleeps 5 s, lowers the amplitude, sleeps 1 s and raises it.
		advance(5000);
		assertEquals(0.01f, d._siriv._amplitude, 0);
		advance(1000);
		assertEquals(0.8f, d._siriv._amplitude, 0);
		d._lbplay.getObject().performClick();
		waitUntil(() -> dashboard._player1.IsPlaying());
		assertFalse(d._lbplay.getVisible());
		assertTrue(d._lbpauce.getVisible());
		// getGenerationId changes whenever the bitmap's pixels change, so an unchanged id after
		// the clock moves means nothing was drawn.
		Bitmap wave = d._canvas1.bitmap;
		int before = wave.getGenerationId();
		advance(100);
		assertNotEquals(before, wave.getGenerationId());
		d._lbpauce.getObject().performClick();
		waitUntil(() -> !dashboard._player1.IsPlaying());
		assertTrue(d._lbplay.getVisible());
		assertFalse(d._lbpauce.getVisible());
		int stopped = wave.getGenerationId();
		advance(100);
		// The same 100 ms after pause leaves the id as it was, so drawing stops together with
		// playback.
		assertEquals(stopped, wave.getGenerationId());
	}

	@Test
	public void turningTheDialSetsTheVolume() throws Exception {
		dashboard d = startApp();
		View dial = d._circletrimmer1._dial;
		float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Straight below the centre is half way round: 50.
		dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy + 10, 0));
		// The volume read back is the dial value over 100, so 50 gives 0.5 and 75 gives 0.75. Both
		// are exact binary fractions, so the float comparison is exact.
		waitUntil(() -> dashboard._player1.getVolume() == 0.5f);
		// Left of the centre is three quarters round: 75.
		dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cx - 10, cy, 0));
		waitUntil(() -> dashboard._player1.getVolume() == 0.75f);
	}

	@Test
	public void tabsShowTheirPanels() throws Exception {
		dashboard d = startApp();
		View[] panels = {d._pnhome.getObject(), d._pntv.getObject(), d._pnmusic.getObject(), d._pnnotification.getObject()};
		// Home is shown at start, so it is visited last: showing it again proves that a click also
		// hides the previous tab's panel.
		for (int tab : new int[] {1, 2, 3, 0}) {
			d._astabmenu1._tabs.get(tab).performClick();
			waitUntil(() -> panels[tab].getVisibility() == View.VISIBLE);
			for (int i = 0; i < 4; i++)
				assertEquals(i == tab, panels[i].getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void tabIconsDifferAndEachListStartsBelowTheHeader() throws Exception {
		dashboard d = startApp();
		java.util.Set<String> icons = new java.util.HashSet<String>();
		for (android.widget.ImageView tab : d._astabmenu1._tabs) {
			Bitmap b = ((BitmapDrawable) tab.getDrawable()).getBitmap();
			int[] pixels = new int[b.getWidth() * b.getHeight()];
			b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
			// Each icon's whole pixel array, as a string, is a set key, so two identical icons
			// would collapse into one entry and fail the size check.
			icons.add(Arrays.toString(pixels));
		}
		assertEquals(4, icons.size());
		int[] at = new int[2];
		int header = 0;
		for (String tag : new String[] {"imageview1", "lbmenu"}) {
			View v = d._activity.getObject().findViewWithTag(tag);
			v.getLocationInWindow(at);
			// at[1] is the view's top in window pixels, so header ends up as the lowest bottom
			// edge of the two header views.
			header = Math.max(header, at[1] + v.getHeight());
		}
		for (b4a.example3.customlistview list : new b4a.example3.customlistview[] {d._cvtv, d._cvaudio, d._cvnotification}) {
			((View) list._asview().getObject()).getLocationInWindow(at);
			assertTrue(at[1] >= header);
		}
	}

	private static int shown(dashboard d) {
		// The colour of one pixel near the image's corner tells the banners apart.
		return ((BitmapDrawable) d._imageslider1._image.getDrawable()).getBitmap().getPixel(5, 5);
	}

	@Test
	public void bannerSliderShowsTheNextBannerEachTickAndWraps() throws Exception {
		dashboard d = startApp();
		int first = shown(d);
		// A pause and resume alone moves the slider to the next banner; that is the first change
		// awaited below.
		controller.pause().resume();
		waitUntil(() -> shown(d) != first);
		int[] colours = new int[4];
		for (int i = 0; i < 4; i++) {
			// Each pass waits for a colour other than the last one read. The first pass compares
			// with 0, so it just reads the banner that the resume brought.
			final int seen = i == 0 ? 0 : colours[i - 1];
			if (i > 0)
				advance(4000);
			waitUntil(() -> shown(d) != seen);
			colours[i] = shown(d);
		}
		assertTrue(Color.green(colours[0]) > 150 && Color.red(colours[0]) < 50);
		assertTrue(Color.blue(colours[1]) > 200 && Color.red(colours[1]) < 50);
		assertTrue(Color.red(colours[2]) > 200 && Color.green(colours[2]) < 50);
		// Three different banners, then the fourth tick shows the first one again, so the slider
		// wraps after the last banner.
		assertEquals(colours[0], colours[3]);
	}

	@Test
	public void resumeRefreshesTheTrackShowsTheNextBannerAndKeepsTheSliderRunning() throws Exception {
		dashboard d = startApp();
		String track = d._lbtrack._gettext();
		int banner = shown(d);
		assertTrue(dashboard._timer1.getEnabled());
		controller.pause();
		assertEquals(null, dashboard.mostCurrent);
		controller.resume();
		waitUntil(() -> shown(d) != banner);
		assertTrue(dashboard._timer1.getEnabled());
		assertEquals(track, d._lbtrack._gettext());
		// Worked example: " [color=white]Morning Praise [/color]" loses both tags and becomes "
		// Morning Praise ", which trims to the shown "Morning Praise".
		assertEquals(track.replaceAll("\\[/?color[^]]*]", "").trim(), d._lbtrack._lbltext.getText().toString().trim());
		int next = shown(d);
		// A second pause and resume must again bring a new banner and leave the timer on, so
		// resuming also works after the first time.
		controller.pause().resume();
		waitUntil(() -> shown(d) != next);
		assertTrue(dashboard._timer1.getEnabled());
	}
}
