/*
 * Stand-in for B4A's ServiceHelper: an activity goes on once the starter service has been created.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public static class StarterHelper {
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** True when the starter runs; else starts it and holds the runnable until it is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean unused) {
			Class<?> starter;
			try {
				starter = Class.forName(activity.getPackageName() + ".starter");
				if (starter.getField("mostCurrent").get(null) != null)
					return true;
			} catch (Exception e) {
				return true;
			}
			waiting.add(afterStarter);
			activity.startService(new Intent(activity, starter));
			return false;
		}
		/** Called by the starter service once its Service_Create has run. */
		public static void runWaitForLayouts() {
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
