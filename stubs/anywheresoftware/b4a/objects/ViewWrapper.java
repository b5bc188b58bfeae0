/*
 * Stand-in for B4A's ViewWrapper: a view's place and size in its BALayout parent, and its state.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private static BALayout.LayoutParams params(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		return new BALayout.LayoutParams(v.getLeft(), v.getTop(), p == null ? v.getWidth() : p.width, p == null ? v.getHeight() : p.height);
	}
	private static int size(View v, boolean width) {
		int s = width ? params(v).width : params(v).height;
		return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
	}
	static void place(View v, int left, int top, int width, int height) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null || p instanceof BALayout.LayoutParams)
			p = new BALayout.LayoutParams(left, top, width, height);
		p.width = width;
		p.height = height;
		v.setLayoutParams(p);
	}
	public int getLeft() {
		return params(getObject()).left;
	}
	public int getTop() {
		return params(getObject()).top;
	}
	public int getWidth() {
		return size(getObject(), true);
	}
	public int getHeight() {
		return size(getObject(), false);
	}
	public void setLeft(int left) {
		place(getObject(), left, getTop(), params(getObject()).width, params(getObject()).height);
	}
	public void setTop(int top) {
		place(getObject(), getLeft(), top, params(getObject()).width, params(getObject()).height);
	}
	public void setWidth(int width) {
		place(getObject(), getLeft(), getTop(), width, params(getObject()).height);
	}
	public void setHeight(int height) {
		place(getObject(), getLeft(), getTop(), params(getObject()).width, height);
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public boolean getEnabled() {
		return getObject().isEnabled();
	}
	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}
}
