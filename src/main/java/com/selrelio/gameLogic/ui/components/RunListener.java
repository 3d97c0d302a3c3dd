package com.selrelio.gameLogic.ui.components;

/**
 * Callbacks of the slide-out activity menu.
 */
public interface RunListener {

	/** The open/close button was pressed. */
	void onAndOff();

	/** The opening animation has finished. */
	void startOver();

	/** The closing animation has finished. */
	void endOver();
}
