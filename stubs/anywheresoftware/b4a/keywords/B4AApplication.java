/*
 * Stand-in for B4A's Application keyword: the label and version from the manifest.
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getLabelName() {
		Context c = BA.applicationContext;
		return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
	}
	public static String getVersionName() {
		try {
			Context c = BA.applicationContext;
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
