/*
 * Scales a layout's views by setting the LayoutBuilder scale rate, then scaling every view in the
 * map with it.
 */
package de.selrelia.termplan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tplan
{
	/*
	 * Standard-Skript, um alle Views zu skalieren.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale)
	{
		// Comes before scaleAll so that the scaling uses this rate.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
	}
}
