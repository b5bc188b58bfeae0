/* Stand-in for the B4X CustomListView library class, written for this project from its callers: a scrolling stack of item panels whose taps raise <event>_itemclick. */
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
	public BA ba;
	public String _eventname;
	public ViewGroup _base;
	public BALayout _panel;
	public ArrayList<Object> _values = new ArrayList<Object>();
	public int _totalheight;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_base = (ViewGroup) base;
		ScrollView sv = new ScrollView(_base.getContext());
		_panel = new BALayout(_base.getContext());
		sv.addView(_panel, new FrameLayout.LayoutParams(-1, 0));
		_base.addView(sv, new BALayout.LayoutParams(0, 0, -1, -1));
	}
	public void _add(B4XViewWrapper pnl, final Object value) {
		View v = (View) pnl.getObject();
		final int index = _values.size();
		_values.add(value);
		int h = pnl.getHeight();
		_panel.addView(v, new BALayout.LayoutParams(0, _totalheight, pnl.getWidth(), h));
		_totalheight += h;
		// the ScrollView measures its child unbounded, so the minimum height is what makes it tall
		_panel.setMinimumHeight(_totalheight);
		_panel.getLayoutParams().height = _totalheight;
		_panel.requestLayout();
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ba.raiseEventFromUI(customlistview.this, _eventname + "_itemclick", index, value);
			}
		});
	}
	public B4XViewWrapper _asview() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
	}
}
