/*
 * Tests World on its own as plain JUnit, without Robolectric. Each test builds a World for the
 * static GameScreen.level, and emptyWorld usually clears it so single objects can be placed beside
 * Dracula. Each World is stepped by update at 1/60 s while a listener records the callbacks it
 * makes. The tests cover level generation, tilt, platform and spring bounces, pulverized
 * platforms, the three coin kinds and their timers, harm with and without protecao, the castle and
 * both ways to lose. GameScreen.level, World.heightSoFar and WorldRenderer.hit are static, so
 * levelOne and emptyWorld reset them.
 */
package com.example.scapefromhell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WorldTest {
	static final float FRAME = 1 / 60f;
	final List<String> heard = new ArrayList<String>();
	/**
	 * Records each callback by name in order, so tests can check which ones came and how many.
	 */
	final World.WorldListener listener = new World.WorldListener() {
		public void jump() {
			heard.add("jump");
		}

		public void highJump() {
			heard.add("highJump");
		}

		public void hit() {
			heard.add("hit");
		}

		public void coin() {
			heard.add("coin");
		}
	};

	@Before
	public void levelOne() {
		GameScreen.level = 1;
		// Static and set by a fireball hit, so it is cleared for that test's assert.
		WorldRenderer.hit = false;
	}

	/** A World with nothing in it but Dracula, high above the ground, and the castle. */
	World emptyWorld() {
		// The constructor generates a full level, which the clears below remove.
		World world = new World(listener);
		world.platforms.clear();
		world.springs.clear();
		world.fantasmas.clear();
		world.listaBolaDeFogo.clear();
		world.listaAsteroids.clear();
		world.listaNuvens.clear();
		world.coinsMorcego.clear();
		world.coinsEnergia.clear();
		world.listacoinsProtecao.clear();
		// heightSoFar is set to match Dracula's 50; with no platform under him he falls from
		// there.
		world.dracula.position.set(5, 50);
		World.heightSoFar = 50;
		return world;
	}

	void play(World world, float seconds) {
		// Time is summed in float steps of 1/60, so rounding can make the frame count differ by
		// one from seconds * 60.
		for (float t = 0; t < seconds; t += FRAME)
			world.update(FRAME, 0);
	}

	@Test
	public void eachLevelIsGeneratedUpToItsHeightWithItsEnemies() {
		for (int level : new int[] { 1, 4, 6 }) {
			GameScreen.level = level;
			World world = new World(listener);
			float top = 0;
			for (Platform platform : world.platforms)
				top = Math.max(top, platform.position.y);
			// The highest platform must lie just under level * 300, between 295 and 300 for level
			// 1, and the castle at level * 300 + 4, 304 for level 1.
			assertTrue(top < level * 300 && top > level * 300 - 5);
			assertEquals(level * 300 + 4, world.castelo.position.y, 0);
			for (Spring spring : world.springs)
				assertNotEquals(1, spring.paiPlataforma.type);
			for (BolaDeFogo bola : world.listaBolaDeFogo)
				assertTrue(bola.position.y > 150);
			for (Nuvem nuvem : world.listaNuvens)
				assertTrue(nuvem.position.y > 100);
			// Ghosts appear only above level 3 and are boss ones above level 5; asteroids number
			// the level from level 3 on, giving 0, 4 and 6 here.
			for (Fantasma fantasma : world.fantasmas)
				assertEquals(level > 5, fantasma.boss);
			assertEquals(level >= 3 ? level : 0, world.listaAsteroids.size());
			assertTrue(level > 3 || world.fantasmas.isEmpty());
			assertFalse(world.coinsEnergia.isEmpty());
		}
	}

	@Test
	public void tiltMovesDraculaAndPlatformsAndSpringsBounceHim() {
		World world = emptyWorld();
		// An accelX of -5 moves Dracula past x 5.1 within one frame, toward larger x.
		world.update(FRAME, -5);
		assertTrue(world.dracula.position.x > 5.1f);

		// A platform at (5, 48), two units under Dracula, catches him within 1.2 s; landing
		// reports jump and leaves altura at 5.
		Platform platform = new Platform(0, 5, 48);
		world.platforms.add(platform);
		world.dracula.position.x = 5;
		play(world, 1.2f);
		assertTrue(heard.contains("jump"));
		assertEquals(5, world.altura);

		// A spring on a platform at the same spot must give highJump and an altura of at least 20.
		world.springs.add(new Spring(5, 48.4f, new Platform(0, 5, 48)));
		heard.clear();
		play(world, 2);
		assertTrue(heard.contains("highJump"));
		assertTrue(world.altura >= 20);
	}

	@Test
	public void aPulverizedPlatformGoesAfterPointEightSecondsAndTakesItsSpring() {
		World world = emptyWorld();
		Platform platform = new Platform(0, 5, 10);
		world.platforms.add(platform);
		world.springs.add(new Spring(5, 10.4f, platform));
		// 0.5 s after pulverize the platform remains but its spring is gone; by 0.9 s the platform
		// is gone too, so its limit lies between.
		platform.pulverize();
		world.dracula.velocity.y = -1;
		play(world, 0.5f);
		assertEquals(1, world.platforms.size());
		assertTrue(world.springs.isEmpty());
		play(world, 0.4f);
		assertTrue(world.platforms.isEmpty());
	}

	@Test
	public void coinsGiveEnergiaTheBatAndTheShieldForAWhile() {
		World world = emptyWorld();
		// Starting at 90, an energia coin caps energia at 100, and a second coin at 100 leaves it
		// there.
		world.energia = 90;
		world.coinsEnergia.add(new Coin(5, 50));
		world.update(FRAME, 0);
		assertEquals(100, world.energia);
		world.coinsEnergia.add(new Coin(world.dracula.position.x, world.dracula.position.y));
		world.update(FRAME, 0);
		assertEquals(100, world.energia);

		// A bat coin sets virouMorcego and altura 20; it is still on after 2.9 s more and off
		// after 3.1 s.
		world.coinsMorcego.add(new Coin(world.dracula.position.x, world.dracula.position.y));
		world.update(FRAME, 0);
		assertTrue(world.virouMorcego);
		assertEquals(20, world.altura);
		play(world, 2.9f);
		assertTrue(world.virouMorcego);
		play(world, 0.2f);
		assertFalse(world.virouMorcego);

		// A shield coin does the same for protecao, with its end between 9.9 and 10.1 s.
		world.listacoinsProtecao.add(new Coin(world.dracula.position.x, world.dracula.position.y));
		world.update(FRAME, 0);
		assertTrue(world.protecao);
		play(world, 9.9f);
		assertTrue(world.protecao);
		play(world, 0.2f);
		assertFalse(world.protecao);
		// Four coins were taken and exactly four callbacks were heard.
		assertEquals(4, heard.size());
	}

	@Test
	public void fireballsAndAsteroidsCostEnergiaAndGhostsKnockDraculaOut() {
		World world = emptyWorld();
		// tempoEspera is set to 2 before each fireball or ghost that should harm him here, and
		// tempoEsperaAsteroid to 1 before the asteroid.
		world.tempoEspera = 2;
		world.listaBolaDeFogo.add(new BolaDeFogo(5, 50));
		world.update(FRAME, 0);
		// Energia starts at 30, so each hit costs 10: the fireball takes it to 20 and the asteroid
		// to 10.
		assertEquals(20, world.energia);
		assertEquals(1, world.listaExplosoes.size());
		assertTrue(WorldRenderer.hit);

		world.listaBolaDeFogo.clear();
		world.tempoEsperaAsteroid = 1;
		Asteroid asteroid = new Asteroid(world.dracula.position.x, world.dracula.position.y, world);
		world.listaAsteroids.add(asteroid);
		world.update(FRAME, 0);
		assertEquals(10, world.energia);
		assertTrue(asteroid.colidiu);

		world.listaAsteroids.clear();
		world.tempoEspera = 2;
		// The ghost must set DRACULA_STATE_HIT and report hit as the last callback.
		world.fantasmas.add(new Fantasma(world.dracula.position.x, world.dracula.position.y));
		world.update(FRAME, 0);
		assertEquals(Dracula.DRACULA_STATE_HIT, world.dracula.state);
		assertEquals("hit", heard.get(heard.size() - 1));
	}

	@Test
	public void theShieldTakesNoHarm() {
		World world = emptyWorld();
		world.protecao = true;
		world.tempoEspera = 2;
		world.tempoEsperaAsteroid = 1;
		world.listaBolaDeFogo.add(new BolaDeFogo(5, 50));
		world.fantasmas.add(new Fantasma(5, 50));
		world.listaAsteroids.add(new Asteroid(5, 50, world));
		play(world, 1);
		// Energia stays at its starting 30 through a full second in contact with all three.
		assertEquals(30, world.energia);
		assertTrue(world.listaExplosoes.isEmpty());
		assertNotEquals(Dracula.DRACULA_STATE_HIT, world.dracula.state);
	}

	@Test
	public void theCastleLeadsToTheNextLevel() {
		World world = emptyWorld();
		world.dracula.position.set(world.castelo.position.x, world.castelo.position.y);
		World.heightSoFar = world.castelo.position.y;
		// One update at the castle sets WORLD_STATE_NEXT_LEVEL and raises the static level to 2,
		// which levelOne resets for the next test.
		world.update(FRAME, 0);
		assertEquals(World.WORLD_STATE_NEXT_LEVEL, world.state);
		assertEquals(2, GameScreen.level);
	}

	@Test
	public void fallingOrRunningOutOfEnergiaEndsTheGame() {
		World world = emptyWorld();
		// With nothing below, a fall from y 50 is still running after 0.9 s and ends the game by
		// 1.3 s.
		play(world, 0.9f);
		assertEquals(World.WORLD_STATE_RUNNING, world.state);
		play(world, 0.4f);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);

		world = emptyWorld();
		// At energia 10, one fireball costing 10 ends the game at once.
		world.energia = 10;
		world.tempoEspera = 2;
		world.listaBolaDeFogo.add(new BolaDeFogo(5, 50));
		world.update(FRAME, 0);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
	}
}
