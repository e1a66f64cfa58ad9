/*
 * Declares exit and moreGame, the two actions an app delegate implements.
 */
package com.qualetro.sdkInterface;

public interface InterfaceAppDelegate {
	public void exit();

	public void moreGame();
}
