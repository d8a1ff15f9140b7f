/*
 * Short-lived explosion that stays where it was created and marks itself dead once 0.3 s have
 * passed.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;

import java.util.Random;

public class Explosao extends DynamicGameObject{
	
	
	public static final float EXPLOSAO_WIDTH = 1;
	public static final float EXPLOSAO_HEIGHT = 0.6f;
	public static final float EXPLOSAO_VELOCITY = 3f;
	float stateTime = 0;
	int tipo =0;
	boolean dead =false;
	
	public Random rand;
	float yInicial;
	float xInicial;

	public Explosao(float x, float y) {
		super(x, y, EXPLOSAO_WIDTH, EXPLOSAO_HEIGHT);
		velocity.set(EXPLOSAO_VELOCITY, 0);
		rand = new Random();
		yInicial = y;
		xInicial = x;
		
	}

	public void update(float deltaTime) {
		bounds.lowerLeft.set(position).sub(0.5f, 0.3f);

		stateTime += deltaTime;
		// A explosao termina apos 0.3 segundos
		if (stateTime>=0.3) {
			dead = true;
		}
	}

}
