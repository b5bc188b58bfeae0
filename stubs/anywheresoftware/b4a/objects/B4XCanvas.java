/*
 * Stand-in for B4A's B4XCanvas: a bitmap the size of a view, shown as its background.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
	public Canvas canvas;
	public Bitmap bitmap;
	private View target;

	public void Initialize(B4XViewWrapper view) {
		target = (View) view.getObject();
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
	}
	public void ClearRect() {
		bitmap.eraseColor(Color.TRANSPARENT);
	}
	public void Invalidate() {
		target.invalidate();
	}
}
