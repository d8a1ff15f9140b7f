/*
 * Intro screen that draws the logo on a white background and hands over to MainMenuScreen on its
 * first update.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.Game;
import com.example.scapefromhell.framework.gl.Camera2D;
import com.example.scapefromhell.framework.gl.SpriteBatcher;
import com.example.scapefromhell.framework.impl.GLScreen;
import com.example.scapefromhell.framework.math.Rectangle;
import com.example.scapefromhell.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

public class EntradaScreen extends GLScreen{
		float xOffset =0;
		//Tempo acumulado desde a entrada na tela
		float tempoAnimacao=0;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle backBounds;
	Vector2 touchPoint;
	public EntradaScreen(Game game) {
		super(game);
		// The camera covers a 320 by 480 area, so drawing the logo at x 160 centres it
		// horizontally.
		guiCam = new Camera2D(glGraphics, 320, 480);
		backBounds = new Rectangle(0, 0, 64, 64);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
	}
	

	@Override
	public void update(float deltaTime) {
		tempoAnimacao+=deltaTime;
	
		 // The screen is replaced on the first update, so the logo shows at most until then.
		 game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// GL clamps color components to the range 0 to 1, so 255 gives white.
		gl.glClearColor(255, 255, 255, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Alpha blending lets the logo's transparent pixels show the white clear color.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.logoInovaGamesTouch);
		batcher.drawSprite(160, 260, 200, 200, Assets.inovaGamesRegion);
	
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		
		
	}

}
