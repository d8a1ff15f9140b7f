/*
 * Checks framework pieces on their own: rectangle overlap and point tests, Animation's choice of
 * frame, and Camera2D's mapping of touch pixels to world units. Robolectric runs it because the
 * Texture is built from a launched Host.
 */
package com.example.scapefromhell.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.scapefromhell.Host;
import com.example.scapefromhell.framework.gl.Animation;
import com.example.scapefromhell.framework.gl.Camera2D;
import com.example.scapefromhell.framework.gl.Texture;
import com.example.scapefromhell.framework.gl.TextureRegion;
import com.example.scapefromhell.framework.math.OverlapTester;
import com.example.scapefromhell.framework.math.Rectangle;
import com.example.scapefromhell.framework.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
	@Test
	public void rectanglesOverlapOnlyWhenTheyShareAnArea() {
		// r spans x 0 to 2 and y 0 to 1; a rectangle starting at x 2 only meets its edge and does
		// not overlap, yet the corner point (2, 1) counts as inside.
		Rectangle r = new Rectangle(0, 0, 2, 1);
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(1.5f, 0.5f, 2, 2)));
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(0.5f, 0.2f, 0.1f, 0.1f)));
		assertFalse(OverlapTester.overlapRectangles(r, new Rectangle(2, 0, 1, 1)));
		assertFalse(OverlapTester.overlapRectangles(r, new Rectangle(0, 1.5f, 2, 1)));
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(2, 1)));
		assertFalse(OverlapTester.pointInRectangle(r, new Vector2(1, 1.1f)));
	}

	@Test
	public void animationLoopsOrHoldsItsLastFrame() {
		Texture texture = new Texture(new Host().launch().game, "items.png");
		TextureRegion a = new TextureRegion(texture, 0, 0, 32, 32);
		TextureRegion b = new TextureRegion(texture, 32, 0, 32, 32);
		// With 0.2 s frames, 0.1 gives a and 0.3 gives b; 0.5 is frame index 2, which mode 0 wraps
		// back to a and mode 1 holds at the last frame, b.
		Animation animation = new Animation(0.2f, a, b);
		assertSame(a, animation.getKeyFrame(0.1f, 0));
		assertSame(b, animation.getKeyFrame(0.3f, 0));
		assertSame(a, animation.getKeyFrame(0.5f, 0));
		assertSame(b, animation.getKeyFrame(0.5f, 1));
	}

	@Test
	public void touchIsTurnedIntoTheCameraUnits() {
		GLGraphics glGraphics = new GLGraphics();
		glGraphics.width = 320;
		glGraphics.height = 480;
		// A 10 by 15 unit view over 320 by 480 pixels gives 32 pixels per unit on both axes, with
		// the camera at y 100.
		Camera2D camera = new Camera2D(glGraphics, 10, 15);
		camera.position.y = 100;
		Vector2 touch = new Vector2(320, 0);
		// Screen y grows downward: pixel (320, 0) maps to x 10 and y 100 + 7.5 = 107.5, and (80,
		// 480) to x 2.5 and y 100 - 7.5 = 92.5.
		camera.touchToWorld(touch);
		assertEquals(10, touch.x, 1e-4);
		assertEquals(107.5f, touch.y, 1e-4);
		camera.touchToWorld(touch.set(80, 480));
		assertEquals(2.5f, touch.x, 1e-4);
		assertEquals(92.5f, touch.y, 1e-4);
	}
}
