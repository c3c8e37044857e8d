/*
 * Designer script that scales all views, then sizes two equal buttons against the edges of panel1
 * and collapses label1 to zero width.
 */
package com.fenrevan.wallpaper.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

//B4A=true
public class LS_layout1{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Example: with panel1 width 400, button1 top 300 and panel2 height 260, the width is 400/2 - 40/2
// = 180.
views.get("button1").vw.setWidth((int)((views.get("panel1").vw.getWidth())  / 2.0 - ((views.get("button1").vw.getTop() - (views.get("panel2").vw.getHeight()))  / 2.0)));
views.get("button1").vw.setLeft((int)(0));



// Must run after button1 is sized, since it copies that width, which is 180 here.
views.get("button2").vw.setWidth((int)((views.get("button1").vw.getWidth() * 2)  / 2.0));



// Right-aligns button2: 400 - 180 = 220.
views.get("button2").vw.setLeft((int)((views.get("panel1").vw.getWidth()) - (views.get("button2").vw.getWidth())));



views.get("label1").vw.setLeft((int)(0));



views.get("label1").vw.setWidth((int)(0));



}
}
