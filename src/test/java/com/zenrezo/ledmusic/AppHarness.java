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
	/** Lets the calls still running end and handles their answers. */
	public static void settle() throws InterruptedException {
		okhttp3.Dispatcher calls = httputils2service.client.dispatcher();
		// An answer's handler may start the next call, so none may run before the looper is idled nor after.
		waitUntil(() -> {
			boolean none = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
			shadowOf(Looper.getMainLooper()).idle();
			return none && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
		});
	}
	/** Settles, so that no call reaches the next test. */
	@After
	public void stopServer() throws InterruptedException {
		try {
			settle();
		} finally {
			server.stop();
			System.clearProperty("ledmusic.station");
		}
	}
	/** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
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
	public static org.robolectric.android.controller.ActivityController<dashboard> controller;

	/** The host's part: launches main and creates the started starter service. */
	public static void launch() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Robolectric.buildService(starter.class).create();
		waitUntil(() -> main.mostCurrent != null && main.mostCurrent._activity != null);
	}
	/** Then opens the activity that main starts. */
	public static dashboard openDashboard() throws Exception {
		if (main.mostCurrent == null)
			launch();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		controller = Robolectric.buildActivity(dashboard.class, next).setup();
		waitUntil(() -> dashboard.mostCurrent != null && dashboard.mostCurrent._lbplay.getObject() != null);
		return dashboard.mostCurrent;
	}
	/** Adds a row to the app's notification table. */
	public static void insertNotification(String title, String description, String date) {
		android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
			RuntimeEnvironment.getApplication().getFilesDir() + "/notification.db", null, 0);
		db.execSQL("INSERT INTO Notification (TITLE, DESCRIPTION, DATE) VALUES (?, ?, ?)", new Object[] {title, description, date});
		db.close();
	}
	/** Opens the dashboard and waits until the player is ready and both lists have their rows. */
	public static dashboard startApp() throws Exception {
		dashboard d = openDashboard();
		waitUntil(() -> d._lbplay.getEnabled() && d._lbartist.getText().length() > 0
			&& d._cvtv._panel.getChildCount() > 0 && d._cvaudio._panel.getChildCount() > 0);
		return d;
	}
	/** Lets the clock run, as the timers see it. */
	public static void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}
	/** Changes the station's now-playing track in the served data file. */
	public void setNowPlaying(String artist, String title) throws Exception {
		org.json.JSONObject d = new org.json.JSONObject(new String(Files.readAllBytes(data.toPath()), "UTF-8"));
		d.put("nowplaying", new org.json.JSONObject().put("artist", artist).put("title", title));
		Files.write(data.toPath(), d.toString().getBytes("UTF-8"));
	}
	/** Starts the activity that the app asked for last. */
	public static <T extends android.app.Activity> T openNext(Class<T> c) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		org.junit.Assert.assertEquals(c.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(c, next).setup().get();
	}
}
