/*
 * Fixed castle object of 6.8 by 6.8 units placed at the given position; update only adds elapsed
 * time to stateTime.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.GameObject;

public class Castelo extends GameObject {
	public static float CASTLE_WIDTH = 6.8f;
	public static float CASTLE_HEIGHT = 6.8f;
	float stateTime = 0;
	

	public Castelo(float x, float y) {
		super(x, y, CASTLE_WIDTH, CASTLE_HEIGHT);

	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}

}
