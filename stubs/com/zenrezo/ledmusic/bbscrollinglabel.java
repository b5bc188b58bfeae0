/* Stand-in for the BBScrollingLabel library class, written for this project from its callers: a one-line label showing parsed BBCode, scrolling as a marquee when too wide. */
package com.zenrezo.ledmusic;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class bbscrollinglabel {
	public BA ba;
	public String _eventname;
	public String _text = "";
	public bctextengine _engine;
	public TextView _lbltext;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base)).LoadLayout("BBScrollingLabel", ba);
		_lbltext = (TextView) ((View) base).findViewWithTag("lbltext");
		_lbltext.setSingleLine(true);
		_lbltext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_lbltext.setMarqueeRepeatLimit(-1);
		_lbltext.setHorizontallyScrolling(true);
		_lbltext.setSelected(true);
	}
	public void _settextengine(bctextengine engine) {
		_engine = engine;
	}
	public void _settext(String bbcode) {
		_text = bbcode;
		_lbltext.setText(_engine == null ? bbcode : _engine._parse(bbcode));
	}
	public String _gettext() {
		return _text;
	}
}
