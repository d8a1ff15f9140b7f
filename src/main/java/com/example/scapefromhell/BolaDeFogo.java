/*
 * Fireball that moves horizontally at its velocity and bounces between x 0.5 and 9.5.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

public class BolaDeFogo extends DynamicGameObject {
	public static final float FOGO_WIDTH = 1;
	public static final float FOGO_HEIGHT = 0.6f;
	public static final float FOGO_VELOCITY = 3f;
	float stateTime = 0;
	boolean isRed = false;
	float yInicial;
	float xInicial;
	

	public BolaDeFogo(float x, float y) {
		super(x, y, FOGO_WIDTH, FOGO_HEIGHT);
		velocity.set(FOGO_VELOCITY, 0);
		yInicial = y;
		xInicial = x;
		
	}

	public void update(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(0.5f, 0.3f);
		
		// At either edge it is clamped back and its direction is reversed. Red fireballs then move
		// at double speed, so a red one starts at 3 and becomes 6 after its first bounce.
		if (position.x < 0.5f) {
			position.x = 0.5f;
			if(isRed){
				velocity.x = FOGO_VELOCITY*2;}
			else
				velocity.x = FOGO_VELOCITY;
		}

		if (position.x > 9.5f) {
			position.x = 9.5f;
			if(isRed)
				velocity.x = -FOGO_VELOCITY*2;
			else
				velocity.x = -FOGO_VELOCITY;
		}

		stateTime += deltaTime;
	}

}
