/*
 * Counts down a duration in milliseconds from a start timestamp and runs a Runnable when the time
 * is up. begin sets the duration and callback, resetTime fixes startTime and endTime, and an
 * update service registered under the timer's name advances count each frame while the timer is
 * active. As a lifecycle listener, the timer recomputes elapsed time from the wall clock on
 * resume.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;

import java.util.Calendar;

public class GTimer implements LifecycleListener {
	private long count;
	private long time;// 过渡时间
	private long startTime;
	private long endTime;
	private String timerName;
	private boolean actived;
	private Runnable trigger;
	private long start;

	public GTimer(String timerName) {
		this.timerName = timerName;
		Gdx.app.addLifecycleListener(this);
		GameStage.registerUpdateService(this.timerName, new GameStage.GUpdateService() {
			
			@Override
			public boolean update(float delta) {
				if (actived) {
					// The compound assignment drops fractional milliseconds each frame, so a 16.67
					// ms frame adds 16. Because endTime is startTime plus time, the trigger fires
					// once count reaches time.
					count += delta * 1000;
					if ((startTime + count) >= endTime) {
						actived = false;
						if (trigger != null) {
							trigger.run();
						}
					}
				}
				return false;
			}
		});
	}

	public void begin(long start, long time, Runnable trigger) {
		actived = true;
		this.time = time;
		this.trigger = trigger;
		resetTime(start);
	}

	public void resetTime(long start) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		this.start = start;
		// A start of 0 means "now". Any other value is a past time in epoch milliseconds whose
		// elapsed time is credited: a start 10 s ago with a time of 60000 gives a count of 10000
		// and a remaining time of 50000.
		if(start == 0){
			startTime = currentTime;
			count = 0;
		}else{
			startTime = start;
			count = Math.max(0, currentTime - start);
		}
		endTime = this.startTime + time;
	}

	public void end() {
		// Marks the timer done without running the trigger.
		count = time;
		actived = false;
	}

	public void skipTime() {
		// Pushes count past time, so the next update fires the trigger if the timer is still
		// active.
		count += time;
	}

	public void setActive(boolean actived) {
		this.actived = actived;
	}

	public boolean isActived() {
		return actived;
	}

	public boolean isComplete() {
		return (startTime + count) >= endTime;
	}

	public long getStartTime() {
		// Returns 0 when inactive, the same value that resetTime treats as "start now".
		if(!actived){
			return 0;
		}
		return startTime;
	}

	public long getRemainTime() {
		return Math.max(0, time - count);
	}

	@Override
	public void dispose() {
		GameStage.registerUpdateService(timerName, null);
		Gdx.app.removeLifecycleListener(this);
	}

	public static String formatTime(long _time) {
		// For example, 125000 gives "02:05". Minutes are not capped, so 3600000 gives "60:00".
		int time = (int) (_time / 1000);
		int m = time / 60;
		time %= 60;
		return (m < 10 ? "0" : "") + m + ":" + (time < 10 ? "0" : "") + time;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		if (actived) {
			// Rebuilds count from the wall clock, so time spent paused still counts.
			resetTime(startTime);
		}
	}
}
