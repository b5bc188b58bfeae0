/* Stand-in for the ASTabMenu library class, written for this project from its callers: a row of equal-width icon tabs whose taps raise <event>_tabclick. */
package com.zenrezo.ledmusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class astabmenu {
	public BA ba;
	public String _eventname;
	public ViewGroup _base;
	public ArrayList<ImageView> _tabs = new ArrayList<ImageView>();

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_eventname = eventName.toLowerCase(BA.cul);
	}
	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_base = (ViewGroup) base;
	}
	public void _addtab(int color, String text, Bitmap icon, String tag) {
		ImageView iv = new ImageView(_base.getContext());
		iv.setBackgroundColor(color);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		iv.setImageBitmap(icon != null ? icon : _fonttobitmap(text, false, 14, Color.WHITE));
		final int index = _tabs.size();
		iv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEventFromUI(astabmenu.this, _eventname + "_tabclick", index);
			}
		});
		_tabs.add(iv);
		_base.addView(iv);
		B4XViewWrapper b = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		int w = b.getWidth() / _tabs.size(), h = b.getHeight();
		for (int i = 0; i < _tabs.size(); i++)
			_tabs.get(i).setLayoutParams(new BALayout.LayoutParams(i * w, 0, w, h));
	}
	public Bitmap _fonttobitmap(String text, boolean materialIcons, float fontSize, int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Without Material icons the code points are FontAwesome's, from the font in the app's assets.
		p.setTypeface(materialIcons ? Typeface.DEFAULT : Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf"));
		p.setColor(color);
		p.setTextSize(fontSize * Common.Density);
		Paint.FontMetrics fm = p.getFontMetrics();
		float tw = p.measureText(text), th = fm.descent - fm.ascent;
		int size = Math.max(1, (int) Math.ceil(Math.max(tw, th)));
		Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		new Canvas(bmp).drawText(text, (size - tw) / 2, (size - th) / 2 - fm.ascent, p);
		return bmp;
	}
}
