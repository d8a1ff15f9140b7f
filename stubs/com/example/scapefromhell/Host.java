package com.example.scapefromhell;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.scapefromhell.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Stand-in for the device, run under Robolectric: it launches MainActivity, gives it an
 * accelerometer and the media info that MediaPlayer asks for, and plays the GL thread's part
 * with GLStandIn: the surface created and changed at 320 by 480, then frames of 1/60 s.
 * run() follows the script named by -Dscript, a step a line, and prints a line after each:
 *   frames N     N frames
 *   touch X Y    a tap at screen pixels
 *   tilt X       the accelerometer's x
 *   pause        the activity's pause
 *   resume       its resume, which creates the surface again
 * Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	static final String[] GAME_STATES = { "ready", "running", "paused", "over" };
	static final String[] WORLD_STATES = { "running", "next level", "game over" };
	final GLStandIn glStandIn = new GLStandIn();
	ActivityController<MainActivity> controller;
	public MainActivity game;
	SensorManager sensorManager;
	Sensor accelerometer;
	boolean paused;

	public Host launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		createSurface();
		return this;
	}

	void createSurface() {
		game.onSurfaceCreated(glStandIn.gl, null);
		game.onSurfaceChanged(glStandIn.gl, 320, 480);
	}

	public void frames(int count) {
		// While paused no frame is drawn at all, as the device's GL thread is not run here.
		for (int i = 0; i < count && !paused; i++) {
			// Each frame advances the clock by 16666666 ns, which is 1/60 s truncated to whole
			// nanoseconds, and no time passes otherwise.
			ShadowSystemClock.advanceBy(Duration.ofNanos(1000000000 / 60));
			glStandIn.sprites = 0;
			game.onDrawFrame(glStandIn.gl);
		}
	}

	public void touch(float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// A tap is one down and one up at the same point and time, with no moves between them.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	public void tilt(float x) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, 0, 9.8f }).build());
	}

	public void pause() {
		controller.pause();
		paused = true;
	}

	public void resume() {
		controller.resume();
		paused = false;
		createSurface();
	}

	public Screen screen() {
		return game.getCurrentScreen();
	}

	public String line() {
		String line = screen().getClass().getSimpleName();
		if (screen() instanceof GameScreen) {
			GameScreen gameScreen = (GameScreen) screen();
			World world = gameScreen.world;
			line += String.format(" %s level=%d world=%s dracula=(%.2f, %.2f) energia=%d altura=%d protecao=%b morcego=%b",
					GAME_STATES[gameScreen.state], GameScreen.level, WORLD_STATES[world.state],
					world.dracula.position.x, world.dracula.position.y, world.energia, world.altura,
					world.protecao, world.virouMorcego);
		}
		return line + " sprites=" + glStandIn.sprites;
	}

	@Test
	public void run() throws IOException {
		launch();
		System.out.println("launch: " + line());
		for (String step : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] words = step.trim().split("\\s+");
			switch (words[0]) {
			case "frames":
				frames(Integer.parseInt(words[1]));
				break;
			case "touch":
				touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "tilt":
				tilt(Float.parseFloat(words[1]));
				break;
			case "pause":
				pause();
				break;
			case "resume":
				resume();
				break;
			default:
				continue;
			}
			System.out.println(step.trim() + ": " + line());
		}
	}
}
