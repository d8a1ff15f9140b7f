package com.example.scapefromhell;

import com.example.scapefromhell.framework.GameObject;

/**
 * The shield around Dracula while World.protecao is on; stateTime runs its animation.
 */
public class Protecao extends GameObject {
	public static final float PROTECAO_WIDTH = 3;
	public static final float PROTECAO_HEIGHT = 3;
	float stateTime = 0;
	World world;

	public Protecao(float x, float y, World world) {
		super(x, y, PROTECAO_WIDTH, PROTECAO_HEIGHT);
		this.world = world;
	}

	public void update(float deltaTime) {
		position.set(world.dracula.position);
		stateTime += deltaTime;
	}
}
