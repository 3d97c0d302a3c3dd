/*
 * A minimal IPay that reports every pay request as an immediate success and sends exit and
 * more-games to JKSX's static helpers.
 */
package com.selrelio.kjys4zbj;

import com.selrelio.core.message.GMessage;

public class Pay extends IPay.PayDefault {

	@Override
	public void pay(int payCode) {
		GMessage.sendSuccess();
	}

	@Override
	public void init() {

	}

	@Override
	public void exitGame() {
		JKSX.exitGame();
	}

	@Override
	public void moreGame() {
		JKSX.moreGame();
	}

}
