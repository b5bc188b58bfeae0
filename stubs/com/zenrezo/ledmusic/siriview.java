/* Stand-in for the SiriView library class, written for this project from its callers: animated sine waves drawn on a B4XCanvas. */
package com.zenrezo.ledmusic;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;

public class siriview {
	public BA ba;
	public int _waves;
	public B4XCanvas _canvas;
	public float _width, _height, _ratio, _amplitude, _speed, _frequency, _linewidth, _phasestep, _phase;
	public int _color;
	public boolean _running;
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!_running)
				return;
			// the phase moves by the step plus the speed each 33 ms frame
			_phase += _phasestep + _speed;
			redraw();
			BA.handler.postDelayed(this, 33);
		}
	};

	public void _initialize(BA ba, int waves) {
		this.ba = ba;
		_waves = waves;
	}
	public void _siriwavefunc(B4XCanvas canvas, float width, float height, float ratio, float amplitude, float speed, float frequency, float lineWidth, float phaseStep, int r, int g, int b, boolean start) {
		_canvas = canvas;
		_width = width;
		_height = height;
		_ratio = ratio;
		_amplitude = amplitude;
		_speed = speed;
		_frequency = frequency;
		_linewidth = lineWidth;
		_phasestep = phaseStep;
		_color = Color.rgb(r, g, b);
		redraw();
		if (start)
			_siriwave_start();
	}
	private void redraw() {
		if (_canvas == null)
			return;
		_canvas.ClearRect();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(_color);
		p.setStrokeWidth(Math.max(1, _linewidth * Common.Density));
		float mid = _height / 2;
		for (int i = 0; i < _waves; i++) {
			float amp = _amplitude * _ratio * mid * (1 - i / (float) (_waves + 1));
			Path path = new Path();
			for (float x = 0; x <= _width; x += 2) {
				float t = x / Math.max(1, _width);
				// 4t(1-t) pinches the curve to the middle line at both ends
				float y = mid + amp * 4 * t * (1 - t) * (float) Math.sin(2 * Math.PI * _frequency * t + _phase + i * 0.7);
				if (x == 0)
					path.moveTo(x, y);
				else
					path.lineTo(x, y);
			}
			_canvas.canvas.drawPath(path, p);
		}
		_canvas.Invalidate();
	}
	public void _siriwave_start() {
		if (_running)
			return;
		_running = true;
		BA.handler.post(frame);
	}
	public void _siriwave_stop() {
		_running = false;
		BA.handler.removeCallbacks(frame);
	}
	public void _siriwave_setamplitude(float a) {
		_amplitude = a;
		redraw();
	}
}
