package com.selrelio.gameLogic.listener;

/** Called back with the object that was clicked or chosen. */
public interface ClickCallListener<T> {
	void clicked(T obj);
}
