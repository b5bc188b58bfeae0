/* Stand-in for the B4XFloatTextField library class, written for this project from its callers: an EditText filling the base, hinted with the designer text. */
package com.zenrezo.ledmusic;

import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield {
	public BA ba;
	public String _eventname;
	public EditText _textfield;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		ViewGroup b = (ViewGroup) base;
		_textfield = new EditText(b.getContext());
		_textfield.setHint(lbl.getText());
		b.addView(_textfield, new BALayout.LayoutParams(0, 0, -1, -1));
	}
	public String _gettext() {
		return _textfield.getText().toString();
	}
	public void _settext(String text) {
		_textfield.setText(text);
	}
}
