/*
 * Picks the frame of a sequence for a time in seconds.
 */
package com.example.scapefromhell.framework.gl;

public class Animation {
	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Mode 0 loops; mode 1 plays once and holds the last frame.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// With frameDuration 0.2 and stateTime 0.5 this gives frame 2; with two frames, looping
		// shows frame 0 and mode 1 shows frame 1.
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == 1)
			return keyFrames[Math.min(frameNumber, keyFrames.length - 1)];
		return keyFrames[frameNumber % keyFrames.length];
	}
}
