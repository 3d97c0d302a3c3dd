/*
 * Runs a step-by-step tutorial whose progress lives in static fields and is saved as five ints in
 * record 4 by writeTeach and loaded by readTeach. Screens call checkTeach on the singleton with
 * their group id and step id. It may move to the next group or rewind to the group's first step,
 * then executeTeaching shows a TeachShape highlight for the current childId. Tapping the highlight
 * calls next(), which moves childId on, bumps groudId at group boundaries and saves. touchDU then
 * replays the tap to the control underneath and ends teachRun, whose end posts executeTeaching for
 * the following step. The same record also keeps gift purchase bits and whether the activity
 * bulletin was shown.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.GMain;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GRecord;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEvent;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.GRunnable;
import com.selrelio.gameLogic.data.ExpBook;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Wealth;
import com.selrelio.gameLogic.listener.TouchListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameUI;
import com.selrelio.gameLogic.ui.Bulletin;
import com.selrelio.tools.Tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Reached through getTeaching; progress is static so readTeach can restore it before the instance
 * exists.
 */
public class Teaching {
	/**
	 * Current tutorial group, G_1 to G_10; at G_10 or above checkTeach refuses every request, so
	 * the tutorial counts as finished.
	 */
	public static int groudId=1;
	/**
	 * Current step, one of the C_* ids; next() raises it by one, so the C_* values give the order
	 * of the steps.
	 */
	private static int childId =1;
	private static Teaching teaching;
	
	/**
	 * Set to TRY when group 6 starts, raised by nextTryOut and set to T_EDN by TryEnd; its
	 * starting value equals T_EDN.
	 */
	private static int tryOut=4;
	public static final int TRY =1;
	
	/**
	 * Bit set of the ONE_* masks, tested by isGifBuy, isOneGif and isActivity.
	 */
	private static int gifBuy=0;
	public static final int T_OFF=0;
	public static final int T_BENG=1;
	public static final int T_ING=2;
	public static final int T_SWITCH=3;
	public static final int T_EDN=4;
	
	/**
	 * Bit masks combined in gifBuy.
	 */
	private static final int ONE_XS =0x1;
	private static final int ONE_GIFS =0x2;
	private static final int ONE_ACTIVITY =0x4;
	/**
	 * Starts as T_OFF; popActivityGif sets T_BENG the first time it shows the bulletin, and the
	 * next writeTeach stores it so the bulletin is not shown again.
	 */
	private static int bulletinTime=0;
	public static int getTryOut(){
		return tryOut;
	}
	/**
	 * Sets tryOut to T_EDN (4) and saves right away.
	 */
	public static void TryEnd(){
		tryOut =T_EDN;
		writeTeach();
		
	}
	/**
	 * Raises tryOut by one, e.g. from TRY (1) to 2, and saves.
	 */
	public static void nextTryOut(){
		tryOut++;
		writeTeach();
		
	}
	
	
	/**
	 * Assigns rather than ORs, so any other bit is replaced: a gifBuy of 4 (ONE_ACTIVITY) becomes
	 * 1.
	 */
	public static void buyXS_Gif(){
		gifBuy=ONE_XS;
		writeTeach();
	}
	/**
	 * Compares the whole value, so it is true only when gifBuy is exactly ONE_XS; a value of 5
	 * gives false here, while isGifBuy gives true.
	 */
	public static boolean getGifBuy(int id){
		return gifBuy == ONE_XS;
	}

	private Teaching() {
	}

	/**
	 * Callback ended by touchDU after the replayed tap; getRun's version posts executeTeaching, so
	 * the next step is shown without a new checkTeach.
	 */
	private GRunnable<Object> teachRun;
	public void setRun(GRunnable<Object> teachRun) {
		this.teachRun = teachRun;
	}

	/**
	 * Two separate checks, both only once the tutorial has reached C_END. The bulletin branch
	 * marks bulletinTime as T_BENG even when GMessage.isNosdk keeps the bulletin off the ui layer.
	 * The gift branch shows the activity gift while the activity bit is unset, and the purchase
	 * callback records it through buyOneActivity.
	 */
	public static void popActivityGif() {
		if (!PopUp.isA() && bulletinTime == T_OFF && childId ==C_END && PopUp.isActivity()) {
			bulletinTime = T_BENG;
			Bulletin enclosure = Bulletin.getBulletin();
			enclosure.init();
			
			if(!GMessage.isNosdk()){
				GameStage.addToLayer(GameLayer.ui, enclosure);	
			}		
		}
		System.err.println("PopUp.isActivity()=="+PopUp.isActivity());
		System.err.println("!isActivity()=="+!isActivity());
		System.err.println("childId == C_END==="+(childId == C_END));

		if (PopUp.springDayActive && !isActivity() && childId ==C_END) {
			ReceiveGroup.showGif(PopUp.activityGift(new Runnable() {
				
				@Override
				public void run() {
					buyOneActivity();
					
				}
			}));
		}	
	}
	
	/**
	 * ORs the bit in, so earlier purchase bits stay set.
	 */
	public static void buyOneActivity(){
		gifBuy |= ONE_ACTIVITY;
		writeTeach();
	}
	
	
	public void clearRun() {
		this.teachRun = null;
	}

	public static int getGroudId() {
		return groudId;
	}

	public static int getChildId() {
		return childId;
	}

	/**
	 * Step ids in the order next() walks them. Group 1 holds steps 1–8, group 2 holds 9–10, group
	 * 3 holds 11–13, group 4 holds 14–19, group 5 holds 20–21, group 6 holds 22–23, group 7 holds
	 * 24, group 8 holds 25–26 and group 9 holds 27.
	 */
	public static final int C_GO_RANK = 1;
	public static final int C_SELECT_RANK = 2;
	public static final int C_GO_GAME = 3;
	public static final int C_ROLE_MOVE = 4;
	public static final int C_ATTACK = 5;
	public static final int C_ROLE_DOUBLE = 6;
	public static final int C_SKILL = 7;
	public static final int C_RANK_ONE = 8;
	public static final int C_SUCCESS = 9;

	public static final int C_PASS = 10;
	public static final int C_GO_ROLE = 11;
	public static final int C_GO_UP = 12;
	public static final int C_USE_EXPBOOK = 13;
	public static final int C_GO_RANK_TOW = 14;
	public static final int C_SELECT_RANK_TOW = 15;
	public static final int C_GO_GAME_TOW = 16;
	public static final int C_KILL = 17;
	public static final int C_SLIDE = 18;
	public static final int C_RANK_TOW = 19;
	public static final int C_SUCCESS_TOW = 20;
	public static final int C_PASS_TOW = 21;
	public static final int C_GO_LOCK = 22;
	public static final int C_CHARGED = 23;// 光影石导入
	public static final int C_CHARGED_SUCCESS = 24;

	public static final int C_GO_SKILL = 25;
	public static final int C_SKILL_UP = 26;
	public static final int C_SKILL_UP_SUCCESS = 27;

	/**
	 * Only reached through checkTeach's G_9 branch; popActivityGif waits for it.
	 */
	private static final int C_END = 28;

	/**
	 * Group ids compared with groudId; G_10 is the finished state.
	 */
	public static final int G_1 = 1;
	public static final int G_2 = 2;
	public static final int G_3 = 3;
	public static final int G_4 = 4;
	public static final int G_5 = 5;
	public static final int G_6 = 6;
	public static final int G_7 = 7;
	public static final int G_8 = 8;
	public static final int G_9 = 9;
	public static final int G_10 = 10;

	/**
	 * Returns true only when it starts showing a step. It refuses when the tutorial is skipped,
	 * when a step is already showing (canNext false), when all groups are done, or when excuteId
	 * is neither the current group nor the one after it. For example, with groudId 2 only excuteId
	 * 2 or 3 get past the first check.
	 */
	public boolean checkTeach(int excuteId, int indexId) {
		if (GMain.isTeachJump) {
			return false;
		}
		Gdx.app.log("GDX_LOG", "Teaching.checkTeach() excuteId=" + excuteId + " indexId=" + indexId + " groudId="
				+ groudId + " childId=" + childId);
		if (!canNext || groudId >=G_10 || excuteId < groudId || excuteId > groudId + 1) {
			return false;
		} 

		// Groups 2, 5, 7 and 9 can be left without a tap. If the caller already reports the next
		// group and the last step was reached, progress jumps ahead. For example, groudId 2 with
		// childId 10 and excuteId 3 becomes group 3 at C_GO_ROLE. Except for G_9, these moves are
		// saved only by the next next().
		switch (groudId) {
		case G_2:
			if (excuteId != G_2 && childId >= C_SUCCESS) {
				groudId = G_3;
				childId = C_GO_ROLE;
			}
			break;
		case G_5:
			if (excuteId != G_5 && childId >= C_SUCCESS_TOW) {
				groudId = G_6;
				childId = C_GO_LOCK;
				// Entering group 6 also restarts the tryOut counter.
				tryOut =TRY;
			}
			break;
		case G_7:
			if (excuteId != G_7 && childId >= C_CHARGED_SUCCESS) {
				groudId = G_8;
				childId = C_GO_SKILL;
			}
			break;
		case G_9:
			if (excuteId != G_9) {
				groudId = G_10;
				// This state is saved at once, because no step follows that would call writeTeach.
				childId = C_END;
				writeTeach();
			}
			break;
		}
		// After a possible jump, only the caller whose group is current gets a step shown.
		if (groudId != excuteId) {
			return false;
		}

		// Rewinds a group that was left part way through to its entry step, so it replays from its
		// first highlight. For example, G_3 with childId 13 goes back to 11. In G_1 and G_4, only
		// a caller at exactly the go-rank or select-rank step rewinds to it.
		switch (excuteId) {
		case G_1:
			if (childId > indexId && indexId == C_GO_RANK) {
				childId = C_GO_RANK;
			} else if (childId > indexId && indexId == C_SELECT_RANK) {
				childId = C_SELECT_RANK;
			}
			// For the movement step, skill and kill controls are hidden so only the arrows stay in
			// play; C_SKILL and C_KILL turn them back on.
			if(indexId==C_ROLE_MOVE){
				GameUI ui=GameUI.getGameUI();
				if(ui!=null){
					ui.setSkillShow(false);
					ui.setKillSow(false);
				}
			}
			
			
			break;
		case G_2:
			break;
		case G_3:
			if (childId > C_GO_ROLE) {
				childId = C_GO_ROLE;
			}
			break;
		case G_4:
			if (childId > indexId && indexId == C_GO_RANK_TOW) {
				childId = C_GO_RANK_TOW;
			} else if (childId > indexId && indexId == C_SELECT_RANK_TOW) {
				childId = C_SELECT_RANK_TOW;
			}
			break;
		case G_5:
			break;
		case G_6:
			if (childId > C_GO_LOCK) {
				childId = C_GO_LOCK;
			}
			break;
		case G_7:
			break;
		case G_8:
			if (childId > C_GO_SKILL) {
				childId = C_GO_SKILL;
			}
			break;
		case G_9:
			break;
		default:
			return false;
		}

		// Blocks further checkTeach calls until next() sets canNext true again.
		canNext = false;
		executeTeaching();
		return true;
	}

	/**
	 * Cancels the tap so it does not act through the overlay, retires the shape, and advances
	 * before touchDU. The replayed tap is posted to a later frame, so it reaches the real control
	 * only after the new step is saved.
	 */
	private ClickListener touchListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (Teaching.this.shape == null) {
				return;
			}
			event.cancel();
			Teaching.this.shape.setTouchable(Touchable.disabled);
			Teaching.this.shape.addAction(CustomActions.FreeActor());
			next();
			Gdx.app.log("GDX_LOG", "Teaching.touchListene.clicked() x" + x + " y" + y + " tx"
					+ Teaching.this.shape.getTx() + " ty" + Teaching.this.shape.getTy() + " ix" + Gdx.input.getX()
					+ " iy" + Gdx.input.getY());
			Teaching.this.touchDU((int) Teaching.this.shape.getTx(), (int) Teaching.this.shape.getTy());
		}
	};

	/**
	 * Same as touchListener, but first unpauses the game, which the in-battle steps paused.
	 */
	private ClickListener touchListenerTow = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (Teaching.this.shape == null) {
				return;
			}
			GameLogic.setPause(false);
			event.cancel();
			Teaching.this.shape.setTouchable(Touchable.disabled);
			Teaching.this.shape.addAction(CustomActions.FreeActor());
			next();
			Gdx.app.log("GDX_LOG", "Teaching.touchListene.clicked() x" + x + " y" + y + " tx"
					+ Teaching.this.shape.getTx() + " ty" + Teaching.this.shape.getTy() + " ix" + Gdx.input.getX()
					+ " iy" + Gdx.input.getY());
			Teaching.this.touchDU((int) Teaching.this.shape.getTx(), (int) Teaching.this.shape.getTy());
		}
	};

	/**
	 * Highlight on screen now; each creatShape* call removes the old one before building a new
	 * one.
	 */
	private TeachShape shape;
	private boolean canNext = true;
	/**
	 * Invisible helper added to the ui layer to run delayed runnables and the enemy poll; clear()
	 * drops its pending actions before reuse.
	 */
	private Actor actor = new Actor();

	/**
	 * Steps listed below are the first step of a new group, so reaching one also moves groudId.
	 * For example, going from 10 to 11 (C_GO_ROLE) moves group 2 to group 3. Progress is saved on
	 * every call.
	 */
	private void next() {
		childId++;

		canNext = true;
		switch (childId) {
		case C_SUCCESS:
		case C_GO_ROLE:
		case C_GO_RANK_TOW:
		case C_SUCCESS_TOW:
		case C_GO_LOCK:
		case C_SKILL_UP_SUCCESS:
		case C_CHARGED_SUCCESS:
		case C_GO_SKILL:
			groudId++;
			break;
		}
		writeTeach();
	}

	/**
	 * Shows the step in childId; does nothing for C_END or unknown ids. C_RANK_ONE and C_RANK_TOW
	 * only advance, and next() does not show anything, so the following step waits for checkTeach.
	 */
	private void executeTeaching() {
		Gdx.app.log("GDX_LOG", "Teaching.executeTeaching() groud " + groudId + " child " + childId);

		switch (childId) {

		case C_GO_RANK:
			shape = creatShape(685, 424, 130, 130, "点击“进入关卡”，开启铠甲勇士的冒险之旅吧!");
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;

		case C_SELECT_RANK:
			shape = creatShapeNoTip(88, 170);
			shape.setHitBounds(30, 20, 110, 110);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);

			break;
		case C_GO_GAME:
			shape = creatShapeNoTip(670, 436);
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_ROLE_MOVE:

			// Not touchable, so the arrows underneath still get input; this step ends through the
			// handler that gameTeachingEvent registers.
			shape = creatShape(180, 404 + ADMessage.ADButtonYSet, 130, 130, "点击左右箭头可以控制角色移动哦~");
			shape.setTouchable(Touchable.disabled);
			shape.setCircleListener(null);
			GameStage.addToLayer(GameLayer.top, shape);
			gameTeachingEvent();
			break;

		// Waits 0.3 s on the helper actor before gameTeachingAattack pauses the game.
		case C_ATTACK:
			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				@Override
				public void run() {
					gameTeachingAattack();
				}
			})));
			break;

		case C_ROLE_DOUBLE:
			shape = creatShape(180, 404 + ADMessage.ADButtonYSet, 130, 130, "快速双击按钮，可以向前冲刺一大段距离");
			shape.setHitBounds(20, 30, 100, 100);
			shape.setTouchable(Touchable.enabled);
			shape.setCircleListener(new TouchListener() {
				@Override
				public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
					// Only a double tap counts. It replays down, up and down to the stage on a
					// later frame at the shape centre, offset by Tools.setOffX.
					if (count == 2) {
						Vector2 v = new Vector2(Tools.setOffX + Teaching.this.shape.getTx(), Teaching.this.shape.getTy());
						GameStage.getStage().stageToScreenCoordinates(v);
						final int sx = (int) v.x;
						final int sy = (int) v.y;
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								GameStage.getStage().touchDown(sx, sy, 0, 0);
								GameStage.getStage().touchUp(sx, sy, 0, 0);
								GameStage.getStage().touchDown(sx, sy, 0, 0);
							}
						});
						event.cancel();
						Teaching.this.shape.setTouchable(Touchable.disabled);
						Teaching.this.shape.addAction(CustomActions.FreeActor());
						next();
					}
				}
			});
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SKILL:
			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				@Override
				public void run() {
					GameUI ui =GameUI.getGameUI();
					if(ui!=null){
						ui.setSkillShow(true);
					}
					gameTeachingSkill();
				}
			})));
			break;
		case C_RANK_ONE:
			next();
			break;
		case C_SUCCESS:
		case C_SUCCESS_TOW:
			// With ad sub-pay open and GMessage.isBestirAd the highlight sits at y 366, otherwise
			// at y 400.
			if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
				shape = creatShapeNoTip(520, 366);
			} else {
				shape = creatShapeNoTip(520, 400);
			}
			shape.setHitBounds(0, 40, 130, 90);
			// Set so the replayed tap leads straight into C_SUCCESS's next step (C_PASS, or
			// C_PASS_TOW after C_SUCCESS_TOW).
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_PASS:
		case C_PASS_TOW:
			shape = creatShapeNoTip(580, 424);
			shape.setHitBounds(0, 40, 130, 90);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_ROLE:
			shape = creatShape(107, 435, "提升角色等级能带来大幅的战力提升哦~快来看看吧~");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;

		case C_GO_UP:

			shape = creatShape(715, 188, "点击【升级】，让王鲨将变得更加强力吧");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			// Makes sure at least one primary exp book exists before the C_USE_EXPBOOK step asks
			// the player to use one.
			ExpBook eb = GameData.getExpBook(ExpBook.BookType.primary.getId());
			if (eb.getNumber() < 1) {
				eb.setNumber(1);
			}

			break;
		case C_USE_EXPBOOK:
			shape = creatShape(670, 185, "使用经验书可以快速提升角色等级哦~");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_RANK_TOW:
			shape = creatShapeNoTip(645, 424);
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SELECT_RANK_TOW:
			shape = creatShapeNoTip(200, 235);
			shape.setHitBounds(30, 20, 110, 110);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_GAME_TOW:
			shape = creatShapeNoTip(670, 436);
			shape.setHitBounds(0, 40, 130, 100);
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_KILL:
			// Sends a DefaultData notice with what 0 and intValue 50, then holds the buttons
			// paused for 0.3 s before the kill highlight appears.
			DefaultData kill = GEventData.eventData(DefaultData.class);
			kill.what = 0;
			kill.intValue = 50;
			GEvents.notice(3, kill);
			actor.clear();
			GameStage.addToLayer(GameLayer.ui, actor);
			GameControl.buttonPause();
			actor.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
				@Override
				public void run() {
					GameControl.buttonResume();
					GameUI ui =GameUI.getGameUI();
					if(ui!=null){
						ui.setKillSow(true);
					}
					gameTeachingKill();
				}
			})));
			break;

		// Full-screen panel; touchDown forwards a touch down at the touched point to the stage on
		// a later frame and advances. If nothing is touched within 5 s, the delayed action
		// advances only if the step is still C_SLIDE, which avoids a second next(), then frees the
		// panel.
		case C_SLIDE:
			shape = creatShapeSlide("手指快速滑动屏幕，对怪兽造成连续伤害！");
			shape.setTouchable(Touchable.enabled);
			shape.setCircleListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Vector2 v = new Vector2(Tools.setOffX + x, y);
					GameStage.getStage().stageToScreenCoordinates(v);
					final int sx = (int) v.x;
					final int sy = (int) v.y;
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							GameStage.getStage().touchDown(sx, sy, 0, 0);
						}
					});
					event.cancel();
					shape.setTouchable(Touchable.disabled);
					shape.addAction(CustomActions.FreeActor());
					next();

					return false;
				};
			});
			shape.addAction(Actions.delay(5, Actions.sequence(Actions.run(new Runnable() {
				@Override
				public void run() {
					if (childId == C_SLIDE) {
						next();
					}
				}
			}), CustomActions.FreeActor())));
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_RANK_TOW:
			next();
			break;
		case C_GO_LOCK:
			shape = creatShape(289, 435, "铠甲召唤器是铠甲勇士们力量的源泉，为铠甲召唤器充能能大幅提升角色战力");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			Wealth wealth=GameData.getWealth();
			// Raises consumeX to at least 221; a higher value is kept.
			if (wealth.getConsumeX()<221) {
				wealth.setConsumeX(221);
			}
			break;
		case C_CHARGED:
			shape = creatShape(474, 420, "战斗中收集到的光影石可以用来给铠甲召唤器充能~");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_CHARGED_SUCCESS:
			shape = creatShape(775, 83, "太棒了！你完成了铠甲召唤器第一步的充能，铠甲勇士们变得更加强大了！快去关卡中收集更多的光影石吧！");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_GO_SKILL:
			shape = creatShape(200, 435, "提升技能等级能大幅增加技能的威力，快去试试吧~");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			// teachRun is set on a later frame rather than at once.
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					teachRun = getRun();
					
				}
			});
			break;
		case C_SKILL_UP:
			shape = creatShape(715, 145, "消耗金币提升技能等级，让技能威力无穷！");
			teachRun = getRun();
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;
		case C_SKILL_UP_SUCCESS:
			shape = creatShape(779, 90, "太棒了！恭喜你完成了技能的升级，铠甲勇士的技能拥有了更大的威力，快去关卡中一展身手吧！");
			shape.setCircleListener(touchListener);
			GameStage.addToLayer(GameLayer.top, shape);
			break;

		default:
			break;
		}
	}

	/**
	 * Handler for event 4. It ignores data whose what is not 0 and any rank other than 1. Tag 0
	 * retires the shape, advances and shows the next step (C_ATTACK); tag 1 shows the current step
	 * again. A new handler is added each time C_ROLE_MOVE runs.
	 */
	private void gameTeachingEvent() {
		GEvent event = GEvent.event(4);
		event.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData data) {
				if (data.what != 0) {
					return;
				}
				int tag = data.intValue;

				if (GameLogic.getRank() != 1) {
					return;
				}

				switch (tag) {
				case 0:
					Teaching.this.shape.addAction(CustomActions.FreeActor());
					Teaching.this.next();
					Teaching.this.executeTeaching();
					break;
				case 1:
					Teaching.this.executeTeaching();
					break;
				default:
					break;
				}
			}
		});

		GEvents.addEvent(event);
	}

	/**
	 * Pauses, highlights the attack button and starts the enemy poll. On Android it calls enter on
	 * each InputListener of the actor named "AttackButton", with a null event and zero
	 * coordinates, and stops there if no such actor exists.
	 */
	private void gameTeachingAattack() {
		GameLogic.setPause(true);
		shape = creatShape(770, 403, 130, 130, "使用普通攻击打倒怪兽！");
		shape.setHitBounds(20, 10, 120, 120);
		shape.setCircleListener(touchListenerTow);
		addCheckSkillAction();
		GameStage.addToLayer(GameLayer.top, shape);

		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			Actor tmpactor = GameStage.getActorAtLayer(GameLayer.top, "AttackButton");
			if (tmpactor == null) {
				return;
			}
			Array<EventListener> listeners = tmpactor.getListeners();
			for (int i = 0; i < listeners.size; i++) {
				EventListener l = listeners.get(i);
				if (l instanceof InputListener) {
					((InputListener) l).enter(null, 0, 0, 0, null);
				}
			}
		}
	}
	
	/**
	 * Tests the activity bit, ignoring the other bits.
	 */
	public static boolean isActivity(){
		return  (gifBuy & ONE_ACTIVITY)==ONE_ACTIVITY;
	}
	public static boolean isGifBuy(){
		return  (gifBuy & ONE_XS)==ONE_XS;
	}
	
	public static boolean isOneGif(){
		return  (gifBuy & ONE_GIFS)==ONE_GIFS;
	}

	/**
	 * Same steps as gameTeachingAattack for the actor named "SkillButton1", without the enemy
	 * poll.
	 */
	private void gameTeachingSkill() {
		GameLogic.setPause(true);

		shape = creatShape(670, 430 + ADMessage.ADButtonYSet, "释放技能，可以击倒一大片敌人哟~");
		shape.setHitBounds(50, 40, 90, 100);
		shape.setCircleListener(touchListenerTow);

		GameStage.addToLayer(GameLayer.top, shape);

		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			Actor tmpactor = GameStage.getActorAtLayer(GameLayer.top, "SkillButton1");
			if (tmpactor == null) {
				return;
			}
			Array<EventListener> listeners = tmpactor.getListeners();
			for (int i = 0; i < listeners.size; i++) {
				EventListener l = listeners.get(i);
				if (l instanceof InputListener) {
					((InputListener) l).enter(null, 0, 0, 0, null);
				}
			}
		}
	}

	/**
	 * Pauses and shows the kill highlight; touchListenerTow unpauses on tap.
	 */
	private void gameTeachingKill() {
		GameLogic.setPause(true);
		shape = creatShape(590, 405 + ADMessage.ADButtonYSet, "在战斗中通过攻击怪兽可以积攒怒气，怒气值满便可释放绝技，对敌人造成连续伤害！");
		shape.setCircleListener(touchListenerTow);
		GameStage.addToLayer(GameLayer.top, shape);
	}

	/**
	 * Polls every frame; once no enemies remain, it shows whatever step childId holds then and
	 * returns true to end the action.
	 */
	private void addCheckSkillAction() {
		actor.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (GameLogic.getEnemys().size == 0) {
					executeTeaching();
					return true;
				}
				return false;
			}
		}));
	}

	// Replays a tap at the highlighted spot so the control underneath receives it
	private void touchDU(int x, int y) {
		// Adds Tools.setOffX before converting stage to screen coordinates. The posted runnable
		// ends teachRun after the replayed tap and clears it, so each callback fires at most once.
		Vector2 v = new Vector2(Tools.setOffX + x, y);
		GameStage.getStage().stageToScreenCoordinates(v);
		final int sx = (int) v.x;
		final int sy = (int) v.y;
		Gdx.app.log("GDX_LOG",
				"Teaching.touchDU(...)" + x + " " + y + " " + Gdx.input.getX() + " " + Gdx.input.getY() + " ["
						+ sx + ":" + sy + "]" + (shape != null ? shape.hashCode() : null));
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GameStage.getStage().touchDown(sx, sy, 0, 0);
				GameStage.getStage().touchUp(sx, sy, 0, 0);
				if (teachRun != null) {
					teachRun.end(null);
				}
				teachRun = null;
			}
		});
	}

	/**
	 * end posts executeTeaching to a later frame, after the replayed tap; start does nothing.
	 */
	private GRunnable<Object> getRun() {
		return new GRunnable<Object>() {
			@Override
			public void end(Object obj) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						executeTeaching();
					}
				});
			}

			@Override
			public void start(Object obj) {
			}
		};
	}

	private TeachShape creatShape(float x, float y, String tipTxt) {
		return creatShape(x, y, 130, 130, tipTxt);
	}

	/**
	 * Removes the previous shape from the stage but returns a new one; callers store it in the
	 * field. The tip sits at (50, 60) inside the shape and particle 38 at its centre.
	 */
	private TeachShape creatShape(float x, float y, float width, float height, String tipTxt) {

		if (shape != null) {
			shape.remove();
		}
		TeachShape shape = TeachShape.teachShape(x, y, width, height);

		Group group = tip(tipTxt);
		group.setPosition(50, 50 + 10);
		shape.addActor(group);
		GameAssist.addParticle(38, shape, shape.getTx(), shape.getTy());
		return shape;
	}

	private TeachShape creatShapeNoTip(float x, float y) {
		return creatShapeNoTip(x, y, 130, 130);
	}

	/**
	 * Panel with a tip and a hand image that moves from (550, 260) to (320, 260) over 1 s on a
	 * loop. The hand is not touchable, so touches reach the panel's listener.
	 */
	private TeachShape creatShapeSlide(String tipTxt) {

		if (shape != null) {
			shape.remove();
		}
		TeachShape shape = TeachShape.teachShapePanel();

		Group group = tip(tipTxt);
		group.setPosition(40, 50);
		shape.addActor(group);
		FreeActor hand = FreeActor.createTextureActor(Tools.getImage(204));
		hand.setPosition(550, 260);
		hand.setTouchable(Touchable.disabled);
		hand.addAction(Actions.repeat(RepeatAction.FOREVER, CustomActions.goTo(320, 260, 1, CustomActions.triangle)));
		shape.addActor(hand);
		return shape;
	}

	private TeachShape creatShapeNoTip(float x, float y, float width, float height) {

		if (shape != null) {
			shape.remove();
		}
		TeachShape shape = TeachShape.teachShape(x, y, width, height);

		GameAssist.addParticle(38, shape, shape.getTx(), shape.getTy());
		return shape;
	}

	/**
	 * Builds the tip in drawing order: a 304×160 nine-patch at (30, 52), a flipped image at 0.7
	 * scale, a name image at 0.75 scale at (54, 71), and a 220×70 bottom-left text box at (80,
	 * 107).
	 */
	public Group tip(String txt) {
		FreeGroup group = FreeGroup.group();
		NinePatchActor p1 = GameAssist.creatNinePatch(304, 160);
		p1.setPosition(33 - 3, 52);
		FreeActor p2 = FreeActor.createTextureActor(Tools.getImage(536));
		p2.setScale(0.7f);
		p2.getRegion().flip(true, false);
		FreeActor p3 = FreeActor.createTextureActor(Tools.getImage(A.getAlienNameResId(5)));
		p3.setScale(0.75f);
		p3.setPosition(54, 71);
		GTextActor t1 = new GTextActor(GameAssist.getBitmapFont1());

		t1.setSize(220, 70);
		t1.setText(txt);
		t1.setAlignment(Align.bottomLeft);
		t1.setColor(Color.WHITE);
		t1.setFontSzie(19);
		t1.setPosition(50 + 30, 60 + 47);

		group.addActor(p1);
		group.addActor(p2);
		group.addActor(p3);
		group.addActor(t1);

		return group;
	}

	/**
	 * Created on first use and reused after that.
	 */
	public static Teaching getTeaching() {
		if (teaching == null) {
			teaching = new Teaching();
		}
		return teaching;
	}

	/**
	 * Must read the five ints in the same order writeTeach writes them: group, step, tryOut,
	 * gifBuy, bulletinTime.
	 */
	public static void readTeach() {
		GRecord.readRecord(4, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				groudId = dis.readInt();
				childId = dis.readInt();
				tryOut = dis.readInt();
				gifBuy = dis.readInt();
				bulletinTime =dis.readInt();
			}
		});
	}

	/**
	 * Overwrites record 4 with the current static state; every progress change calls it.
	 */
	private static void writeTeach() {
		GRecord.writeRecord(4, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(groudId);
				dos.writeInt(childId);
				dos.writeInt(tryOut);
				dos.writeInt(gifBuy);
				dos.writeInt(bulletinTime);
			}
		});
	}
}
