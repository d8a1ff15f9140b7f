/*
 * Runs a game on a fixed 320 by 480 GUI camera, with state holding one of the four GAME_ constants
 * that both update and present switch on. While running, each frame advances World with the
 * accelerometer's x reading, and present draws the level through WorldRenderer before the HUD and
 * the overlay for the state. The listener turns World's events into sounds and is kept in a field,
 * so the World of each next level reports to it too.
 */
package com.example.scapefromhell;

import com.example.scapefromhell.World.WorldListener;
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
 * Plays the levels: ready until a tap, then running, paused or over. Reaching the castle hands
 * the game to a new World for the next level.
 */
public class GameScreen extends GLScreen {
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_OVER = 3;

	// The level that World generates and raises at the castle.
	public static int level = 1;

	int state;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	World world;
	WorldListener worldListener;
	WorldRenderer renderer;
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;

	public GameScreen(Game game) {
		super(game);
		state = GAME_READY;
		guiCam = new Camera2D(glGraphics, 320, 480);
		touchPoint = new Vector2();
		// The renderer draws every platform, spring and coin of a level in one batch: a tenth
		// level has some 1500.
		batcher = new SpriteBatcher(glGraphics, 5000);
		worldListener = new WorldListener() {
			@Override
			public void jump() {
				Assets.playSound(Assets.jumpSound);
			}

			@Override
			public void highJump() {
				Assets.playSound(Assets.highJumpSound);
			}

			@Override
			public void hit() {
				Assets.playSound(Assets.hitSound);
			}

			@Override
			public void coin() {
				Assets.playSound(Assets.coinSound);
			}
		};
		world = new World(worldListener);
		renderer = new WorldRenderer(glGraphics, batcher, world);
		// Matches the pause sprite drawn in present at 288, 448: both cover x 256 to 320 and y 416
		// to 480.
		pauseBounds = new Rectangle(320 - 64, 480 - 64, 64, 64);
		// The upper half of the pause menu resumes, the lower half quits.
		resumeBounds = new Rectangle(160 - 96, 240, 192, 48);
		// Both rows cover x 64 to 256; the menu image spans y 192 to 288, so quit takes 192 to
		// 240.
		quitBounds = new Rectangle(160 - 96, 240 - 48, 192, 48);

		Assets.playSound(Assets.wellcomeHellSound);
		Assets.playSound(Assets.devilUahahaSound);
		Assets.playSound(Assets.freshMeatSound);
	}

	@Override
	public void update(float deltaTime) {
		// Read every frame in every state, which empties Input's queue, so a tap is never carried
		// over into a later frame or state.
		List<Vector2> touchEvents = game.getInput().getTouchEvents();
		switch (state) {
		case GAME_READY:
			if (touchEvents.size() > 0)
				state = GAME_RUNNING;
			break;
		case GAME_RUNNING:
			updateRunning(touchEvents, deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused(touchEvents);
			break;
		case GAME_OVER:
			if (touchEvents.size() > 0)
				game.setScreen(new MainMenuScreen(game));
			break;
		}
	}

	private void updateRunning(List<Vector2> touchEvents, float deltaTime) {
		for (int i = 0; i < touchEvents.size(); i++) {
			guiCam.touchToWorld(touchPoint.set(touchEvents.get(i)));
			if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				state = GAME_PAUSED;
				// Returning skips world.update, so the world stands still in the frame of the tap.
				return;
			}
		}

		world.update(deltaTime, game.getInput().getAccelX());
		if (world.state == World.WORLD_STATE_NEXT_LEVEL) {
			// World has already raised GameScreen.level at the castle, so this World builds the
			// next level; the renderer is remade around it.
			world = new World(worldListener);
			renderer = new WorldRenderer(glGraphics, batcher, world);
		}
		// After a level change this tests the fresh World.
		if (world.state == World.WORLD_STATE_GAME_OVER)
			state = GAME_OVER;
	}

	private void updatePaused(List<Vector2> touchEvents) {
		for (int i = 0; i < touchEvents.size(); i++) {
			guiCam.touchToWorld(touchPoint.set(touchEvents.get(i)));
			if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				state = GAME_RUNNING;
				return;
			}
			if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderer.render(level);

		// Set after the renderer has drawn, so the HUD and overlays use GUI units whatever
		// projection the rendering left.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Each HUD batch and then the items batch is drawn at its endBatch, in that order, so the
		// text and overlay land on top.
		presentHud();
		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, Integer.toString(world.altura), 48, 432);
		switch (state) {
		case GAME_READY:
			batcher.drawSprite(160, 240, 192, 39, Assets.ready);
			break;
		case GAME_RUNNING:
			batcher.drawSprite(320 - 32, 480 - 32, 64, 64, Assets.pause);
			break;
		case GAME_PAUSED:
			batcher.drawSprite(160, 240, 192, 96, Assets.pauseMenu);
			break;
		case GAME_OVER:
			batcher.drawSprite(160, 240, 160, 96, Assets.gameOver);
			String altura = Integer.toString(world.altura);
			// With 16-unit glyphs this centres the number on 160: for 120 the glyphs sit at 144,
			// 160 and 176, 20 units under the lower edge of the game-over image.
			Assets.font.drawText(batcher, altura, 160 - altura.length() * 8 + 8, 240 - 48 - 20);
			break;
		}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * The heart, and the bar with a life for each 10 of energia; the shield's icon while it is on.
	 */
	private void presentHud() {
		batcher.beginBatch(Assets.iconCoracaoTex);
		batcher.drawSprite(16, 464, 24, 24, Assets.iconCoracaoImg);
		batcher.endBatch();
		batcher.beginBatch(Assets.barLifeImg);
		batcher.drawSprite(112, 464, 160, 16, Assets.barLife);
		batcher.endBatch();
		batcher.beginBatch(Assets.lifeImg);
		// For energia 30 this draws three lives at x 40, 56 and 72, inside the bar that spans x 32
		// to 192.
		for (int i = 0; i < world.energia / 10; i++)
			batcher.drawSprite(40 + i * 16, 464, 14, 14, Assets.life);
		batcher.endBatch();
		if (world.protecao) {
			batcher.beginBatch(Assets.iconProtecaoTex);
			batcher.drawSprite(16, 432, 24, 30, Assets.iconProtecaoImg);
			batcher.endBatch();
		}
	}

	@Override
	public void pause() {
		// A system pause during play comes back showing the pause menu rather than straight into
		// the action.
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
