/*
 * Falling obstacle that drops by a fixed amount on each update and respawns above a target once it
 * falls far behind the target or is flagged as collided.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.DynamicGameObject;
import com.example.scapefromhell.framework.math.Vector2;

import java.util.Random;

public class Asteroid extends DynamicGameObject {
	public static final float ASTEROID_WIDTH = 1;
	public static final float ASTEROID_HEIGHT = 0.6f;
	public static final float ASTEROID_VELOCITY = 3f;
	float stateTime = 0;
	int tipo =0;
	boolean colidiu =false;
	boolean isRed = false;
	public Random rand;
	float yInicial;
	float xInicial;
	
	World world;

	public Asteroid(float x, float y,World world) {
		super(x, y, ASTEROID_WIDTH, ASTEROID_HEIGHT);
		velocity.set(ASTEROID_VELOCITY, 0);
		rand = new Random();
		yInicial = y;
		xInicial = x;
		this.world = world;
		
	}

	public void update(float deltaTime, Vector2 alvo) {
		// Bounds are centred on position: 0.5 and 0.3 are half of the 1 by 0.6 size.
		bounds.lowerLeft.set(position).sub(0.5f, 0.3f);
		System.out.println("Posicao asteroid Y = "+position.y);
		// Respawns when it is more than 20 units below the target or after colidiu was set. For
		// example, target y 30 with yInicial 15 puts it back at y 45, with x a random whole number
		// from 0 to 9.
		if ((position.y < (alvo.y - 20)) || colidiu) { // caso a posicao seja menor que o alvo (dracula)
			colidiu = false;
			position.y = (alvo.y + yInicial);
			position.x = rand.nextInt(10);

		} else {
			// Red asteroids fall 0.15 per call and others 0.05, whatever the deltaTime.
			if(isRed){
			position.y -= 0.15;}else {
				position.y -= 0.05;
			}
		}

		stateTime += deltaTime;
	}

}
