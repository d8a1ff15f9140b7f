/*
 * A 2 by 0.5 platform. Moving ones slide at 2 units a second and keep bounds in step; every type
 * counts stateTime, which pulverize restarts so that breaking is timed from its start.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

/**
 * Type 1 moves sideways and bounces between the world's edges, which is why World puts no
 * spring on it; the other types stay where they are made.
 */
public class Platform extends DynamicGameObject {
	public static final float PLATFORM_WIDTH = 2;
	public static final float PLATFORM_HEIGHT = 0.5f;
	public static final int PLATFORM_TYPE_MOVING = 1;
	public static final int PLATFORM_STATE_NORMAL = 0;
	public static final int PLATFORM_STATE_PULVERIZING = 1;
	public static final float PLATFORM_VELOCITY = 2;

	int type;
	int state;
	float stateTime;
	// Altitude points are given only on the first landing.
	boolean colidiuSomarAltitude = false;

	public Platform(int type, float x, float y) {
		super(x, y, PLATFORM_WIDTH, PLATFORM_HEIGHT);
		this.type = type;
		this.state = PLATFORM_STATE_NORMAL;
		this.stateTime = 0;
		if (type == PLATFORM_TYPE_MOVING)
			velocity.x = PLATFORM_VELOCITY;
	}

	public void update(float deltaTime) {
		if (type == PLATFORM_TYPE_MOVING) {
			position.add(velocity.x * deltaTime, 0);
			// Bounds follow the centre every frame because collisions are tested against them, not
			// against position.
			bounds.lowerLeft.set(position).sub(PLATFORM_WIDTH / 2, PLATFORM_HEIGHT / 2);

			if (position.x < PLATFORM_WIDTH / 2) {
				// Negating reverses whichever way it went; the clamp puts the centre back so the
				// same edge is not met again next frame.
				velocity.x = -velocity.x;
				position.x = PLATFORM_WIDTH / 2;
			}
			if (position.x > World.WORLD_WIDTH - PLATFORM_WIDTH / 2) {
				velocity.x = -velocity.x;
				position.x = World.WORLD_WIDTH - PLATFORM_WIDTH / 2;
			}
		}

		stateTime += deltaTime;
	}

	/**
	 * Starts the breaking; World removes the platform 0.8 s later.
	 */
	public void pulverize() {
		state = PLATFORM_STATE_PULVERIZING;
		// From here stateTime measures the time since breaking began.
		stateTime = 0;
	}
}
