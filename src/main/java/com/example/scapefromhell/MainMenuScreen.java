/*
 * Draws the background, logo, menu image and sound button with a fixed 320 by 480 GUI camera, and
 * maps each tap into those units to start a game or switch the sound.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.framework.Game;
import com.example.scapefromhell.framework.gl.Camera2D;
import com.example.scapefromhell.framework.gl.SpriteBatcher;
import com.example.scapefromhell.framework.impl.GLScreen;
import com.example.scapefromhell.framework.math.OverlapTester;
import com.example.scapefromhell.framework.math.Rectangle;
import com.example.scapefromhell.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A tap on the menu starts a new game at level 1; the button in the lower left corner turns the
 * sound on or off.
 */
public class MainMenuScreen extends GLScreen {
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle soundBounds;
	Rectangle playBounds;
	Vector2 touchPoint;

	public MainMenuScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 320, 480);
		// A capacity of 100 sprites is ample, since present draws at most three sprites in one
		// batch.
		batcher = new SpriteBatcher(glGraphics, 100);
		soundBounds = new Rectangle(0, 0, 64, 64);
		// Matches the mainMenu sprite drawn at 160, 200, 300 by 110, so a tap anywhere on that
		// image starts play.
		playBounds = new Rectangle(160 - 150, 200 - 55, 300, 110);
		touchPoint = new Vector2();
	}

	@Override
	public void update(float deltaTime) {
		List<Vector2> touchEvents = game.getInput().getTouchEvents();
		for (int i = 0; i < touchEvents.size(); i++) {
			guiCam.touchToWorld(touchPoint.set(touchEvents.get(i)));

			if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				// Reset before GameScreen is built, because its World generates whatever level
				// holds, and an earlier game may have left it higher.
				GameScreen.level = 1;
				game.setScreen(new GameScreen(game));
				// This screen has been replaced, so no later touch in the list is handled here.
				return;
			}
			if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				// Each tap on the button flips the flag, so two taps in one frame cancel out.
				Settings.soundEnabled = !Settings.soundEnabled;
				if (Settings.soundEnabled)
					Assets.music.play();
				else
					Assets.music.pause();
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.background);
		batcher.drawSprite(160, 240, 320, 480, Assets.backgroundRegion);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.items);
		// Centre at 480 - 10 - 71 with a half-height of 71 puts the logo's top edge 10 units below
		// the top of the screen.
		batcher.drawSprite(160, 480 - 10 - 71, 274, 142, Assets.logo);
		batcher.drawSprite(160, 200, 300, 110, Assets.mainMenu);
		batcher.drawSprite(32, 32, 64, 64, Settings.soundEnabled ? Assets.soundOn : Assets.soundOff);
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
