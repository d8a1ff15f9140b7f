/*
 * Ties the Android lifecycle to a GL render loop. onCreate builds a full-screen GLSurfaceView, the
 * graphics holder, audio and input; the GL thread then stores the GL and size of each new surface
 * and, every frame, runs update and then present of the current screen with the seconds since the
 * last frame. The object's lock keeps the UI thread's onPause from running in the middle of a
 * frame.
 */
package com.example.scapefromhell.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.example.scapefromhell.framework.Audio;
import com.example.scapefromhell.framework.Game;
import com.example.scapefromhell.framework.Input;
import com.example.scapefromhell.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The Activity that is the Game. Its GLSurfaceView's thread calls the renderer's methods: the
 * first surface makes the start screen, and each frame updates and presents the current screen.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	Screen screen;
	long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window changes must come before setContentView, or Android refuses the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics();
		audio = new Audio(this);
		input = new Input(this, glView);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.gl = gl;
		synchronized (this) {
			if (screen == null)
				screen = getStartScreen();
			else
				screen.resume();
		}
		// Restarting the clock keeps the time spent paused out of the first frame's deltaTime.
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glGraphics.width = width;
		glGraphics.height = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Nanoseconds to seconds: 16,000,000 ns gives 0.016.
		float deltaTime = (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000000.0f;
		startTime = SystemClock.elapsedRealtimeNanos();
		synchronized (this) {
			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	@Override
	public void onPause() {
		synchronized (this) {
			if (screen != null) {
				screen.pause();
				// Dispose only when the Activity is finishing; otherwise the same screen resumes
				// on the next surface.
				if (isFinishing())
					screen.dispose();
			}
		}
		// Pausing the view gives up the GL context, which is why textures are loaded again on the
		// next surface.
		glView.onPause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public void setScreen(Screen screen) {
		// Called on the GL thread inside onDrawFrame's lock, so no frame sees a half-made switch;
		// the new screen is resumed before it becomes current.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public abstract Screen getStartScreen();
}
