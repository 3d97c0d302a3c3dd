/*
 * Pooled group that passes a confirm or cancel choice to an optional NoticeInterface. Instances
 * come from receive(), which reuses the FreeGroup pool for this class. reset() drops the listener
 * so a reused instance does not notify an earlier owner.
 */
package com.selrelio.gameLogic.group;

import com.selrelio.core.message.NoticeInterface;

public class Receive extends FreeGroup {


	private NoticeInterface parentNotice;
	
	private Receive() {}
	
	public NoticeInterface getParentNotice() {
		return parentNotice;
	}

	public static Receive receive() {
		return freeGroup(Receive.class);
	}
	
	public void setParentNotice(final NoticeInterface parentNotice) {
		this.parentNotice = parentNotice;
	}

	/**
	 * With no parentNotice set, close() and sure() do nothing.
	 */
	public void close() {
		if (parentNotice != null) {
			parentNotice.sendCancel();
		}
	}
	
	public void sure() {
		if (parentNotice != null) {
			parentNotice.sendSuccess();
		}
	}
	
	@Override
	public void reset() {
		super.reset();
		parentNotice = null;
	}

}
