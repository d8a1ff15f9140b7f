/*
 * A Screen that caches the game's GLGraphics; the cast requires the Game to be a GLGame.
 */
package com.example.scapefromhell.framework.impl;

import com.example.scapefromhell.framework.Game;
import com.example.scapefromhell.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
