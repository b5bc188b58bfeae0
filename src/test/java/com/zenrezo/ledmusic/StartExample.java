package com.zenrezo.ledmusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part and no more. Run it with
 * mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppHarness {
	@Test
	public void start() throws Exception {
		dashboard d = startApp();
		waitUntil(() -> d._lbartist.getText().length() > 0);
		System.out.println("version: " + d._lbversion.getText());
		System.out.println("now playing: " + d._lbartist.getText() + " - " + d._lbtrack._lbltext.getText().toString().trim());
		System.out.println("tv: " + rows(d._cvtv));
		System.out.println("audio: " + rows(d._cvaudio));
		System.out.println("notifications: " + rows(d._cvnotification));
	}
}
