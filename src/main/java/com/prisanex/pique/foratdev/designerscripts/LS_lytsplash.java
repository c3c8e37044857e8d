/*
 * Designer script that scales all views, then sets two labels near the bottom as fractions of the
 * layout width and height. label1 fills 20–80% across and 89–95% down; label2 fills 25–75% across
 * and 95–99% down.
 */
package com.prisanex.pique.foratdev.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

//B4A=true
public class LS_lytsplash{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);



// For width 1000 and height 2000, label1 ends up at left 200, width 600, top 1780 and height 120,
// after the int casts truncate.
views.get("label1").vw.setLeft((int)(0 + width * 0.2));



views.get("label1").vw.setWidth((int)((width * 0.8) - (width * 0.2)));



views.get("label1").vw.setTop((int)(0 + height * 0.89));



views.get("label1").vw.setHeight((int)((height * 0.95) - (height * 0.89)));



// label2 begins at 95% of the height, directly under label1. At 1000 by 2000 it gets left 250,
// width 500, top 1900 and height 80.
views.get("label2").vw.setLeft((int)(0 + width * 0.25));



views.get("label2").vw.setWidth((int)((width * 0.75) - (width * 0.25)));



views.get("label2").vw.setTop((int)(0 + height * 0.95));



views.get("label2").vw.setHeight((int)((height * 0.99) - (height * 0.95)));



}
}
