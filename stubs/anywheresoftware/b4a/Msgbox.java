/*
 * Stand-in for B4A's Msgbox: keeps the open message boxes so that a pause can close them.
 */
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void register(Dialog d) {
		open.add(d);
	}
	public static void dismiss(boolean all) {
		isDismissing = true;
		for (Dialog d : open)
			d.dismiss();
		open.clear();
	}
}
