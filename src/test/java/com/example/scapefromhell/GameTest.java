/*
 * Plays the whole game through Host under Robolectric, using taps at screen pixels, accelerometer
 * tilts and counted frames. It then checks the current screen, GameScreen's state and level, World
 * fields, sprite and texture counts and the music. Each test starts from a fresh launch with sound
 * on and one menu frame drawn. startGame and running tap through the menu and the ready screen to
 * reach play. Settings.soundEnabled and GameScreen.level are static, so the tests set them
 * themselves.
 */
package com.example.scapefromhell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game as MainActivity runs it, through the host's stand-in for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Host host;

	@Before
	public void launch() {
		// Static, so it is set before launch rather than left at whatever value it holds.
		Settings.soundEnabled = true;
		host = new Host().launch();
		host.frames(1);
	}

	GameScreen startGame() {
		// On the menu, a tap at (160, 280) is handled in the next frame and switches to
		// GameScreen, which the cast relies on.
		host.touch(160, 280);
		host.frames(1);
		return (GameScreen) host.screen();
	}

	GameScreen running() {
		GameScreen game = startGame();
		// On the ready screen a second tap moves from GAME_READY to GAME_RUNNING; the assert stops
		// any test whose setup fails here.
		host.touch(160, 240);
		host.frames(1);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		return game;
	}

	@Test
	public void theActivityPassesTheEntranceToTheMenuWithTheAssetsLoaded() {
		assertTrue(host.screen() instanceof MainMenuScreen);
		// GLStandIn counts one sprite per six indices given to glDrawElements, so this pins the
		// menu to four sprites on its first frame.
		assertEquals(4, host.glStandIn.sprites);
		assertEquals(520, Assets.items.width);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void theSoundButtonTurnsTheSoundOffAndOn() {
		// The same tap at (32, 448) toggles sound and music off, then on again.
		host.touch(32, 448);
		host.frames(1);
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.music.isPlaying());
		host.touch(32, 448);
		host.frames(1);
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void theMenuStartsANewGameAtLevelOneThatATapMakesRun() {
		// Level is set to 4 first, so the check after startGame proves a new game resets it to 1.
		GameScreen.level = 4;
		GameScreen game = startGame();
		assertEquals(1, GameScreen.level);
		assertTrue(Assets.wellcomeHellSound.isPlaying());
		host.frames(10);
		assertEquals(GameScreen.GAME_READY, game.state);
		assertEquals(1, game.world.dracula.position.y, 0);

		host.touch(160, 240);
		// Accelerometer x of 2; after 30 frames Dracula's x must be below 4, so a positive tilt
		// moves him toward smaller x.
		host.tilt(2);
		host.frames(30);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		assertTrue(game.world.dracula.position.x < 4);
	}

	@Test
	public void thePauseMenuResumesOrQuitsToTheMenu() {
		GameScreen game = running();
		host.touch(288, 32);
		host.frames(1);
		assertEquals(GameScreen.GAME_PAUSED, game.state);
		// energia is changed between paused frames: at 100 the pause screen draws seven more
		// sprites than at 30.
		game.world.energia = 30;
		host.frames(1);
		int sprites = host.glStandIn.sprites;
		game.world.energia = 100;
		host.frames(1);
		assertEquals(sprites + 7, host.glStandIn.sprites);

		// In the pause menu, (160, 220) resumes and (160, 260) quits.
		host.touch(160, 220);
		host.frames(1);
		assertEquals(GameScreen.GAME_RUNNING, game.state);
		host.touch(288, 32);
		host.frames(1);
		host.touch(160, 260);
		host.frames(1);
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void theActivityPausePausesTheGameAndItsResumeReloadsTheTextures() {
		GameScreen game = running();
		// nextTexture starts at 1 and grows by one per generated name, so nextTexture - 1 counts
		// the textures so far; after resume that count must double.
		int textures = host.glStandIn.nextTexture - 1;
		host.pause();
		assertEquals(GameScreen.GAME_PAUSED, game.state);
		assertFalse(Assets.music.isPlaying());
		host.resume();
		assertEquals(2 * textures, host.glStandIn.nextTexture - 1);
		assertTrue(Assets.music.isPlaying());
		// A frame after resume still shows GAME_PAUSED, so returning from the activity's pause
		// does not restart play.
		host.frames(1);
		assertEquals(GameScreen.GAME_PAUSED, game.state);
	}

	@Test
	public void theCastleStartsTheNextLevelsWorld() {
		GameScreen game = running();
		World first = game.world;
		// With Dracula on the castle, one frame must give level 2 and a new World that the
		// renderer also holds.
		first.dracula.position.set(first.castelo.position.x, first.castelo.position.y);
		host.frames(1);
		assertEquals(2, GameScreen.level);
		assertNotSame(first, game.world);
		assertSame(game.world, game.renderer.world);
		assertEquals(World.WORLD_STATE_RUNNING, game.world.state);
		// 604 = 2 * 300 + 4, the castle height WorldTest expects for level 2.
		assertEquals(604, game.world.castelo.position.y, 0);
	}

	@Test
	public void gameOverGoesBackToTheMenu() {
		GameScreen game = running();
		// energia at 0 is enough for one frame to reach GAME_OVER, and a tap there returns to the
		// menu.
		game.world.energia = 0;
		host.frames(1);
		assertEquals(GameScreen.GAME_OVER, game.state);
		host.touch(160, 240);
		host.frames(1);
		assertTrue(host.screen() instanceof MainMenuScreen);
	}
}
