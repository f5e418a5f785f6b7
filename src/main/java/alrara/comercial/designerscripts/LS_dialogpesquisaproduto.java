/*
 * Runs a layout's general script by scaling all of its views at a fixed rate of 0.3.
 */
package alrara.comercial.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_dialogpesquisaproduto
{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set the rate first, because scaleAll uses the current rate for each view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
