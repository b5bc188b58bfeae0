/*
 * Stand-in for B4A's layout loader, written for this project: inflates res/layout/<name>.xml into
 * the parent, binds each tagged view to the module's field of that name, wires <name>_click and
 * runs the layout's designer script.
 */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;
		ViewWrapperAndAnchor(View v) {
			vw = AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), v);
		}
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** B4A's AutoScale: 1 + rate x ((width + height) in dip / (320 + 430) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<View> w = v.vw;
			w.setLeft((int) (w.getLeft() * f));
			w.setTop((int) (w.getTop() * f));
			w.setWidth((int) (w.getWidth() * f));
			w.setHeight((int) (w.getHeight() * f));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}
	public static void clickable(final BA ba, View v, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// Only the click event is wired, and it is named from the tag; B4A wires each event of the
		// view under the designer's EventName.
		if (eventName.length() > 0 && ba.subExists(event))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEventFromUI(view, event);
				}
			});
	}
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		name = name.toLowerCase(BA.cul);
		int first = parent.getChildCount();
		int id = parent.getResources().getIdentifier(name, "layout", BA.applicationContext.getPackageName());
		LayoutInflater.from(parent.getContext()).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			collect(parent.getChildAt(i), views);
		for (String tag : views.keySet())
			bind(ba, tag, views.get(tag).vw.getObject());
		runScript(ba.packageName + ".designerscripts.LS_" + name, views, parent);
	}
	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getTag() != null)
			views.put(v.getTag().toString().toLowerCase(BA.cul), new ViewWrapperAndAnchor(v));
		if (v instanceof BALayout)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, String name, View v) throws Exception {
		Field f = null;
		if (ba.activity != null)
			try {
				f = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
		if (f == null) {
			clickable(ba, v, name);
			return;
		}
		Class<?> type = f.getType();
		Object value = type.getDeclaredConstructor().newInstance();
		Method create = null;
		for (Method m : type.getMethods())
			if (m.getName().equals("_designercreateview"))
				create = m;
		if (create != null) {
			type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(value, ba, ba.activity, name);
			TextView label = new TextView(v.getContext());
			label.setText(v.getContentDescription());
			// The props map is empty here, where B4A passes the custom view's designer properties.
			create.invoke(value, v, AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), label),
				AbsObjectWrapper.ConvertToWrapper(new Map(), new Map.MyMap()));
		} else {
			((AbsObjectWrapper<Object>) value).setObject(v);
			clickable(ba, v, name);
		}
		f.set(ba.activity, value);
	}
	/** Runs LS_<w>x<h>_<scale> nearest the screen's size in dip, else LS_general. */
	private static void runScript(String cls, LinkedHashMap<String, ViewWrapperAndAnchor> views, ViewGroup parent) throws Exception {
		Class<?> c;
		try {
			c = Class.forName(cls);
		} catch (ClassNotFoundException e) {
			return;
		}
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		float w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
		Method best = null;
		double distance = Double.MAX_VALUE;
		Pattern p = Pattern.compile("LS_(\\d+)x(\\d+)_([\\d.]+)");
		for (Method m : c.getMethods()) {
			Matcher mt = p.matcher(m.getName());
			if (mt.matches()) {
				double d = Math.abs(Integer.parseInt(mt.group(1)) - w) + Math.abs(Integer.parseInt(mt.group(2)) - h);
				if (d < distance) {
					distance = d;
					best = m;
				}
			}
		}
		if (best == null)
			best = c.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		ViewWrapper<View> pw = AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), parent);
		best.invoke(null, views, pw.getWidth(), pw.getHeight(), BALayout.getDeviceScale());
	}
}
