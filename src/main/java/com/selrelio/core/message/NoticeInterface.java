package com.selrelio.core.message;

/** Told by GMessage how a payment ended. */
public interface NoticeInterface {
	void sendSuccess();

	void sendCancel();

	void sendFail();

	/** Does nothing on every result; callers override the ones they need. */
	public static class NoticeAdapter implements NoticeInterface {
		@Override
		public void sendSuccess() {
		}

		@Override
		public void sendCancel() {
		}

		@Override
		public void sendFail() {
		}
	}
}
