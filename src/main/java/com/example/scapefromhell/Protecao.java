/*
 * A 3 by 3 shield whose only changing state is the time that update adds up; nothing here moves
 * its position after construction.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.GameObject;

/**
 * The shield around Dracula while World.protecao is on; stateTime runs its animation, which
 * WorldRenderer draws at Dracula's position.
 */
public class Protecao extends GameObject {
	public static final float PROTECAO_WIDTH = 3;
	public static final float PROTECAO_HEIGHT = 3;
	float stateTime = 0;

	public Protecao(float x, float y, World world) {
		super(x, y, PROTECAO_WIDTH, PROTECAO_HEIGHT);
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
