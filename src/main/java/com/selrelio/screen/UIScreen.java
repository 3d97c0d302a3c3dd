/*
 * Builds a screen that loads texture packs, a spine asset, a particle effect and game data, then
 * fills the stage with a set of UI panels and widgets. Several helper methods each build one
 * widget, and most of them wrap it in a RuleGroup placed on the top layer. The field group is
 * shared state: it is reassigned by init, wealth, button, addTest and addTarget, and the S and H
 * keys in gKeyDown act on whichever instance was assigned last. The nested SActor re-implements
 * scene2d event dispatch (capture, target, then bubble) and registers touch focus on touchDown.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.action.CHBezierToAction;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.KillButton;
import com.selrelio.gameLogic.button.MoveButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.data.ExpBook;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Revive;
import com.selrelio.gameLogic.group.RuleGroup;
import com.selrelio.gameLogic.group.TeachShape;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.listener.DirButtonListener;
import com.selrelio.gameLogic.listener.TouchListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.ui.ExitPanel;
import com.selrelio.gameLogic.ui.ExpUp;
import com.selrelio.gameLogic.ui.GameAlienUp;
import com.selrelio.gameLogic.ui.GameFailure;
import com.selrelio.gameLogic.ui.GameSuccess;
import com.selrelio.gameLogic.ui.LockUI;
import com.selrelio.gameLogic.ui.SetUp;
import com.selrelio.gameLogic.ui.SkillUpUI;
import com.selrelio.gameLogic.ui.StoreUI;
import com.selrelio.gameLogic.ui.TowSure;
import com.selrelio.gameLogic.ui.components.AlienItem;
import com.selrelio.gameLogic.ui.components.SlideGrop;
import com.selrelio.gameLogic.ui.components.SlideRound;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Rule;
import com.selrelio.tools.Tools;

public class UIScreen extends GScreen {
	BitmapFont font;
	/**
	 * Shared RuleGroup that gKeyDown debugs; each helper that wraps a widget replaces it, so only
	 * the most recent wrapper reacts to the S and H keys.
	 */
	private RuleGroup group = new RuleGroup();

	@Override
	public void loadAssets() {
		Gdx.app.error("GDX", "UIScreen.loadAssets()");
		// Only queues assets by id; the data loader below runs game-data initialisation instead of
		// parsing a file.
		GAssetsManager.loadSpine(8);
		Tools.loadPackTextureRegion(7);
		Tools.loadPackTextureRegion(5);
		Tools.loadPackTextureRegion(6);
		Tools.loadPackTextureRegion(3);
		Tools.loadPackTextureRegion(4);
		// The callback ignores fileName and file, calls GameData.initGameData, and returns true as
		// the loaded object so the manager records the entry as loaded.
		GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad() {
			@Override
			public Object load(String fileName, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		});
		GAssetsManager.loadParticleEffect(26);
	}

	@Override
	public void init() {

		// 背景图
		Image image = new Image(Tools.getImage(3));
		// The background goes on the bottom layer so every later actor draws over it.
		GameStage.addActor(image, GameLayer.bottom);

		//粒子
		new GParticleSystem(26);
		// Particle systems are created without keeping a reference, so nothing in this class can
		// reach them afterwards.
		new GParticleSystem(32);
		new GParticleSystem(33);
		new GParticleSystem(34);
		new GParticleSystem(29);
		new GParticleSystem(30);
		new GParticleSystem(25);
		new GParticleSystem(31,1, 5);
		new GParticleSystem(38,1, 5);


		// Replaces the instance made by the field initializer; it is positioned but not added to
		// the stage here.
		group = new RuleGroup();
		group.setPosition(200, 200);

		WealthGroup g = WealthGroup.getWealthGroup();
		g.intiUI();
		g.setPosition(50, 8);
		GameStage.addActor(g, GameLayer.ui);

		// Builds five items whose initUI receives indexes 0 to 4, then selects index 2, the middle
		// one.
		SlideGrop<AlienItem> alien = new SlideGrop<AlienItem>();
		alien.initUI();
		alien.setPosition(500, 50);
		Array<AlienItem> items = new Array<AlienItem>();
		for (int i = 0; i < 5; i++) {
			AlienItem item = new AlienItem();
			item.initUI(i);
			items.add(item);
		}
		alien.add(items);
		alien.debug();
		alien.setSelectedIndex(2, true);

		LockUI lockUI = LockUI.getLockUI();
		lockUI.initUI();
		// SelectButton is an inner class, so it must be created through an existing LockUI
		// instance with the outer.new syntax.
		LockUI.SelectButton actor = lockUI.new SelectButton(5, null);
		actor.setPosition(200, 200);
		actor.setGrid(0);
		actor.setColor(Color.RED);

		StoreUI storeUI = StoreUI.getStoreUI();
		storeUI.initUI(0);

		Array<Receive> receives = new Array<Receive>();
		// Thirteen rewards are gathered in three varargs addAll calls (5 + 5 + 3) and handed to
		// the receive group together.
		receives.addAll(PopUp.ChaoRenDaLiBao(), PopUp.ZhanliChongCiLiBao(), PopUp.passRank(0, 123), PopUp.XianShiDaBaoXiang(), PopUp.TiYanDiJa(null));
		receives.addAll(PopUp.ZhaoHuanDiJa(null), PopUp.ZhaoHuanMengBiYouSi(null), PopUp.ZhaoHuanX(null), PopUp.battlefieldBox(456), PopUp.ZuanSiDaBaoXiang());
		receives.addAll(PopUp.ShuijingBaoXiang(), PopUp.XinShouBaoXiang(null), PopUp.JinBiDaBaoXiang());

		// This local named group shadows the field, so inside init every later use of group refers
		// to this ReceiveGroup and not to the RuleGroup.
		ReceiveGroup group = ReceiveGroup.receiveGroup();
		group.initUI();
		group.addReceive(receives);

		Image in =  new Image(Tools.getImage(208));
		TextureActor ac = new TextureActor(Tools.getImage(207));
		ac.setY(100);
		ac.debug();
		in.debug();

		ExitPanel p = ExitPanel.getExitPanel();
		p.initUI();

		TowSure towSure = TowSure.getTowSure();
		towSure.initUI(0, new NoticeInterface.NoticeAdapter());
		GameStage.addToLayer(GameLayer.top, towSure);
		GameLogic.setRank(5);
		
		new Revive().initUI();

		if (group != null) return;

		//摇杆
		MoveButton dirButton = new MoveButton(Tools.getImage(427), Tools.getImage(428),
				Tools.getImage(426));
		dirButton.setPosition(550, 360);
		dirButton.setButtonListener(new DirButtonListener() {

			@Override
			public void stop(InputEvent event, float x, float y) {//停止
				Gdx.app.log("GDX_LOG", "UIScreen.init().new DirButtonListener() {...}.stop()");

			}

			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				Gdx.app.log("GDX_LOG", "UIScreen.init().new DirButtonListener() {...}.doubleDirection()");

			}

			@Override
			public void direction(InputEvent event, float x, float y, int dir) {
				Gdx.app.log("GDX_LOG", "UIScreen.init().new DirButtonListener() {...}.direction()");
			}
		});

		final TeachShape shape = TeachShape.teachShape(645, 424, 130, 130);
		// The hit area is 80 by 80, smaller than the 130 by 130 shape, so only part of the shape
		// reacts to the click listener.
		shape.setHitBounds(0, 0, 80, 80);
		shape.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.log("GDX", "UIScreen.init().new ClickListener() {...}.clicked()");
			}
		});
		shape.setCircleListener(new TouchListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.error("GDX", "UIScreen.init().new TouchListener() {...}.clicked()");
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
				// On a double tap, a touchDown, touchUp and touchDown sequence is posted to run on
				// the next frame at GScreen's coordinates with pointer 0 and button 0. Because the
				// shape is disabled and removed right away, before the runnable runs, the
				// simulated touches land on whatever lies beneath it.
				if (count == 2) {
					//模拟双击
					Gdx.app.postRunnable(new Runnable() {

						@Override
						public void run() {
							GameStage.getStage().touchDown(GScreen.getX(), GScreen.getY(), 0, 0);
							GameStage.getStage().touchUp(GScreen.getX(), GScreen.getY(), 0, 0);
							GameStage.getStage().touchDown(GScreen.getX(), GScreen.getY(), 0, 0);
						}

					});
					shape.setTouchable(Touchable.disabled);
					event.cancel();
					shape.remove();
				}
			}
		});

		//文字提示
		Group teaching = Teaching.getTeaching().tip("点击“进入关卡”，开启宇宙卫队的冒险之旅吧!点击左右箭头可以控制角色移动哦~");
		teaching.setPosition(50, 60);
		shape.addActor(teaching);
		// Particle 38 is attached to the shape at its getTx and getTy position, so it is removed
		// together with the shape.
		GameAssist.addParticle(38, shape, shape.getTx(), shape.getTy(), true);

		// The joystick and the teaching shape share the max layer, above the ui and top layers
		// used earlier.
		GameStage.addToLayer(GameLayer.max, dirButton, shape);

		new Rule().setShowPostion(200, 200);
	}

	public void skill() {
		SkillUpUI ui = SkillUpUI.getSkillUpUI();
		ui.transform(0);
		ui.setClose(new Runnable() {

			@Override
			public void run() {
			}
		});
		GameStage.addToLayer(GameLayer.sprite, ui);
	}

	//经验升级
	public void expUp() {
		// Adds two to each of the first three exp books; the list must hold at least three entries
		// or get throws.
		for (int i = 0; i < 3; i++) {
			ExpBook e = GameData.getExpBooks().get(i);
			e.addNumber(2);
		}
		// Grants diamonds before the ExpUp panel is built.
		WealthGroup.getWealthGroup().addDiamondNum(1000);
		ExpUp ex = ExpUp.getExpUp();
		ex.initUI(4);
		GameStage.addToLayer(GameLayer.sprite, ex);
	}

	/**
	 * 测试轮播滚动
	 */
	public void slideRound() {
		// Uses images 326 to 330 and names the actors "::::_id=0" to "::::_id=4".
		Array<TextureActor> as = new Array<TextureActor>(5);
		for (int i = 0; i < 5; i++) {
			TextureActor actor = new TextureActor(Tools.getImage(326 + i));
			actor.setName("::::_id=" + i);
			as.add(actor);
		}
		SlideRound<TextureActor> round = new SlideRound<TextureActor>(400, 100);
		round.setSize(240, 80);
		round.setClip(0, 0, 240, 80);
		round.add(as);
		round.initUI();
		round.debug();
		round.setPosition(200, 100);
		round.addAction(Actions.delay(2, Actions.run(new Runnable() {

			@Override
			public void run() {
			}
		})));
		GameStage.addToLayer(GameLayer.max, round);
	}

	/**
	 * TextureActor whose fire and notify repeat scene2d's dispatch. For an actor inside group A
	 * inside root, the order is root capture, A capture, own capture, own listeners, A, then root;
	 * any step that stops the event ends dispatch there.
	 */
	public class SActor extends TextureActor {

		@Override
		public boolean fire(Event event) {
			// Keeps an existing stage on the event and fills it in only when it is missing.
			if (event.getStage() == null)
				event.setStage(getStage());
			event.setTarget(this);

			// The ancestor list is borrowed from a pool and is always cleared and returned in the
			// finally block, including on early returns.
			Array<Group> ancestors = Pools.obtain(Array.class);
			Group parent = getParent();
			while (parent != null) {
				ancestors.add(parent);
				parent = parent.getParent();
			}

			try {
				// Notify all parent capture listeners, starting at the root.
				// Ancestors may stop an event before children receive it.
				Object[] ancestorsArray = ancestors.items;
				// Ancestors were collected from the parent upward, so walking from the last index
				// to 0 visits the root first.
				for (int i = ancestors.size - 1; i >= 0; i--) {
					Group currentTarget = (Group) ancestorsArray[i];
					currentTarget.notify(event, true);
					if (event.isStopped())
						return event.isCancelled();
				}

				// The actor's own capture listeners run only after every ancestor has had its
				// capture pass.
				notify(event, true);
				if (event.isStopped())
					return event.isCancelled();

				// Notify the target's own listeners.
				notify(event, false);
				// A non-bubbling event ends after the target's own listeners and skips the
				// ancestors' normal pass.
				if (!event.getBubbles())
					return event.isCancelled();
				if (event.isStopped())
					return event.isCancelled();

				// Notify all parent listeners, starting at the target.
				// Children may stop an event before ancestors receive it.
				for (int i = 0, n = ancestors.size; i < n; i++) {
					((Group) ancestorsArray[i]).notify(event, false);
					if (event.isStopped())
						return event.isCancelled();
				}
				return event.isCancelled();
			} finally {
				// Clearing before freeing drops the references to the groups, so the pooled array
				// does not keep them alive.
				ancestors.clear();
				Pools.free(ancestors);
			}
		}

		@Override
		public boolean notify(Event event, boolean capture) {
			// The target must be set first, as fire does, because touch focus below is registered
			// against it.
			if (event.getTarget() == null)
				throw new IllegalArgumentException("The event target cannot be null.");

			// The capture flag selects the capture or the normal listener list; with no listeners
			// the event is left untouched.
			DelayedRemovalArray<EventListener> listeners = capture ? getCaptureListeners() : getListeners();
			if (listeners.size == 0)
				return event.isCancelled();

			event.setListenerActor(this);
			event.setCapture(capture);
			if (event.getStage() == null) {
				event.setStage(getStage());
			}

			// begin and end defer removals, so a listener that removes itself during handle does
			// not shift the indexes; n is read once for the same reason.
			listeners.begin();
			for (int i = 0, n = listeners.size; i < n; i++) {
				EventListener listener = listeners.get(i);
				// A listener that returns true marks the event handled, and for a touchDown it
				// also gains touch focus, so later drag and up events for that pointer go to it.
				if (listener.handle(event)) {
					event.handle();
					if (event instanceof InputEvent) {
						InputEvent in = (InputEvent) event;
						if (in.getType() == InputEvent.Type.touchDown) {
							event.getStage().addTouchFocus(listener, this, in.getTarget(), in.getPointer(), in.getButton());
						}
					}
				}
			}
			listeners.end();
			return event.isCancelled();
		}

	}

	/**
	 * 滚动组
	 */
	public void slideGroup() {
		// Five actors show alien bodies from A.getAlienBodyResId(0) to (4), named "0actor" to
		// "4actor", and the middle one, index 2, starts selected.
		SlideGrop<TextureActor> slide = new SlideGrop<TextureActor>();
		slide.initUI();
		slide.setPosition(100, 100);
		Array<TextureActor> a = new Array<TextureActor>();
		for (int i = 0; i < 5; i++) {
			TextureActor l = new TextureActor(
					Tools.getImage(A.getAlienBodyResId(i)));
			l.setName(i + "actor");
			a.add(l);
		}

		slide.add(a);
		slide.debug();
		slide.setSelectedIndex(2, true);
		GameStage.addToLayer(GameLayer.max, slide);
	}

	/**
	 * 钻石 金币信息组
	 */
	public void wealth() {
		WealthGroup g = WealthGroup.getWealthGroup();
		// The number sprite starts at 1234 and is named "diamondNum".
		GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(339), 1234, -2, (byte) 3);
		numSprite.setName("diamondNum");
		numSprite.setWidth(numSprite.getWidth());
		WealthGroup.AddWealth addWealth = g.new AddWealth(Tools.getImage(337), numSprite, 33);
		group = new RuleGroup();
		// The RuleGroup takes the size of the AddWealth widget and wraps it at (50, 10) on the max
		// layer.
		group.setSize(addWealth.getWidth(), addWealth.getHeight());
		group.setPosition(50, 10);
		group.setTargetGroup(addWealth);
		GameStage.addToLayer(GameLayer.max, group);
	}

	//音效
	protected void sound() {
		GSound.playSound("win.ogg");
	}

	//按钮
	protected void button() {
		// The second image is passed as another visual state of the same button; a child icon sits
		// 117 units to the right of the button's origin.
		TouchButton gButton = new TouchButton(
				Tools.getImage(492), Tools.getImage(493));
		gButton.setPosition(200, 200);
		TextureActor tx = new TextureActor(Tools.getImage(491));
		tx.setPosition(117, 0);
		gButton.addActor(tx);
		gButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
				}
			}
		});

		GameStage.addActor(gButton, GameLayer.top);
		// The button is also added on the top layer before a RuleGroup targets it from the max
		// layer.
		group = new RuleGroup();
		group.setTarget(gButton);
		GameStage.addToLayer(GameLayer.max, group);
	}

	//gdx按钮
	protected void gdxButton() {
		TextureRegionDrawable drw = new TextureRegionDrawable(
				Tools.getImage(492));
		TextureRegionDrawable drw1 = new TextureRegionDrawable(
				Tools.getImage(493));

		// Uses libGDX's own Button with up and down drawables, built from the same images as
		// button() for comparison.
		Button gButton = new Button(drw, drw1);
		gButton.setPosition(200, 200);
		TextureActor tx = new TextureActor(Tools.getImage(491));
		tx.setPosition(117, 0);
		gButton.addActor(tx);
		GameStage.addActor(gButton, GameLayer.top);

		gButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only the first tap of a sequence logs; in a double tap the second click has
				// getTapCount of 2 and returns early.
				if (getTapCount() > 1) {
					return;
				}
				Gdx.app.error("GDX", "UIScreen.init().new ClickListener() {...}.clicked()" + getTapCount());
			}
		});
	}

	/**
	 * KillButton 测试
	 */
	protected void killButton() {
		KillButton killButton = new KillButton(Tools.getImage(472), Tools.getImage(471));
		killButton.setPosition(200, 200);
		GameStage.addToLayer(GameLayer.top, killButton);
	}

	/**
	 * 外星人升级界面
	 */
	protected void gameAlienUp() {
		GameAlienUp up = GameAlienUp.getGameAlienUp();
		up.initUI();
		addTest(up);
	}

	protected void gamefailure() {
		GameFailure failure = new GameFailure();
		failure.initUI();
		addTest(failure);
	}

	protected void gamesuccess() {
		GameSuccess success = new GameSuccess();
		success.setInfo(1, 100, 20);
		success.setNumber(60, 120);
		success.setComplete(true, false);
		success.initUI();
		addTest(success);
	}

	/**
	 * Replaces the shared field, so the S and H keys then act on the wrapper for this group.
	 * addTarget does the same for a plain Actor through setTarget.
	 */
	protected void addTest(Group test) {
		group = new RuleGroup();
		group.setTargetGroup(test);
		GameStage.addToLayer(GameLayer.max, group);
	}

	protected void addTarget(Actor test) {
		group = new RuleGroup();
		group.setTarget(test);
		GameStage.addToLayer(GameLayer.max, group);
	}

	protected void setUp(){
		SetUp setUp = new  SetUp();
		setUp.initUI(false);
		addTest(setUp);
	}
	

	/**
	 * Each Bezier has two points, so each is a straight segment: (95,200) to (140,320), then
	 * (150,240) to (175,320). The actor starts at (40,320), follows them for 0.7 s and then 0.5 s,
	 * and ends with CustomActions.FreeActor. The drawn lines trace start to p1, p1 to p2, p2 to p3
	 * and p3 to p4 for visual comparison.
	 */
	protected void gold(){

		// 基础数据
		Vector2 point_1 = new Vector2( 95  , 200 );
		Vector2 point_2 = new Vector2( 140 , 320 );
		Vector2 point_3 = new Vector2( 150 , 240 );
		Vector2 point_4 = new Vector2( 175 , 320 );
		
		
		// 添加一个测试演员
		FreeActor  free = FreeActor.createTextureActor(Tools.getImage(465));
		free.setPosition(40, 320);
		free.setScale(0.6f);//缩小比例
		free.debug();
		// 给演员添加贝塞尔曲线动作
		Bezier<Vector2> bezier_1 = new Bezier<Vector2>(point_1, point_2);
		Bezier<Vector2> bezier_2 = new Bezier<Vector2>(point_3, point_4);
		free.addAction( Actions.sequence(
				CHBezierToAction.obtain( bezier_1 , 0.7f ), 
				CHBezierToAction.obtain( bezier_2 , 0.5f ),
				CustomActions.FreeActor()));
		
		
		// 几个线段
		new GShapeSprite().createLine(40, 320, point_1.x, point_1.y);
		
		new GShapeSprite().createLine(point_1.x, point_1.y, point_2.x, point_2.y);

		
		new GShapeSprite().createLine(point_2.x, point_2.y, point_3.x, point_3.y);
		
		new GShapeSprite().createLine(point_3.x, point_3.y, point_4.x, point_4.y);
		
		GameStage.addToLayer(GameLayer.map, free );
		
		
	}

	/**
	 * Each key runs its case and still falls through to super.gKeyDown, whose result is returned;
	 * unlisted keys reach only super. S turns on debug for the whole shared group and H turns it
	 * off recursively. D, C and B show a number, a text or an image tip at (400,160). A repeats
	 * gold's path through CHBezierToAction.action with linear interpolation and draws no guide
	 * lines.
	 */
	@Override
	public boolean gKeyDown(int keycode) {

		switch (keycode) {
		case Keys.S: {
			group.debugAll();
		}
			break;

		case Keys.H:{
			group.setDebug(false, true);
		}
			break;

		case Keys.D: {
			GameAssist.tip(0, 1234, 400, 160);
		}
			break;

		case Keys.C: {
			GameAssist.tip("这个是自定义提示，我就看看能用多长", 400, 160);
		}
			break;

		case Keys.B: {
			GameAssist.tip(Tools.getImage(501), 400, 160);
		}
			break;
			
		case Keys.A:{
			
			
			// 基础数据
			Vector2 point_1 = new Vector2( 95  , 200 );
			Vector2 point_2 = new Vector2( 140 , 320 );
			Vector2 point_3 = new Vector2( 150 , 240 );
			Vector2 point_4 = new Vector2( 175 , 320 );
			
			// 添加一个测试演员
			FreeActor  free = FreeActor.createTextureActor(Tools.getImage(465));
			free.setPosition(40, 320);
			free.setScale(0.6f);//缩小比例
			free.debug();
			// 给演员添加贝塞尔曲线动作
			Bezier<Vector2> bezier_1 = new Bezier<Vector2>(point_1, point_2);
			Bezier<Vector2> bezier_2 = new Bezier<Vector2>(point_3, point_4);
			free.addAction( Actions.sequence(
					CHBezierToAction.action( bezier_1 , 0.7f ,Interpolation.linear), 
					CHBezierToAction.action( bezier_2 , 0.5f  ,Interpolation.linear),
					CustomActions.FreeActor()));
			GameStage.addToLayer(GameLayer.map, free );
		
		}break;
		}
		return super.gKeyDown(keycode);
	}

	@Override
	public void dispose() {
	}

}
