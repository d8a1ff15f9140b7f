/*
 * Collects where fingers lift off the view and the accelerometer's latest x reading for the game
 * loop to poll. The UI thread adds touches while the GL thread takes them, so both sides lock the
 * object; accelX is volatile so the reader sees the newest sensor value without locking.
 */
package com.example.scapefromhell.framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.example.scapefromhell.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches reach it on the UI thread and are read on the GL thread, once a frame.
 */
public class Input implements View.OnTouchListener, SensorEventListener {
	List<Vector2> touchEvents = new ArrayList<Vector2>();
	volatile float accelX;

	public Input(Context context, View view) {
		view.setOnTouchListener(this);
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * The points, in screen pixels, where a finger left the screen since the last call.
	 */
	public synchronized List<Vector2> getTouchEvents() {
		List<Vector2> events = touchEvents;
		// Handing over the whole list and starting a new one lets the caller read it outside the
		// lock and reports each touch once.
		touchEvents = new ArrayList<Vector2>();
		return events;
	}

	public float getAccelX() {
		return accelX;
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			touchEvents.add(new Vector2(event.getX(), event.getY()));
		// Returning true claims the gesture, which is needed to receive its later events,
		// including the ACTION_UP recorded here.
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		accelX = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
