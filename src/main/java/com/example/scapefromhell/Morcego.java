/*
 * A bat that takes the x, y it is given each frame instead of moving itself; its velocity records
 * that motion.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

/**
 * The bat that Dracula turns into: it follows him and faces the way he moves.
 */
public class Morcego extends DynamicGameObject {
	public static final float MORCEGO_WIDTH = 3;
	public static final float MORCEGO_HEIGHT = 3;
	float stateTime = 0;

	public Morcego(float x, float y) {
		super(x, y, MORCEGO_WIDTH, MORCEGO_HEIGHT);
	}

	public void update(float deltaTime, float x, float y, float velocityY) {
		// Skipped at a zero delta to avoid dividing by zero; going from x 4 to 4.1 in 0.05 s gives
		// velocity.x 2.
		if (deltaTime > 0)
			velocity.set((x - position.x) / deltaTime, velocityY);
		position.set(x, y);
		bounds.lowerLeft.set(position).sub(MORCEGO_WIDTH / 2, MORCEGO_HEIGHT / 2);
		stateTime += deltaTime;
	}
}
