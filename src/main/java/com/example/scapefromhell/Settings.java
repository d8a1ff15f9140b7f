/*
 * Holds the global sound switch, which the main menu flips.
 */
package com.example.scapefromhell;

public class Settings {
	public static boolean soundEnabled = true;
}
