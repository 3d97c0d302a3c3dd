/*
 * Full-screen hint layer that waits 0.5 s after initUI, then opens a 5 s window in which swipes
 * anywhere on the stage are sampled. start() attaches the gesture listener to the stage root,
 * reports start(true) to gRunnable and plays a full-screen particle effect. While the window is
 * open, pan samples taken at least 0.08 s apart are tested with GameLogic.slidng and each spawns a
 * particle turned along the swipe. end() detaches the listener, passes gRunnable whether any
 * sample counted as a slide, and removes the group.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.constant.GRunnable;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;

/** 
 * 滑动提示层, 显示提示并检测滑动操作
 */
public class SlidingGroup extends UIFill {
	TextureActor textureActor;
	private GParticleSystem showAlienParticle;
	ActorGestureListener actorGestureListener;//滑动手势监听
	private GParticleSystem allScreen; //全屏粒子

	/**
	 * Reset when start() fires and when end() fires, so it times first the 0.5 s delay and then
	 * the 5 s window.
	 */
	private float timer = 0;//计时器
	private final int TIME_END = 5; //结束的时间
	/**
	 * Set on touchDown and after each accepted sample, so each test spans one sampled segment.
	 */
	private float px, py; // 触摸点 上一个x, y值
	private final float interval = 0.08F; //间隔时间
	private boolean sliding;
	private float slidingTimer = 0;
	private GRunnable<Boolean> gRunnable;
	/**
	 * end is true while the window is open; start is true while the delayed start is pending.
	 */
	private boolean end, start;

	public void setRun(GRunnable<Boolean> run) {
		this.gRunnable = run;
	}

	public SlidingGroup() {
		sliding = false;

		actorGestureListener = new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				px = x;
				py = y;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Pans between samples are ignored; slidingTimer only grows while the window is
				// open.
				if (slidingTimer >= interval) {
					// Latches true; only initUI resets it.
					if (GameLogic.slidng(px, py, x, y)) 
						sliding = true;

					// 滑动方向的角度
					float angle = MathUtils.atan2(py - y, px - x)* MathUtils.radiansToDegrees;
					showAlienParticle.create(GameLogic.getEffectFS(), x, y).setRotation(angle);
					px = x; py = y;
					slidingTimer = 0;
				}
			}
		};
		end = false; //滑动结束的控制标记
		start = true;
	}

	@Override
	public void initUI() {
		clear();
		super.initUI();
		end = false;
		start = true;
		sliding = false;
		// Lowers UIFill's 0.7 backdrop alpha.
		this.bgActor.getColor().a = 0.5F; // 背景半透明

		textureActor = new TextureActor(Tools.getImage(504));
		// 424 is half the 848 width, so the hint is centred 40 pixels above the bottom.
		textureActor.setPosition(424.0F - textureActor.getWidth() / 2, 40);
		textureActor.setOrigin(Align.center);
		addActor(textureActor);

		// Both systems must exist before start() and pan use them.
		showAlienParticle = GameAssist.getParticleSystem(15, 1, 10);	
		allScreen = GameAssist.getParticleSystem(17);
	}

	public void start() {
		if (gRunnable != null)
			gRunnable.start(true);
		Gdx.app.error("GDX", "SlidingGroup.start()");
		// On the root rather than this group, so swipes over any actor are seen.
		GameStage.getRoot().addListener(actorGestureListener);// 注册轨迹

		end = true;

		allScreen.create(this, 424.0F, 240.0F);
		// 教学触发
		Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_SLIDE);
	}

	private void end() {
		(actorGestureListener.getGestureDetector()).cancel();
		GameStage.getRoot().removeListener(actorGestureListener);
		// 输送滑动结果
		if (gRunnable != null)
			gRunnable.end(sliding);
		remove();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		setX(Tools.setOffX);
		
		timer += delta;
		
		if (end) {
			slidingTimer += delta;
			if (timer >= TIME_END) {
				timer = 0;
				end();
			}
		}
		// 延时0.5秒再 start
		if (start && timer >= 0.5F) {
			timer = 0;
			start = false;
			start();
		}
	}
}
