/*
 * Static libGDX scene2d helpers. Most build or attach ready-made actions: scale pulses, pop-ins,
 * shakes, stage and screen shakes, and a number that counts up on a GNumSprite. setGreyShader
 * builds a luminance shader once and puts it on the shared batch. The rest keep static stacks of
 * callbacks, shared by every caller: one for back-key exits, a page-depth counter, and paired
 * show/hide runnables that are pushed, popped and peeked in LIFO order.
 */
package com.selrelio.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.animation.GAnimationManager;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.util.GameStage;

/**
 * 游戏通用工具类
 */
public final class Util {

	/* The animation loader instance */
	public static GAssetManagerImpl.GDataAssetLoad animationLoad = new GAssetManagerImpl.GDataAssetLoad() {
		@Override
		public Object load(String fp, FileHandle file) {
			// The FileHandle is not used; loading goes through GAnimationManager by path, and the
			// result handed back is just Boolean true.
			GAnimationManager.load(fp);
			return true;
		}
	};
	/**
	 * Returned by the getters when their stack is empty, and stored in place of a null exit
	 * callback, so callers can always call run() without a null check.
	 */
	private static Runnable defaultRunnable = new Runnable() {
		public void run() {
			// No action.
		}
	};

	/** 按钮自动缩放 */
	public static void autoScale(Actor actor) {
		// Calls clearActions first, so every other running action on the actor is dropped too.
		// Repeat count -1 makes the pulse loop forever.
		autoScaleStop(actor);
		actor.addAction(Actions.repeat(-1, CustomActions.scaleTo(1.03f, 0.97f, 1, CustomActions.triangle)));
	}

	public static Action autoScale() {
		// Unlike the Actor overload, this only builds a fresh action; the caller must add it and
		// nothing is cleared.
		return Actions.repeat(-1, CustomActions.scaleTo(1.03f, 0.97f, 1, CustomActions.triangle));
	}

	/** 关闭缩放 */
	public static void autoScaleStop(Actor actor) {
		actor.clearActions();
		actor.setScale(1f);
	}

	public static Action autoScaleAction(int num, float x, float y, float duration, Interpolation inter) {
		// num is passed to Actions.repeat, so -1 repeats forever.
		return Actions.repeat(num, CustomActions.scaleTo(x, y, duration, inter));
	}

	/** 弹框从上缩放进入的 */
	public static void jump(Actor actor) {
		actor.clearActions();
		actor.setScale(1f);
		// Position is reset to (0, 0) first, so the goTo below always ends at (0, -5). That move
		// runs alongside the 0.6 s squash and 0.4 s stretch sequence.
		actor.setPosition(0, 0);
		actor.addAction(
				Actions.sequence(Util.autoScaleAction(1, 0.96f, 1.04f, 0.6f, CustomActions.damp1), Util.autoScaleAction(1, 1.04f, 0.96f, 0.4f, CustomActions.damp1)));
		actor.addAction(CustomActions.goTo(actor.getX(), actor.getY() - 5f, 1, CustomActions.damp1));
	}

	/**
	 * 抖动
	 */
	public static void shake(Actor actor) {
		actor.clearActions();
		actor.setScale(1f);
		actor.setRotation(0f);
		// Both actions are added separately, so the scale pulse and the 7 degree rotation run at
		// the same time for one second.
		actor.addAction(autoScaleAction(1, 1.07f, 0.98f, 1f, CustomActions.damp3));
		actor.addAction(Actions.repeat(1, CustomActions.rotateTo(7f, 1f, CustomActions.damp3)));
	}

	public static void autoScale2(Actor actor) {
		actor.clearActions();
		actor.setScale(1f);
		actor.addAction(Actions.repeat(-1, CustomActions.scaleTo(0.96f, 1.04f, 2f, CustomActions.triangle)));
	}

	/** 设置按钮弹出动作 */
	public static void addButtonUp(Actor actor) {
		// Origin at the centre makes the scale from 0 to 1 grow out of the middle, with the
		// rotation running in parallel.
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.setScale(0);
		actor.addAction(getButtonUp());
	}

	private static Action getButtonUp() {
		return Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut), Actions.repeat(1, CustomActions.rotateTo(30f, 0.8f, CustomActions.damp4)));
	}

	/**
	 * 摇晃
	 */
	public static void getShake(Stage stage, float x, float y) {
		stage.getRoot().setOrigin(x, y);
		// Five cycles of a move by (-6, -6) and back, at 0.02 s each, about 0.2 s in total, ending
		// where it started.
		stage.addAction(Actions.repeat(5, Actions.sequence(Actions.moveBy(-6, -6, 0.02f, Interpolation.bounceOut), Actions.moveBy(6, 6, 0.02f, Interpolation.bounceOut))));
	}

	/**
	 * 摇屏
	 * 
	 * @param n 次数
	 * @param m 量
	 */
	public static void shakeScreen(int m, int n) {
		// Maps onto the three-argument form as time = n, x = 0, y = m, so this shake is only
		// vertical.
		shakeScreen(n, 0, m);
	}

	public static void shakeScreen(int time, final int x, final int y) {
		// Each cycle goes +(x, y), back, -(x, y), back, so the stage ends where it began; one
		// cycle takes 0.06 s.
		GameStage.getStage().addAction(Actions.repeat(time, Actions.sequence(Actions.moveBy(x, y, 0.015f, Interpolation.bounceOut), Actions.moveBy(-x, -y, 0.015f, Interpolation.bounceOut),
				Actions.moveBy(-x, -y, 0.015f, Interpolation.bounceOut), Actions.moveBy(x, y, 0.015f, Interpolation.bounceOut))));
	}

	/**
	 * 数字变化
	 * 
	 * @param gNumSprite 指定的数字精灵
	 * @param startNum 开始数字
	 * @param endNum 结束数字
	 * @param time 执行时间
	 * @return
	 */
	public static Action changeNumAction(final GNumSprite gNumSprite, final int startNum, final int endNum, final float time) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime = 0f;
			int cha = endNum - startNum;// 递增步
			int value = startNum;

			@Override
			public boolean run(float delta, Actor actor) {
				runTime += delta;
				// If time is 0 or less, the first frame jumps straight to endNum and finishes the
				// action.
				if (runTime >= time) {
					gNumSprite.setNum(endNum);
					return true;
				} else {
					// Linear progress: with start 0, end 100 and time 1, v is 50 at runTime 0.5.
					// The value shown on each frame is the one computed on the frame before.
					int v = (int) (startNum + this.cha * (runTime / time));
					gNumSprite.setNum(value);
					value = v;
					return false;
				}
			}
		});
	}

	/**
	 * 数字变化 带额外符号
	 * 
	 * @param gNumSprite 指定的数字精灵
	 * @param startNum 开始数字
	 * @param endNum 结束数字
	 * @param time 执行时间
	 * @param extra 添加的符号
	 * @return
	 */
	public static Action changeNumAction(final GNumSprite gNumSprite, final int startNum, final int endNum, final float time, final String extra) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime = 0f;
			int cha = endNum - startNum;// 递增步
			int value = startNum;
			String strNum;
			String extra1;
			{
				// A null extra becomes an empty prefix, so the text never starts with "null".
				extra1 = extra == null ? "" : extra;
			}

			@Override
			public boolean run(float delta, Actor actor) {
				runTime += delta;
				if (runTime >= time) {
					// Example: extra "+" with endNum 100 shows "+100" on the final frame.
					strNum = extra1 + endNum;
					gNumSprite.setNum(strNum);
					return true;
				} else {
					int v = (int) (startNum + cha * (runTime / time));
					strNum = extra1 + value;
					gNumSprite.setNum(strNum);
					value = v;
					return false;
				}
			}
		});
	}
	
	/** Grey shader built on first use and shared by later calls. */
	private static ShaderProgram greyShader;

	/** 设置灰色shader */
	public static void setGreyShader() {
		final String vertexShader = "attribute vec4 a_position;\n" + "attribute vec4 a_color;\n" + "attribute vec2 a_texCoord0;\n" + "uniform mat4 u_projTrans;\n" + "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n" + "\n" + "void main()\n" + "{\n" + "   v_color = a_color;\n" + "   v_texCoords = a_texCoord0;\n"
				+ "   gl_Position =  u_projTrans * a_position;\n" + "}\n";
		// The fragment shader keeps the texture alpha and sets RGB to the weighted luminance
		// dot(rgb, 0.299/0.587/0.114); v_color is not applied.
		final String fragmentShader = 
				"#ifdef GL_ES\n" +
				"#define LOWP lowp\n" + 
				"precision mediump float;\n" + 
				"#else\n" + 
				"#define LOWP \n" + 
				"#endif\n" +
				"varying LOWP vec4 v_color;\n" + 
				"varying vec2 v_texCoords;\n" + 
				"uniform sampler2D u_texture;\n" + 
				"void main()\n" + 
				"{\n" + 
				"\t float alpha = texture2D(u_texture, v_texCoords).a;  \n" + 
				"\t float grey = dot(texture2D(u_texture, v_texCoords).rgb, vec3(0.299, 0.587, 0.114)); \n" + 
				"\t gl_FragColor = vec4(grey, grey, grey, alpha); \n" + 
				"}";

		// Built on the first call only; the same program is reused on later calls.
		if (greyShader == null) {
			greyShader = new ShaderProgram(vertexShader, fragmentShader);
		}
		// Replaces the shared batch shader for all later draws until another shader is set. The
		// shader is built on the first call and reused after that.
		GameStage.getBatch().setShader(greyShader);
	}

	/**正在退出，控制返回键*/
	private static boolean exit = false;

	/**是否还有..塔层*/
	private static Array<Boolean> towLevel = new Array<Boolean>(3);
	/**返回下一层回调*/
	private static Array<Runnable> exitArray = new Array<Runnable>(3);
	/**物体展示*/
	private static Array<Runnable> show = new Array<Runnable>(3);
	/**物体隐藏*/
	private static Array<Runnable> hide = new Array<Runnable>(3);

	public static boolean isExit() {
		return exit;
	}

	/**
	 * 锁住退出键
	 */
	public static boolean pauseExit() {
		// Sets the shared flag and returns it, which is always true here; resumeExit is the
		// counterpart and returns false.
		Util.exit = true;
		return exit;
	}

	/**
	 * 解锁退出键
	 */
	public static boolean resumeExit() {
		Util.exit = false;
		return exit;
	}

	/**是否拥有层级关系*/
	public static boolean isHaveTow() {
		// True while at least one pageAdd is still unmatched by a pageRemove.
		return towLevel.size > 0 ? true : false;
	}

	/**添层关系*/
	public static void pageAdd() {
		towLevel.add(true);
		Gdx.app.error("GDX", "Util.pageAdd() :" + towLevel.size);
	}

	/**
	 * 移除关系
	 */
	public static void pageRemove() {
		// Calling it on an empty stack does nothing, so extra removes never go below zero.
		if (towLevel.size == 0) {
			return;
		}
		towLevel.pop();
		Gdx.app.error("GDX", "Util.pageRemove() :" + towLevel.size);
	}

	public static void clearExitArray() {
		// Clears the exit callbacks and the page depth together, but leaves the show/hide stacks
		// alone.
		exitArray.clear();
		towLevel.clear();
	}

	public static void addExit(Runnable run) {
		run = run == null ? defaultRunnable : run;
		exitArray.add(run);
	}
	public static Runnable getExit() {
		// Empty gives the no-op. With exactly one entry, that entry is returned without being
		// removed, so it comes back on every later call. With more, the top is popped. Example:
		// after adding A then B, the first call returns B, then A on every call after that.
		if (exitArray.size == 0) {
			return defaultRunnable;
		} else if (exitArray.size == 1) {
			return exitArray.get(0);
		}
		return exitArray.pop();
	}

	/** 清空物体展示 */
	public static void clearShowAndHide() {
		show.clear();
		hide.clear();
	}
	
	/** 添加展示,必须添加 */
	public static void addShow(Runnable run) {
		if (run == null) {
			// A null runnable throws IllegalStateException, not IllegalArgumentException.
			throw new IllegalStateException("Runnable is null.");
		}
		show.add(run);
	}
	/** 添加隐藏，必须添加 */
	public static void addHide(Runnable run) {
		if (run == null) {
			throw new IllegalStateException("Runnable is null.");
		}
		hide.add(run);
	}
	
	public static Runnable getShow() {
		if (show.size == 0) {
			return defaultRunnable;
		}
		// getShow and getHide remove the top entry, while getLastShow and getLastHide only peek at
		// it.
		return show.pop();
	}
	
	public static Runnable getHide() {
		if (hide.size == 0) {
			return defaultRunnable;
		}
		return hide.pop();
	}
	
	public static Runnable getLastShow() {
		if (show.size == 0) {
			return defaultRunnable;
		}
		return show.peek();
	}

	public static Runnable getLastHide() {
		if (hide.size == 0) {
			return defaultRunnable;
		}
		return hide.peek();
	}

	public static void removeShowAndHide() {
		// Pops one entry from each stack on its own, skipping any stack that is empty.
		if (hide.size != 0) {
			hide.pop();
		}
		if (show.size != 0) {
			show.pop();
		}
	}

	/** 添加展示和隐藏 */
	public static void addShowAndHide(Runnable show,Runnable hide){
		// show is pushed before hide is checked, so a null hide throws after show is already on
		// its stack.
		addShow(show);
		addHide(hide);
	}
	
}
