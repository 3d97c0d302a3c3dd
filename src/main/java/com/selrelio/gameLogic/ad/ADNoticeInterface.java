package com.selrelio.gameLogic.ad;

/** Told by ADMessage how an ad ended: seen to its end, failed, or closed early. */
public interface ADNoticeInterface {
	void sendSuccess();

	void sendFail();

	void sendCancel();
}
