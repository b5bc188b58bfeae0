/*
 * After scale rate 0.3 is applied and the views are scaled, imageview1 is centred on the screen.
 */
package com.zenrezo.ledmusic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_welcome {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Half the view's height is subtracted from the screen midpoint, so height 800 and view
		// height 100 give top 350.
		views.get("imageview1").vw.setTop((int)(((0.5d * height)) - ((views.get("imageview1").vw.getHeight()) / 2)));
		views.get("imageview1").vw.setLeft((int)(((0.5d * width)) - ((views.get("imageview1").vw.getWidth()) / 2)));
	}
}
