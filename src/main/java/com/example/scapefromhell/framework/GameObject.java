/*
 * Gives every world object a centre and a collision rectangle centred on it.
 */
package com.example.scapefromhell.framework;

import com.example.scapefromhell.framework.math.Rectangle;
import com.example.scapefromhell.framework.math.Vector2;

/**
 * An object of the world: its centre, and the bounds centred on it.
 */
public class GameObject {
	public final Vector2 position;
	/**
	 * bounds does not follow position by itself, so anything that moves must reset lowerLeft after
	 * moving.
	 */
	public final Rectangle bounds;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
