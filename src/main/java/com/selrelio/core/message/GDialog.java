/*
 * Carries the title, message, two option texts and cancelable flag for a dialog passed to
 * GMessageInterface.showDialog, with empty outcome callbacks that subclasses override.
 */
package com.selrelio.core.message;

public abstract class GDialog {
	private CharSequence title;
	private CharSequence message;
	private CharSequence positive;
	private CharSequence negative;
	private boolean isCancel;
	
	
	public CharSequence getTitle() {
		return title;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public CharSequence getMessage() {
		return message;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
	}

	public CharSequence getPositive() {
		return positive;
	}

	public void setPositive(CharSequence positive) {
		this.positive = positive;
	}

	public CharSequence getNegative() {
		return negative;
	}

	public void setNegative(CharSequence negative) {
		this.negative = negative;
	}

	public boolean isCancel() {
		return isCancel;
	}

	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}

	public GDialog() {
		super();
	}

	/**
	 * Takes negative before positive; setInfo stores each by name, so swapping the two arguments
	 * swaps the texts.
	 */
	public GDialog(CharSequence title, CharSequence message, CharSequence negative, CharSequence positive, boolean isCancel) {
		super();
		setInfo(title, message, negative, positive, isCancel);
	}

	/**
	 * Protected so a subclass can reset every field at once after construction.
	 */
	protected void setInfo(CharSequence title, CharSequence message, CharSequence negative, CharSequence positive, boolean isCancel) {
		this.title = title;
		this.message = message;
		this.positive = positive;
		this.negative = negative;
		this.isCancel = isCancel;
	}

	/**
	 * All four callbacks do nothing here, so a subclass overrides only the outcomes it needs.
	 */
	public void info(){};
	
	public void positive(){};
	
	public void negative(){};
	
	public void cancel() {};
}
