package com.zenrezo.ledmusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import station.StationServer;

/** Starts the app as a person does, against the station server on loopback, in a fresh process state. */
public abstract class AppHarness {
	protected StationServer server;
	protected File data;

	@Before
	public void startServer() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, dashboard.class, sendnotification.class, menu.class, make_donation.class,
				daildonation.class, finaldonation.class, starter.class})
			for (String name : new String[] {"processBA", "mostCurrent", "isFirst", "afterFirstLayout", "previousOne", "processGlobalsRun"})
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) name.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
				}
		data = File.createTempFile("station", ".json");
		Files.copy(new File("stubs/station/station.json").toPath(), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		server = new StationServer(data, 0);
		System.setProperty("ledmusic.station", server.address());
	}
	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("ledmusic.station");
	}
	/** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean())
			throw new AssertionError("condition not reached");
	}
	/** The text of each row of a list, its labels joined with " | ". */
	public static java.util.List<String> rows(b4a.example3.customlistview list) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < list._panel.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) list._panel.getChildAt(i);
			StringBuilder b = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++)
				b.append(j > 0 ? " | " : "").append(((TextView) row.getChildAt(j)).getText());
			out.add(b.toString());
		}
		return out;
	}
	/** The host's part: launches main, creates the started starter service, opens the activity main starts. */
	public static dashboard startApp() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Robolectric.buildService(starter.class).create();
		waitUntil(() -> main.mostCurrent != null && main.mostCurrent._activity != null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Robolectric.buildActivity(dashboard.class, next).setup();
		waitUntil(() -> dashboard.mostCurrent != null && dashboard.mostCurrent._lbplay != null && dashboard.mostCurrent._lbplay.getEnabled()
			&& dashboard.mostCurrent._cvtv._panel.getChildCount() > 0 && dashboard.mostCurrent._cvaudio._panel.getChildCount() > 0);
		return dashboard.mostCurrent;
	}
}
