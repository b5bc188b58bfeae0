/*
 * Lays out a dashboard in three fixed-size variants plus a general one that only scales. Each
 * variant first sets the scale rate to 0.3 and scales the map, then sets tops in a chain. panel3
 * is placed by a screen fraction and centred horizontally, and each later view is centred a set
 * share of the height below the centre of a view placed before it. Because each later step reads a
 * top written earlier, the statements must run in this order. A missing key makes views.get return
 * null, and the .vw access then throws.
 */
package com.zenrezo.ledmusic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dashboard {

    /**
     * panel3 is centred at 21% of the height, and panel2, label2 and circletrimmer1 all hang off
     * lbtrack rather than off each other.
     */
    public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        //position views relative to the screen size and to each other
        views.get("panel3").vw.setTop((int) (0.21d * height - views.get("panel3").vw.getHeight() / 2));
        // Only panel3 gets a new left; the other views keep the left they had after scaling.
        views.get("panel3").vw.setLeft((int) (0.5d * width - views.get("panel3").vw.getWidth() / 2));
        // Centre-to-centre chaining: btnshare's centre lands 0.22*height below panel3's centre, so
        // this line needs panel3's top set just above.
        views.get("btnshare").vw.setTop((int) (views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() / 2 + 0.22d * height - views.get("btnshare").vw.getHeight() / 2));
        views.get("lbwave").vw.setTop((int) (views.get("btnshare").vw.getTop() + views.get("btnshare").vw.getHeight() / 2 + 0.1d * height - views.get("lbwave").vw.getHeight() / 2));
        views.get("label1").vw.setTop((int) (views.get("lbwave").vw.getTop() + views.get("lbwave").vw.getHeight() / 2 + height * 0.05d - views.get("label1").vw.getHeight() / 2));
        views.get("lbartist").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() / 2 + height * 0.05d - views.get("lbartist").vw.getHeight() / 2));
        views.get("lbtrack").vw.setTop((int) (views.get("lbartist").vw.getTop() + views.get("lbartist").vw.getHeight() / 2 + height * 0.05d - views.get("lbtrack").vw.getHeight() / 2));
        // panel2 and circletrimmer1 both sit 0.15*height below lbtrack's centre, so their centres
        // coincide, while label2 takes the nearer 0.05 slot off the same anchor.
        views.get("panel2").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.15d - views.get("panel2").vw.getHeight() / 2));
        views.get("label2").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.05d - views.get("label2").vw.getHeight() / 2));
        views.get("circletrimmer1").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.15d - views.get("circletrimmer1").vw.getHeight() / 2));
    }
    
    /**
     * Same chain with panel3 at 24% and a 0.18 gap to btnshare, but panel2 and circletrimmer1 are
     * anchored to label2, so label2 must be placed before them.
     */
    public static void LS_340x460_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        //position views relative to the screen size and to each other
        views.get("panel3").vw.setTop((int) (0.24d * height - views.get("panel3").vw.getHeight() / 2));
        views.get("panel3").vw.setLeft((int) (0.5d * width - views.get("panel3").vw.getWidth() / 2));
        views.get("btnshare").vw.setTop((int) (views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() / 2 + 0.18d * height - views.get("btnshare").vw.getHeight() / 2));
        views.get("lbwave").vw.setTop((int) (views.get("btnshare").vw.getTop() + views.get("btnshare").vw.getHeight() / 2 + height * 0.1d - views.get("lbwave").vw.getHeight() / 2));
        views.get("label1").vw.setTop((int) (views.get("lbwave").vw.getTop() + views.get("lbwave").vw.getHeight() / 2 + height * 0.05d - views.get("label1").vw.getHeight() / 2));
        views.get("lbartist").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() / 2 + height * 0.05d - views.get("lbartist").vw.getHeight() / 2));
        views.get("lbtrack").vw.setTop((int) (views.get("lbartist").vw.getTop() + views.get("lbartist").vw.getHeight() / 2 + height * 0.05d - views.get("lbtrack").vw.getHeight() / 2));
        views.get("label2").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + 0.04d * height - views.get("label2").vw.getHeight() / 2));
        // panel2's centre sits only 0.01*height below label2's centre, while circletrimmer1 is
        // 0.1*height down, so here the two no longer share a centre.
        views.get("panel2").vw.setTop((int) (views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() / 2 + 0.01d * height - views.get("panel2").vw.getHeight() / 2));
        views.get("circletrimmer1").vw.setTop((int) (views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() / 2 + height * 0.1d - views.get("circletrimmer1").vw.getHeight() / 2));
    }
    
    /**
     * Matches the LS_320x480_1 chain except for a 0.19 gap to btnshare and a 0.17 gap from lbtrack
     * to panel2 and circletrimmer1.
     */
    public static void LS_460x640_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        //position views relative to the screen size and to each other
        views.get("panel3").vw.setTop((int) (0.21d * height - views.get("panel3").vw.getHeight() / 2));
        views.get("panel3").vw.setLeft((int) (0.5d * width - views.get("panel3").vw.getWidth() / 2));
        views.get("btnshare").vw.setTop((int) (views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() / 2 + 0.19d * height - views.get("btnshare").vw.getHeight() / 2));
        views.get("lbwave").vw.setTop((int) (views.get("btnshare").vw.getTop() + views.get("btnshare").vw.getHeight() / 2 + 0.1d * height - views.get("lbwave").vw.getHeight() / 2));
        views.get("label1").vw.setTop((int) (views.get("lbwave").vw.getTop() + views.get("lbwave").vw.getHeight() / 2 + height * 0.05d - views.get("label1").vw.getHeight() / 2));
        views.get("lbartist").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() / 2 + height * 0.05d - views.get("lbartist").vw.getHeight() / 2));
        views.get("lbtrack").vw.setTop((int) (views.get("lbartist").vw.getTop() + views.get("lbartist").vw.getHeight() / 2 + height * 0.05d - views.get("lbtrack").vw.getHeight() / 2));
        views.get("panel2").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.17d - views.get("panel2").vw.getHeight() / 2));
        views.get("label2").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.05d - views.get("label2").vw.getHeight() / 2));
        views.get("circletrimmer1").vw.setTop((int) (views.get("lbtrack").vw.getTop() + views.get("lbtrack").vw.getHeight() / 2 + height * 0.17d - views.get("circletrimmer1").vw.getHeight() / 2));
    }
    
    /**
     * Fallback that only scales, leaving each view where scaling puts it.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
    }
}
