/*
 * What screens need from the running game: its input and screen switching.
 */
package com.example.scapefromhell.framework;

public interface Game {
	public Input getInput();

	/**
	 * Pauses and disposes the current screen, and resumes the new one.
	 */
	public void setScreen(Screen screen);
}
