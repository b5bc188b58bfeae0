/* Stand-in for the BCTextEngine library class, written for this project from its callers: turns [color=...] and [b] BBCode into styled text. */
package com.zenrezo.ledmusic;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bctextengine {
	/**
	 * Tags other than color and b, such as [i] or [u], stay in the text as written in this stub,
	 * while BCTextEngine styles them.
	 */
	private static final Pattern TAG = Pattern.compile("\\[(/?)(color|b)(?:=([^\\]]*))?\\]", Pattern.CASE_INSENSITIVE);
	public BA ba;

	public void _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = ba;
	}
	public CharSequence _parse(String bbcode) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		ArrayList<Object[]> open = new ArrayList<Object[]>();
		Matcher m = TAG.matcher(bbcode);
		int last = 0;
		while (m.find()) {
			sb.append(bbcode, last, m.start());
			last = m.end();
			String name = m.group(2).toLowerCase(BA.cul);
			if (m.group(1).length() == 0) {
				open.add(new Object[] {name, m.group(3), sb.length()});
				continue;
			}
			for (int i = open.size() - 1; i >= 0; i--)
				if (open.get(i)[0].equals(name)) {
					Object[] o = open.remove(i);
					Object span;
					try {
						span = name.equals("b") ? new StyleSpan(Typeface.BOLD) : new ForegroundColorSpan(Color.parseColor(((String) o[1]).trim()));
					} catch (RuntimeException e) {
						break;
					}
					sb.setSpan(span, (Integer) o[2], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
		}
		return sb.append(bbcode, last, bbcode.length());
	}
}
