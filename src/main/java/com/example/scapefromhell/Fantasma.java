/*
 * A ghost enemy that moves sideways at 3 units a second and keeps its centre at least half its
 * width inside the world; update moves it, keeps bounds in step for collisions and adds up
 * stateTime.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

/**
 * The ghost floats sideways and turns back at x 0.5 and 9.5, as BolaDeFogo does.
 */
public class Fantasma extends DynamicGameObject {
	public static final float FANTASMA_WIDTH = 1;
	public static final float FANTASMA_HEIGHT = 0.6f;
	public static final float FANTASMA_VELOCITY = 3f;
	float stateTime = 0;
	// Boss ghosts are drawn three times larger.
	boolean boss = false;

	public Fantasma(float x, float y) {
		super(x, y, FANTASMA_WIDTH, FANTASMA_HEIGHT);
		velocity.set(FANTASMA_VELOCITY, 0);
	}

	public void update(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(FANTASMA_WIDTH / 2, FANTASMA_HEIGHT / 2);

		// Clamping first puts the centre back on the limit, so the ghost never leaves the world
		// even after a long frame.
		if (position.x < FANTASMA_WIDTH / 2) {
			position.x = FANTASMA_WIDTH / 2;
			velocity.x = FANTASMA_VELOCITY;
		}
		if (position.x > World.WORLD_WIDTH - FANTASMA_WIDTH / 2) {
			position.x = World.WORLD_WIDTH - FANTASMA_WIDTH / 2;
			velocity.x = -FANTASMA_VELOCITY;
		}
		stateTime += deltaTime;
	}
}
