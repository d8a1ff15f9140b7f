/*
 * A decorative cloud moving at half a unit a second; it never updates bounds, since nothing tests
 * them.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

/**
 * Scenery that nothing collides with: the cloud drifts slowly sideways and turns back while
 * its centre stays inside the world.
 */
public class Nuvem extends DynamicGameObject {
	public static final float NUVEM_WIDTH = 7;
	public static final float NUVEM_HEIGHT = 3;
	public static final float NUVEM_VELOCITY = 0.5f;
	float stateTime = 0;

	public Nuvem(float x, float y) {
		super(x, y, NUVEM_WIDTH, NUVEM_HEIGHT);
		velocity.set(NUVEM_VELOCITY, 0);
	}

	public void update(float deltaTime) {
		position.add(velocity.x * deltaTime, 0);
		if (position.x < 0 || position.x > World.WORLD_WIDTH)
			velocity.x = position.x < 0 ? NUVEM_VELOCITY : -NUVEM_VELOCITY;
		stateTime += deltaTime;
	}
}
