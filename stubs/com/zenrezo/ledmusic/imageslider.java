/* Stand-in for the ImageSlider library class, written for this project from its callers: shows the bitmap the app returns from <event>_getimage for each next index. */
package com.zenrezo.ledmusic;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class imageslider {
	public BA ba;
	public String _eventname;
	public int _numberofimages;
	public int _currentindex = -1;
	public B4XViewWrapper _windowbase;
	public ImageView _image;

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_windowbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		_image = new ImageView(ba.context);
		_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		((BALayout) base).addView(_image, new BALayout.LayoutParams(0, 0, -1, -1));
	}
	public void _nextimage() {
		if (_numberofimages <= 0)
			return;
		_currentindex = (_currentindex + 1) % _numberofimages;
		final Object wrapper = ba.raiseEvent(this, _eventname + "_getimage", _currentindex);
		if (wrapper == null)
			return;
		new BA.ResumableSub() {
			// The bitmap is swapped in at once here, while the ImageSlider library slides the new
			// image in with an animation.
			public void resume(BA ba, Object[] result) {
				if (state == 0) {
					state = 1;
					Common.WaitFor("complete", ba, this, wrapper);
				} else
					_image.setImageBitmap((Bitmap) result[0]);
			}
		}.resume(ba, null);
	}
}
