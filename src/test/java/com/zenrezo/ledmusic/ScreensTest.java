/*
 * Checks where each screen's designer script puts its views. A test opens a screen, in some cases
 * under a screen-size qualifier, finds views by tag, and compares their BALayout.LayoutParams with
 * the script's formula recomputed here. The expected values use the same arithmetic as the layout
 * (integer halves of sizes, a share of the root's height or width, then truncation to int), so
 * they must match to the pixel.
 */
package com.zenrezo.ledmusic;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The designer scripts as each screen loads, and the screens that open when started. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHarness {
	/**
	 * The cast holds only for views placed inside a BALayout; a tag that is not found fails with a
	 * null pointer.
	 */
	private static BALayout.LayoutParams at(ViewGroup root, String tag) {
		return (BALayout.LayoutParams) root.findViewWithTag(tag).getLayoutParams();
	}
	/** Checks that b is centred a share of the parent's height below a's centre, as the scripts place views. */
	private static void below(ViewGroup root, String a, String b, double share) {
		BALayout.LayoutParams pa = at(root, a), pb = at(root, b);
		// Worked example: a at top 100 with height 40, share 0.22 of a root 800 high, and b 60
		// high gives 100 + 20 + 176 - 30 = 266 for b's top. The tag b is the assertion message, so
		// it names the view that is off.
		assertEquals(b, (int) (pa.top + pa.height / 2 + share * root.getLayoutParams().height - pb.height / 2), pb.top);
	}
	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void dashboardTakesTheSmallScreenVariant() throws Exception {
		ViewGroup root = openDashboard()._activity.getObject();
		// panel3 is placed from the root alone, with its centre at 0.21 of the height, and
		// btnshare is chained below it.
		assertEquals((int) (0.21 * root.getLayoutParams().height - at(root, "panel3").height / 2), at(root, "panel3").top);
		below(root, "panel3", "btnshare", 0.22);
		below(root, "lbtrack", "circletrimmer1", 0.15);
	}

	@Test
	@Config(qualifiers = "w340dp-h460dp")
	public void dashboardTakesTheMiddleScreenVariant() throws Exception {
		ViewGroup root = openDashboard()._activity.getObject();
		// In this variant the chain runs from lbtrack to label2, with panel2 and circletrimmer1
		// both placed below label2.
		below(root, "lbtrack", "label2", 0.04);
		below(root, "label2", "panel2", 0.01);
		below(root, "label2", "circletrimmer1", 0.1);
	}

	@Test
	@Config(qualifiers = "w460dp-h640dp")
	public void dashboardTakesTheLargeScreenVariant() throws Exception {
		ViewGroup root = openDashboard()._activity.getObject();
		below(root, "panel3", "btnshare", 0.19);
		below(root, "lbtrack", "circletrimmer1", 0.17);
		// AutoScale at rate 0.3: 1 + 0.3 x ((460 + 640) / 750 - 1), on the designer's 100dip.
		float density = root.getResources().getDisplayMetrics().density;
		// Worked example: (460 + 640) / 750 = 1.4667, so the scale is 1 + 0.3 x 0.4667 = 1.14, and
		// a 100dip width at density 1 becomes 114 px. The tolerance of 1 absorbs the script's
		// rounding.
		assertEquals((int) (100 * density) * (1 + 0.3 * ((460 + 640) / 750.0 - 1)), at(root, "btnshare").width, 1);
	}

	@Test
	public void welcomeCentresItsImage() throws Exception {
		launch();
		ViewGroup root = main.mostCurrent._activity.getObject();
		BALayout.LayoutParams p = at(root, "imageview1");
		assertEquals((int) (0.5 * root.getLayoutParams().height - p.height / 2), p.top);
		assertEquals((int) (0.5 * root.getLayoutParams().width - p.width / 2), p.left);
	}

	@Test
	public void menuOpensWithItsScriptedLayout() throws Exception {
		// launch runs first, so main and the starter service exist before menu is built.
		launch();
		Robolectric.buildActivity(menu.class).setup();
		waitUntil(() -> menu.mostCurrent._activity != null);
		ViewGroup root = menu.mostCurrent._activity.getObject();
		BALayout.LayoutParams p = at(root, "imageview4");
		assertEquals((int) (0.7 * root.getLayoutParams().width - p.width / 2), p.left);
		assertEquals((int) (0.25 * root.getLayoutParams().height - p.height / 2), p.top);
		BALayout.LayoutParams radio = at(root, "btnradion");
		assertEquals((int) (0.4 * root.getLayoutParams().height - radio.height / 2), radio.top);
		// booking and connect each sit a fifth of the root's height below the view before them.
		below(root, "btnradion", "btnbooking", 0.2);
		below(root, "btnbooking", "btnconnect", 0.2);
		assertEquals("Radio", ((TextView) root.findViewWithTag("btnradion")).getText().toString());
	}

	@Test
	public void makeDonationsSpacesItsChoicesByTheHeight() throws Exception {
		launch();
		Robolectric.buildActivity(make_donation.class).setup();
		waitUntil(() -> make_donation.mostCurrent._activity != null);
		ViewGroup root = make_donation.mostCurrent._activity.getObject();
		int h = root.getLayoutParams().height;
		BALayout.LayoutParams mtn = at(root, "radiomtnbtn"), one = at(root, "radiobutton1"), two = at(root, "radiobutton2");
		// The choices are spaced along x by shares of the height h, not the width: with h at 800,
		// mtn's centre is at 80 and each next centre lies 120 further right.
		assertEquals((int) (0.1 * h - mtn.width / 2), mtn.left);
		assertEquals((int) (mtn.left + mtn.width / 2 + h * 0.15 - one.width / 2), one.left);
		assertEquals((int) (one.left + one.width / 2 + h * 0.15 - two.width / 2), two.left);
	}

	@Test
	public void donationStepsOpenWithTheirLayouts() throws Exception {
		launch();
		Robolectric.buildActivity(daildonation.class).setup();
		Robolectric.buildActivity(finaldonation.class).setup();
		// Both steps are built before waiting, so one wait covers both layouts.
		waitUntil(() -> daildonation.mostCurrent._activity != null && finaldonation.mostCurrent._activity != null);
		assertEquals("Dial to donate", ((TextView) daildonation.mostCurrent._activity.getObject().findViewWithTag("lbtitle")).getText().toString());
		assertEquals("Thank you", ((TextView) finaldonation.mostCurrent._activity.getObject().findViewWithTag("lbtitle")).getText().toString());
	}
}
