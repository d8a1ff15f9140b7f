/*
 * Axis-aligned tests for a point in a rectangle and for two overlapping rectangles.
 */
package com.example.scapefromhell.framework.math;

public class OverlapTester {
	/**
	 * Rectangles that only share an edge do not overlap.
	 */
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.lowerLeft.x < r2.lowerLeft.x + r2.width && r1.lowerLeft.x + r1.width > r2.lowerLeft.x
				&& r1.lowerLeft.y < r2.lowerLeft.y + r2.height && r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
	}

	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		// Edges count here: on pauseBounds, which runs from x 256 to 320, a touch at exactly 256
		// hits.
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}
}
