/*
 * Supplies EntradaScreen as the first screen and hooks asset loading and the music into the GLGame
 * lifecycle.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.Screen;
import com.example.scapefromhell.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The Activity that Android launches. The first surface loads the assets and starts the music;
 * each new surface, after a pause, reloads the textures into its GL context.
 */
public class MainActivity extends GLGame {
	boolean firstTimeCreate = true;

	@Override
	public Screen getStartScreen() {
		return new EntradaScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// super stores this surface's GL first, and Texture reads it through glGraphics when it
		// loads.
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate) {
			Assets.load(this);
			Assets.playSound(Assets.music);
			// Cleared after the first load, so every later surface of this Activity only reloads.
			firstTimeCreate = false;
		} else {
			Assets.reload();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Assets.music != null)
			Assets.music.pause();
	}
}
