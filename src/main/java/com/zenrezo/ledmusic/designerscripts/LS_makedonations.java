/*
 * Scales the donation views at the 0.3 rate, then lays three radio buttons out left to right in a
 * chain.
 */
package com.zenrezo.ledmusic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_makedonations {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        //position the radio buttons side by side, spaced by a share of the screen height
        views.get("radiomtnbtn").vw.setLeft((int) (0.1d * height - views.get("radiomtnbtn").vw.getWidth() / 2));
        // Each button reads the left of the one before, so these lines must stay in this order.
        views.get("radiobutton1").vw.setLeft((int) (views.get("radiomtnbtn").vw.getLeft() + views.get("radiomtnbtn").vw.getWidth() / 2 + height * 0.15d - views.get("radiobutton1").vw.getWidth() / 2));
        views.get("radiobutton2").vw.setLeft((int) (views.get("radiobutton1").vw.getLeft() + views.get("radiobutton1").vw.getWidth() / 2 + height * 0.15d - views.get("radiobutton2").vw.getWidth() / 2));
    }
}
