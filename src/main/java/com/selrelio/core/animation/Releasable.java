package com.selrelio.core.animation;

/**
 * An actor that can be released: back to its pool if it has one, otherwise reset, and off its parent.
 */
public interface Releasable {
	void free();
}
