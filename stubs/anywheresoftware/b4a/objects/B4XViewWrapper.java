/*
 * Stand-in for B4A's B4XViewWrapper and XUI: the cross-platform view calls the app makes, on top of
 * ViewWrapper's place, size and visibility.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.io.InputStream;

public class B4XViewWrapper extends ViewWrapper<View> {
	public B4XViewWrapper getParent() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), getObject().getParent());
	}
	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, (ViewGroup) getObject());
	}
	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		getObject().setBackground(d);
	}
	/** The new visibility shows at once; the fade time is not played. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}
	/** The view takes its new place at once; the move time is not played. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		place(getObject(), left, top, width, height);
	}

	public static class XUI {
		public static final int Color_White = Color.WHITE;

		public static int Color_ARGB(int a, int r, int g, int b) {
			return Color.argb(a, r, g, b);
		}
		/** A panel whose click raises event_click. */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			BALayout p = new BALayout(ba.context);
			LayoutBuilder.clickable(ba, p, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
		}
		public static Bitmap LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws Exception {
			Bitmap b;
			try (InputStream in = Common.File.open(dir, file)) {
				b = BitmapFactory.decodeStream(in);
			}
			if (keepRatio) {
				float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
				width = Math.max(1, Math.round(b.getWidth() * r));
				height = Math.max(1, Math.round(b.getHeight() * r));
			}
			return Bitmap.createScaledBitmap(b, width, height, true);
		}
	}
}
