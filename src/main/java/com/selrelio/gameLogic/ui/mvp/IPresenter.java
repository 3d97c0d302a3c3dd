package com.selrelio.gameLogic.ui.mvp;

/** A presenter bound to its view by init; remove runs when the view's UIGroup is removed. */
public interface IPresenter<V> {
	void init(V view);

	void remove();
}
