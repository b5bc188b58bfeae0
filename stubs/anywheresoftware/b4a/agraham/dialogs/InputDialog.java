/*
 * Stand-in for the InputDialog library's CustomLayoutDialog: a dialog around a panel that the app
 * fills when dialog_ready is raised; the button pressed comes back as dialog_result.
 */
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	public static class CustomLayoutDialog {
		private AlertDialog dialog;
		private BALayout panel;

		/** Returns the sender of this showing's dialog_ready and dialog_result events. */
		public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			final Object sender = new Object();
			panel = new BALayout(ba.context);
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					ba.raiseEventFromUI(sender, "dialog_result", which);
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setView(panel).setCancelable(cancelable)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						ba.raiseEventFromUI(sender, "dialog_result", Common.DialogResponse.CANCEL);
					}
				});
			if (positive.length() > 0)
				b.setPositiveButton(positive, l);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, l);
			if (negative.length() > 0)
				b.setNegativeButton(negative, l);
			dialog = b.create();
			Msgbox.register(dialog);
			dialog.show();
			ba.raiseEventFromUI(sender, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
			return sender;
		}
		public void SetSize(int width, int height) {
			dialog.getWindow().setLayout(width, height);
			ViewGroup.LayoutParams p = panel.getLayoutParams();
			p.width = width;
			p.height = height;
			panel.setLayoutParams(p);
		}
	}
}
