/*
 * A 0.3 by 0.3 spring that never moves; besides its position it keeps only the platform it belongs
 * to.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.GameObject;

/**
 * Sits on its platform, paiPlataforma; World drops it when that platform breaks.
 */
public class Spring extends GameObject {
	public static float SPRING_WIDTH = 0.3f;
	public static float SPRING_HEIGHT = 0.3f;

	Platform paiPlataforma;

	public Spring(float x, float y, Platform paiPlataforma) {
		super(x, y, SPRING_WIDTH, SPRING_HEIGHT);
		this.paiPlataforma = paiPlataforma;
	}
}
