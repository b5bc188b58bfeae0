/* Stand-in for the CircleTrimmer library class, written for this project from its callers: a dial set by touch, 0 to 100 clockwise from 12 o'clock, raising <event>_changevalue. */
package b4a.example;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class circletrimmer {
	public BA ba;
	public String _eventname;
	public int _value;
	public View _dial;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		final ViewGroup b = (ViewGroup) base;
		final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(Common.DipToCurrent(4));
		_dial = new View(b.getContext()) {
			@Override
			protected void onDraw(Canvas c) {
				float s = p.getStrokeWidth(), r = Math.min(getWidth(), getHeight()) / 2f - s;
				RectF o = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
				p.setColor(Color.GRAY);
				c.drawOval(o, p);
				p.setColor(Color.rgb(151, 218, 153));
				c.drawArc(o, -90, _value * 3.6f, false, p);
			}
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				if (e.getAction() != MotionEvent.ACTION_DOWN && e.getAction() != MotionEvent.ACTION_MOVE)
					return true;
				double a = Math.toDegrees(Math.atan2(e.getX() - getWidth() / 2f, getHeight() / 2f - e.getY()));
				_value = Math.max(0, Math.min(100, (int) Math.round((a < 0 ? a + 360 : a) / 3.6)));
				invalidate();
				ba.raiseEventFromUI(circletrimmer.this, _eventname + "_changevalue", _value);
				return true;
			}
		};
		b.addView(_dial, new BALayout.LayoutParams(0, 0, -1, -1));
	}
}
