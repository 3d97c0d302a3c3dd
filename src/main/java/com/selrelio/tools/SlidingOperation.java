/*
 * Moves a one-axis paged scroll offset, sx, a step at a time. The caller sets the page length,
 * speed and page count, picks a state, then calls run once per frame until isStop is true. In
 * MST_MOVE, run carries sx to a whole number of pages away from lastx, going either back or on to
 * the next page. In MST_BACK it pulls sx back into the range 0 down to -moveIndexLen *
 * moveDistance. getIndex turns sx into a page number.
 */
package com.selrelio.tools;

public class SlidingOperation {

	/** 左右滑动 */
	public static final int MOD_X = 0;
	/** 上下滑动 */
	public static final int MOD_Y = 1;
	

	// 静止不动
	public static final byte MST_STOP = 0;
	// 正常速度自动回弹
	public static final byte MST_SLOWMOVE = 1;
	// 用户只是简单的滑了一下
	public static final byte MST_MOVE = 2;
	// 用户快速滑动
	public static final byte MST_FASTMOVE = 3;
	// 弹回去
	public static final byte MST_BACK = 4;
	/**
	 * Set once by the constructor; onTouch uses it to choose between the X and Y touch handlers.
	 */
	private int mod;


	byte moveState;
	/**
	 * Reference position that MST_MOVE measures drag length and page targets from.
	 */
	float lastx;
	float touchDownX;

	/** 滑动距离 实际上是屏幕坐标上的长度 */
	float moveDistance;
	/** 滑动速度 */
	float speed;

	/**
	 * Scroll offset; pages lie at 0, -moveDistance, -2 * moveDistance and so on, as getIndex and
	 * MST_BACK assume.
	 */
	public float sx, sy;

	/** 滑动索引 */
	int moveIndex;
	/** 滑动界面 最大数量 */
	public int moveIndexLen;

	public SlidingOperation(int mod) {
		this.mod = mod;
	}

	public void setMoveIndexLen(int moveIndexLen) {
		this.moveIndexLen = moveIndexLen;
	}

	public void setMoveState(byte moveState) {
		this.moveState = moveState;
	}

	public static SlidingOperation getSo(int mod) {
		return new SlidingOperation(mod);
	}

	public void run() {
		float d, a;
		float x;// 用于计算每次滑动结束后界面应该滑到的位置
		switch (moveState) {
		case MST_FASTMOVE:
			break;
		case MST_SLOWMOVE:
			break;
		case MST_MOVE:
			// a is the total drag. d is the part past whole pages, taken with % only when a
			// exceeds one page.
			a = Math.abs(sx - lastx);
			d = a;
			if (d > moveDistance) {
				d = d % moveDistance;
			}
			// Example with moveDistance 100: a = 220 gives d = 20, which is under 30, so x = 200
			// and sx eases back to exactly two pages from lastx.
			if (d < moveDistance * 0.3f) {// 用户滑的太短了，应该还回去
				x = (int) (a / moveDistance) * moveDistance;
				if (sx - lastx > 0) {
					sx -= speed;
					if (sx < lastx + x) {
						sx = lastx + x;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx += speed;
					if (sx > lastx - x) {
						sx = lastx - x;
						setMoveState(MST_STOP);
					}
				} else {
					setMoveState(MST_STOP);
				}
			} else if (d >= moveDistance * 0.3f) {// 用户已经拖过指定范围了,应该进入下一个或者上一个
				// Example with moveDistance 100: a = 250 gives d = 50, which is 30 or more, so x =
				// 300 and sx runs on to the third page. A rightward drag lowers moveIndex, not
				// below 0, and a leftward one raises it up to moveIndexLen.
				x = ((int) (a / moveDistance) + 1) * moveDistance;
				if (sx - lastx > 0) {
					sx += speed;
					if (sx > lastx + x) {
						sx = lastx + x;
						if (moveIndex > 0) {
							moveIndex--;
						}
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx -= speed;
					if (sx < lastx - x) {
						sx = lastx - x;
						if (moveIndex < moveIndexLen) {
							moveIndex++;
						}
						setMoveState(MST_STOP);
					}
				}
			}
			runSpeed();
			break;
		case MST_BACK:
			if (sx > 0) {
				sx -= speed;
				if (sx < 0) {
					sx = 0;
					setMoveState(MST_STOP);
				}
			}
			// Lower bound of the scroll: the last page sits at -moveIndexLen * moveDistance.
			if (sx < -moveIndexLen * moveDistance) {
				sx += speed;
				if (sx > -moveIndexLen * moveDistance) {
					sx = -moveIndexLen * moveDistance;
					setMoveState(MST_STOP);
				}
			}
			runSpeed();
			break;
		}
	}

	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	public void setSpeed(float speed) {
		// The stored step is a tenth of the given value, so setSpeed(200) moves sx 20 units per
		// run call.
		this.speed = speed / 10f;
	}


	public void runSpeed() {
		// Lowers the step by 1 per frame while it exceeds 10, so 20 falls to 10 after ten frames
		// and then stays there.
		if (speed > 10)
			speed--;
	}

	public void onTouch(int MOTION_TYPE, float x, float y) {
		switch (mod) {
		case MOD_X:
			touchMoveX(MOTION_TYPE, x, y);
			break;
		case MOD_Y:
			touchMoveY(MOTION_TYPE, x, y);
			break;
		}

	}

	private void touchMoveX(int MOTION_TYPE, float x, float y) {

	}

	private void touchMoveY(int MOTION_TYPE, float x, float y) {

	}

	public int getIndex() {
		// Rounds the page up only past the half-way point. With moveDistance 100, sx = -250 gives
		// 2 (fraction 0.5) and sx = -260 gives 3.
		int what = (int) (-sx / moveDistance);
		// 滑动距离超过一半时进入下一个界面
		if (-sx / moveDistance - what > 0.5) {
			what++;
		}
		return what;
	}

	public boolean isStop() {
		return moveState == MST_STOP;
	}

}
