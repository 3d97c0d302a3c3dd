package com.selrelio.gameLogic.constant;

/**
 * Callback for the start and the end of a process.
 */
public interface GRunnable<T> {
	void start(T t);

	void end(T t);
}
