/*
 * Sets the scale rate to 0.3 and scales all menu views, then places them by centre point. The
 * three image views are centred at 70% of the width and at 25%, 58% and 85% of the height. The
 * three buttons are stacked vertically.
 */
package com.zenrezo.ledmusic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Centring subtracts half the view size from the target point, so width 1000 and view
		// width 200 give left 700 - 100 = 600.
		views.get("imageview4").vw.setLeft((int)(((0.7d * width)) - ((views.get("imageview4").vw.getWidth()) / 2)));
		views.get("imageview4").vw.setTop((int)(((0.25d * height)) - ((views.get("imageview4").vw.getHeight()) / 2)));
		views.get("imageview5").vw.setLeft((int)(((0.7d * width)) - ((views.get("imageview5").vw.getWidth()) / 2)));
		views.get("imageview5").vw.setTop((int)(((0.85d * height)) - ((views.get("imageview5").vw.getHeight()) / 2)));
		views.get("imageview3").vw.setLeft((int)(((0.7d * width)) - ((views.get("imageview3").vw.getWidth()) / 2)));
		views.get("imageview3").vw.setTop((int)(((0.58d * height)) - ((views.get("imageview3").vw.getHeight()) / 2)));
		// The radio button keeps its left and only gets its vertical centre at 40% of the height.
		views.get("btnradion").vw.setTop((int)(((0.4d * height)) - ((views.get("btnradion").vw.getHeight()) / 2)));
		// Reads btnradion's already-updated top, so this must run after the line above: with
		// height 1000 and buttons of height 100, the centres land at 400, 600 and 800.
		views.get("btnbooking").vw.setTop((int)(((views.get("btnradion").vw.getTop())+(views.get("btnradion").vw.getHeight()/2)+(0.2d * height)) - ((views.get("btnbooking").vw.getHeight()) / 2)));
		views.get("btnconnect").vw.setTop((int)(((views.get("btnbooking").vw.getTop())+(views.get("btnbooking").vw.getHeight()/2)+(0.2d * height)) - ((views.get("btnconnect").vw.getHeight()) / 2)));
	}
}
