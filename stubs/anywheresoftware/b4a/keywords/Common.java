/*
 * Stand-in for B4A's Common keywords, written for this project from its callers: units, waits and
 * sleeps of resumable subs, activity starts, toasts, message boxes and the File helpers.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Common {
	public static final Object Null = null;
	public static final boolean False = false;
	/**
	 * Density stays 1 unless set, so DipToCurrent returns the dip value unchanged; in B4A it is
	 * the device's scale, and 10 dip gives 20 pixels where the scale is 2.
	 */
	public static float Density = 1;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}
	private static int activitySize(BA ba, boolean x) {
		if (ba.vg != null && ba.vg.getWidth() > 0)
			return x ? ba.vg.getWidth() : ba.vg.getHeight();
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return x ? dm.widthPixels : dm.heightPixels;
	}
	public static int PerXToCurrent(float p, BA ba) {
		return (int) (p / 100 * activitySize(ba, true));
	}
	public static int PerYToCurrent(float p, BA ba) {
		return (int) (p / 100 * activitySize(ba, false));
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static boolean Not(boolean b) {
		return !b;
	}
	/** B4A's text of a value: a whole number prints without decimals. */
	public static String SmartStringFormatter(String format, Object o) {
		return o instanceof Number ? BA.NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}
	/**
	 * The id and the color are ignored here; B4A shows the message in that color in its logs.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}
	public static Object LastException(BA ba) {
		return ba.getLastException();
	}
	/** The sub goes on when the event is raised by this sender (any sender when null). */
	public static void WaitFor(String event, BA ba, final BA.ResumableSub rs, Object sender) {
		event = event.toLowerCase(BA.cul);
		Object s = BA.unwrap(sender);
		if (event.equals("complete") && s instanceof BA.ResumableSub && ((BA.ResumableSub) s).completed) {
			final BA b = ba;
			final Object value = ((BA.ResumableSub) s).returnValue;
			BA.handler.post(new Runnable() {
				public void run() {
					BA.resumeSub(rs, b, new Object[] {value});
				}
			});
			return;
		}
		BA.addWait(event, ba, rs, s);
	}
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.isActivityPaused())
					return;
				BA.resumeSub(rs, ba, null);
			}
		}, ms);
	}
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		rs.completed = true;
		rs.returnValue = value;
		final Object[] w = BA.takeWait("complete", rs);
		if (w != null)
			BA.handler.post(new Runnable() {
				public void run() {
					BA.resumeSub((BA.ResumableSub) w[0], (BA) w[2], new Object[] {rs.returnValue});
				}
			});
	}
	public static void StartActivity(BA ba, Object o) {
		Activity a = ba.currentActivity();
		Context c = a != null ? a : BA.applicationContext;
		Intent i = o instanceof Intent ? (Intent) o : new Intent(c, (Class<?>) o);
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// The OK button has no listener, so no Msgbox_Result event is raised, unlike B4A's
		// MsgboxAsync.
		AlertDialog d = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message)
			.setPositiveButton("OK", null).create();
		Msgbox.register(d);
		d.show();
		return d;
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}
		public static String getDirAssets() {
			return "AssetsDir";
		}
		public static boolean Exists(String dir, String name) {
			// An asset is looked for in a folder named AssetsDir, so it reads as missing; B4A's
			// File.Exists checks the assets.
			return new java.io.File(dir, name).exists();
		}
		public static InputStream open(String dir, String name) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
		}
		/** Copies a file, from the assets too, making the target folder where it is missing. */
		public static void Copy(String dirFrom, String from, String dirTo, String to) throws java.io.IOException {
			new java.io.File(dirTo).mkdirs();
			try (InputStream in = open(dirFrom, from); OutputStream out = new FileOutputStream(new java.io.File(dirTo, to))) {
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0;)
					out.write(b, 0, n);
			}
		}
	}
}
