/*
 * Static helpers for the scene2d layer of the game: stretchable panels, lazily cached fonts, stock
 * buttons that play a click sound and carry particles, floating tip popups, and crit, exp and hit
 * number popups. It also makes coin and activity pickups that travel along Bezier segments,
 * looping decorative actions, a combo counter driven by a registered event, and particle-system
 * lookup. Transient actors are added either to GameLogic.numberUi or to the top GameStage layer,
 * and most popups end their action sequence with CustomActions.FreeActor(). Shared state is
 * limited to the two cached fonts and the public continuous counter.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.action.CHBezierToAction;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.util.GTools;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEvent;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.group.FreeGroup;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class GameAssist {
	/**
	 * Cached by getBitmapFont1 on its first call; null until then.
	 */
	private static BitmapFont  bitmapFont;
	/**
	 * Separate cache filled by getBitmapFontSkill, loaded from the same font path as bitmapFont.
	 */
	private static BitmapFont  bitmapFontSkill;

	/**
	 * Builds a panel of the requested size at the origin from image 483; the 60-pixel border on
	 * each side keeps its size while the middle stretches to fill width and height.
	 */
	public static NinePatchActor creatNinePatch(float width, float height) {
		NinePatch ninePatch = NinePatchActor.creatNinePatch(
				new TextureRegion(Tools.getImage(483)), 60, 60, 60, 60);
		return new NinePatchActor(ninePatch, 0, 0, width, height);

	}
	
	/**
	 * Smaller variant of creatNinePatch, using image 484 with 30-pixel borders.
	 */
	public static NinePatchActor creatNinePatchSmal(float width, float height) {
		NinePatch ninePatch = NinePatchActor.creatNinePatch(
				new TextureRegion(Tools.getImage(484)), 30, 30, 30, 30);
		return new NinePatchActor(ninePatch, 0, 0, width, height);

	}
	
	public static BitmapFont getBitmapFont1(){
		// Loaded on first use; every later call returns the same instance.
		if ( bitmapFont == null) {
			bitmapFont = GAssetsManager.getBitmapFont("font/font1.fnt");
		}
		return bitmapFont;
	}
	
	/**
	 * Spawns an activity pickup near (x, y) that flies along two segments; the sign of direction
	 * flips which side it travels to. Nothing happens when PopUp.isActivity() is false or the
	 * weighted pick gives no usable index.
	 */
	public static void addActivitys(float x, float y, int direction) {
		if(!PopUp.isActivity()){return;}
		int activtiy = getActivtiy();
		// Only indices 0 to 3 are accepted, which map to images 377 to 380 below; -1 comes back
		// when every weight is zero.
		if (activtiy < 0 || activtiy > 3) {
			return;
		}
		// The chosen index is recorded with GameLogic before it is converted into an image id on
		// the next line.
		GameLogic.setActivity(activtiy);
		activtiy = 377 + activtiy;
		FreeActor freeActor;
		// MathUtils.random(int, int) includes both bounds, so each axis shifts by a whole number
		// from -30 to 40.
		x += MathUtils.random(-30, 40);
		y += MathUtils.random(-30, 40);
		FreeGroup freeGroup = FreeGroup.group();
		freeActor = FreeActor.createTextureActor(Tools.getImage(activtiy));
		// The particle is added before the icon, and scene2d draws children in order, so the icon
		// is drawn over it.
		GameParticle p = getParticel(34, 1, 2);
		p.scaleEffect(0.3f, 0.3f);
		p.setPosition(20, 22);
		freeGroup.addActor(p);
		freeGroup.addActor(freeActor);
		freeGroup.setPosition(x, y);
		// With x=200, y=300 and direction=1 the points are leftA (145,180), leftB (100,300),
		// rightA (90,220) and rightB (65,300); direction=-1 mirrors them to the right of x.
		Vector2 leftA = new Vector2(x - direction * 55, y - 120);
		Vector2 leftB = new Vector2(x - direction * 100, y);
		Vector2 rightA = new Vector2(x - direction * 110, y - 80);
		Vector2 rightB = new Vector2(x - direction * 135, y);
		Bezier leftBezier = new Bezier(leftA, leftB);
		Bezier rightBezier = new Bezier(rightA, rightB);
		// Each pickup gets its own first-leg time between 0.5 and 0.8 seconds; the second leg
		// always takes half of that.
		float ti = MathUtils.random(0.5f, 0.8f);
		freeGroup.addAction(Actions.sequence(
				CHBezierToAction.action(leftBezier, ti, Interpolation.linear),
				CHBezierToAction.action(rightBezier, ti / 2,
						Interpolation.linear), CustomActions.FreeActor()));
		GameLogic.numberUi.addActor(freeGroup);
	}
	
	/**
	 * Weighted random pick over the current chapter's activity weights. For weights {2,0,3} the
	 * total is 5 and random is 1 to 5: values 1 to 2 give index 0 and 3 to 5 give index 2. Index 1
	 * is never chosen because its zero weight leaves the running sum unchanged.
	 */
	private static int getActivtiy() {
		int[] activity = A.getActivity(SelectInfo.rankToChapter(GameLogic.getRank()));
		int length = activity.length;
		int count = 0;
		for (int i = 0; i < length; i++) {
			count += activity[i];
		}
		int back = -1;
		if (count == 0) {
			return back;
		}
		// The inclusive range 1..count gives each unit of weight exactly one winning value.
		int random = MathUtils.random(1, count);
		int num = 0;
		for (int i = 0; i < length; i++) {
			num += activity[i];
			if (num >= random) {
				back = i;
				break;
			}
		}
		return back;
	}
	
	public static BitmapFont getBitmapFontSkill(){
		if ( bitmapFontSkill == null) {
			bitmapFontSkill = GAssetsManager.getBitmapFont("font/font1.fnt");
		}
		return bitmapFontSkill;
	}
	
	public static void tip(TextureRegion textureRegion){
		// Default position for texture tips.
		tip(textureRegion, 424, 160);
	}
	
	/**
	 * Centers the image on (x, y) and plays the shared upaAction on it in the top layer.
	 */
	public static void tip(TextureRegion textureRegion , float x,float y){
		FreeActor tip = FreeActor.createTextureActor(textureRegion);
		tip.setPosition(x, y,Align.center);
		tip.addAction(upaAction());
		GameStage.addToLayer(GameLayer.top, tip);
	}

	/**
	 * Tip on background image 503 showing a number that counts from star to end over 0.5 seconds.
	 * The number sits at (147, 11) inside the group with a width of 60.
	 */
	public static void tip(int star, int end, float x, float y) {
		FreeGroup freeGroup = FreeGroup.group();
		FreeActor tipActor = FreeActor.createTextureActor(Tools.getImage(503));
		freeGroup.addActor(tipActor);
		freeGroup.setSize(tipActor.getWidth(), tipActor.getHeight());
		freeGroup.setPosition(x, y, Align.center);
		GNumSprite num = GNumSprite
				.getNumSprite(Tools.getImage(505), star, -4, (byte) 0);
		num.setWidth(60);
		num.setPosition(147, 11);
		num.addAction(Util.changeNumAction(num, star, end, 0.5f));
		freeGroup.addActor(num);
		freeGroup.addAction(upaAction());
		GameStage.addToLayer(GameLayer.top, freeGroup);
	}

	public static void tip(String msg) {
		tip(msg, 424, 160);
	}
	
	/**
	 * Text tip on image 507. The label spans the full width and half the height, starting 15 units
	 * up, and is centered within that band.
	 */
	public static void tip(String msg , float x, float y) {
		FreeGroup freeGroup = FreeGroup.group();
		FreeActor tipActor = FreeActor.createTextureActor(Tools.getImage(507));
		freeGroup.addActor(tipActor);
		freeGroup.setSize(tipActor.getWidth(), tipActor.getHeight());
		freeGroup.setPosition(x, y, Align.center);
		GTextActor msgA = new GTextActor(getBitmapFont1());
		msgA.setSize(tipActor.getWidth(), tipActor.getHeight()/2);
		msgA.setAlignment(Align.center);
		msgA.setY(15);
		msgA.setText(msg);
		freeGroup.addActor(msgA);		
		freeGroup.addAction(upaAction());
		GameStage.addToLayer(GameLayer.top, freeGroup);
	}

	/**
	 * Named "close" so callers can find it by name. Its listener only plays a sound, so the caller
	 * must attach whatever the button should do.
	 */
	public static TextureButton getAllClose() {
		TextureButton button = new TextureButton(Tools.getImage(482), true,
				1.1f);
		button.setName("close");
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playBlack();
			}
		});
		return button;
	}

	public static TextureButton getCloseButton() {
		TextureButton button = new TextureButton(Tools.getImage(593), true,
				1.1f);
		button.setName("close");
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playBlack();
			}
		});
		return button;
	}

	/**
	 * Same pattern as the close buttons, using image 599 and the name "sure".
	 */
	public static TextureButton getSureButton() {
		TextureButton button = new TextureButton(Tools.getImage(599), true,
				1.1f);
		button.setName("sure");
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playBlack();
			}
		});
		return button;
	}

	/**
	 * Gets the default particle at its center plus particle 38; (width*2)/4 is half the width, so
	 * a 200-wide button also puts particle 38 at x=100.
	 */
	public static TouchButton getBuyButton() {
		TouchButton b = new TouchButton(region(600), region(601));
		b.setName("buy");
		addButtonParticle(b);
		addParticle(38, b, (b.getWidth() * 2) / 4, b.getHeight() / 2,
				1, 10);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playBuyButton();
			}
		});
		return b;
	}

	public static TouchButton getImmediatelyBuyButton() {
		TouchButton b = new TouchButton(region(615), region(616));
		b.setName("immediately buy");
		addButtonParticle(b);
		addParticle(38, b, (b.getWidth() * 2) / 4, b.getHeight() / 2,
				1, 10);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playBuyButton();
			}
		});
		return b;
	}

	public static TouchButton getReceiveButton() {
		TouchButton b = new TouchButton(region(617), region(618));
		b.setName("receive");
		addButtonParticle(b);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
			}
		});
		return b;
	}

	/**
	 * Uses one region for both arguments, so the button looks the same in both of its states.
	 */
	public static TouchButton getReceiveButtonAD() {
		TouchButton b = new TouchButton(region(39), region(39));
		b.setName("receive");
		addButtonParticle(b);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
			}
		});
		return b;
	}
	public static TouchButton getMi1Button() {
		TouchButton b = new TouchButton(region(83), region(83));
		b.setName("IMG_MI1");
		addButtonParticle(b);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
			}
		});
		return b;
	}

	public static TouchButton getCancel() {
		TouchButton b = new TouchButton(region(620), region(621));
		b.setName("cancel");
		addButtonParticle(b);
		b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
			}
		});
		return b;
	}

	/**
	 * Default button effect: particle 31 centered on the group, created with 1 to 10 particles.
	 */
	public static void addButtonParticle(Group b) {
		addParticle(31, b, b.getWidth() / 2, b.getHeight() / 2,
				1, 10);
	}
	
	public static void addButtonParticle(int particleName,Group b) {
		addParticle(particleName, b, b.getWidth() / 2, b.getHeight() / 2,
				1, 10);
	}
	
	public static TextureRegion region(int resId) {
		return Tools.getImage(resId);
	}

	/**
	 * Moves by -80 on y over 0.5 seconds, fades out over 0.4 seconds, then runs
	 * CustomActions.FreeActor(). A new instance is built per call because a scene2d action belongs
	 * to a single actor.
	 */
	private static Action upaAction() {
		return Actions.sequence(Actions.moveBy(0, -80, 0.5f, Interpolation.linear),
				Actions.alpha(0, 0.4f), CustomActions.FreeActor());
	}
	
	/**
	 * Repeats forever (-1): wait 2.5 seconds, then over 0.4 seconds rotate to 22 degrees while
	 * goBy applies (0,-12), both with damp3.
	 */
	public static Action shakeAction() {
		return Actions
				.repeat(-1, Actions.delay(
						2.5f,
						Actions.parallel(
								CustomActions.rotateTo(22, 0.4f,
										CustomActions.damp3),
								CustomActions.goBy(0, -12, 0.4f,
										CustomActions.damp3))));
	}
	
	/**
	 * Endless pulse: scale to 1 over 0.5 seconds, then grow to 1.2 over 1.5 seconds.
	 */
	public static Action shineAction() {
		return Actions
				.repeat(-1,
						Actions.sequence(Actions.scaleTo(1, 1, 0.5f),
								Actions.scaleTo(1.2f, 1.2f, 1.5f)));
	}
	
	/**
	 * One full turn per second, forever.
	 */
	public static Action rotateAction() {
		return Actions.repeat(-1, Actions.rotateBy(360, 1));
	}
	
	/**
	 * Like shakeAction but with a 2-second wait and no movement, only the rotation to 22 degrees.
	 */
	public static Action shakeAction2() {
		return Actions	.repeat(-1, Actions.delay(2f,
						CustomActions.rotateTo(22, 0.4f, CustomActions.damp3)));
	}

	
	public static void addBuySuccess(Group stage) {
	}
	
	/**
	 * Combo count read by the event handler in iniContinuous; it is shown only at 3 or more and
	 * reset by event case 1 and by clearObject.
	 */
	public static int continuous ;
	
	/**
	 * Each call adds another hidden combo display to GameLogic.numberUi and registers another
	 * handler for event 3.
	 */
	public static void iniContinuous() {
		
		final Group continuousGroup = new Group() {
			@Override
			public void act(float delta) {
				super.act(delta);				
				// Re-pins x on every frame so a change to Tools.setOffX moves the display right
				// away.
				setX(723 + Tools.setOffX);
			}
		};
		
		TextureActor image = new TextureActor(Tools.getImage(422));
		image.setPosition(44, 30);
		continuousGroup.addActor(image);
		final GNumSprite numSprite = GNumSprite
				.getNumSprite(Tools.getImage(424), 47, -3, (byte) 6);
		numSprite.setPosition(33, 29);
		continuousGroup.addActor(numSprite);
		continuousGroup.setY(105);	
		continuousGroup.setSize(120, 70);
		// Centered origin makes the scale pop below grow around the middle.
		continuousGroup.setOrigin(Align.center);		
		continuousGroup.setVisible(false);
		GameLogic.numberUi.addActor(continuousGroup);
		
		GEvent event = GEvent.event(3);
		event.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData t) {
				// what==0 refreshes the display and what==1 resets and hides it. For continuous=5,
				// the number shows 5 and the group scales to 1.4 over 0.2 seconds, then back to 1
				// over 0.1 seconds.
				switch (t.what) {
				case 0:
					if(continuous>=3){
						continuousGroup.setVisible(true);
						numSprite.setNum(continuous);
						// Clearing first restarts the pop on rapid updates instead of stacking
						// scale actions.
						continuousGroup.clearActions();
						continuousGroup.addAction(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 0.2f), Actions.scaleTo(1, 1, 0.1f)));
					}
					break;

				case 1:
					continuous = 0;
					continuousGroup.setVisible(false);
					break;
				}
			}
		});
		GEvents.addEvent(event);
	}
	
	/**
	 * Crit popup pairs icon 423 with the hp number, pops it to 1.4 and back around its center,
	 * moves by -40 on y, then frees it.
	 */
	public static void addCritNumber(int hp , float x,float y){
		FreeGroup freeGroup = buildNumber(FreeActor.createTextureActor(Tools.getImage(423)), 
									GNumSprite.getNumSprite(Tools.getImage(425), hp, 0, (byte) 0));
		freeGroup.setOrigin(Align.center);
		freeGroup.addAction(Actions.sequence(
				Actions.scaleTo(1.4f, 1.4f, 0.3f), 
				Actions.scaleTo(1, 1, 0.3f),
				Actions.moveBy(0, -40,0.3f),CustomActions.FreeActor()));
		freeGroup.setPosition(x, y);
		GameLogic.numberUi.addActor(freeGroup);
	}	
	
	
	/**
	 * Resets only the counter; the combo display's visibility is left unchanged.
	 */
	public static void clearObject(){
		continuous = 0;
	}
	
	/**
	 * Places the number right of the icon and sizes the group to fit both. With a 40x30 icon and a
	 * 50x36 number, the number goes to x=40, the group becomes 90x36, and the icon is raised to
	 * y=6 so both tops line up.
	 */
	private static FreeGroup buildNumber(TextureActor icon ,GNumSprite numSprite ){
		float h = icon.getHeight();
		float w = icon.getWidth();
		numSprite.setPosition(w, 0);
		w += numSprite.getWidth();
		float nh = numSprite.getHeight();
		if(h < nh){
			icon.setY(nh-h);
			h = nh;	
		}
		FreeGroup group = FreeGroup.group();
		group.setSize(w, h);
		group.addActor(icon);
		group.addActor(numSprite);
		return group;
	}
	
	public static void addExpNumber(int exp,float x , float y){
		FreeGroup group = buildNumber(FreeActor.createTextureActor(Tools.getImage(393)), 
											GNumSprite.getNumSprite(Tools.getImage(392), "+"+exp,"+", 0, (byte)0));
		// Subtracting half the width centers the popup horizontally on x.
		group.setPosition(x -  group.getWidth()/2, y);
		group.addAction(Actions.sequence(Actions.delay(0.4f),Actions.moveBy(0, -50, 0.3f),
											CustomActions.FreeActor()));
		GameLogic.numberUi.addActor(group);
	}

	/**
	 * critStr selects image 395 instead of 394. The sprite is placed at (x, y) as given, waits 0.4
	 * seconds, moves by -50 on y over 0.3 seconds, then is freed.
	 */
	public static void addHitNumber(int hp ,float x , float y, boolean critStr){
		GNumSprite hit = GNumSprite.getNumSprite(Tools.getImage(critStr?395:394), String.valueOf(hp), "-", 0, (byte)4);
		hit.setPosition(x, y);
		hit.addAction(Actions.sequence(Actions.delay(0.4f),Actions.moveBy(0, -50, 0.3f),
				CustomActions.FreeActor()));
		GameLogic.numberUi.addActor(hit);
	} 
	
	/**
	 * Spawns goldC coins, each with its own jitter of -30 to 30 per axis and its own duration,
	 * along the same segment layout as addActivitys; goldC of zero or less spawns nothing.
	 */
	public static void addGold(int goldC,float toX,float toY,int direction){
			FreeActor freeActor;
			for (int i = 0; i < goldC; i++) {
				float x = toX + MathUtils.random(-30, 30);
				float y = toY + MathUtils.random(-30, 30);					
				freeActor = FreeActor.createTextureActor(Tools.getImage(465));	
				freeActor.setPosition(x, y);		
				Vector2  leftA = new Vector2(x -direction * 55,y - 120);
				Vector2  leftB = new Vector2(x -direction * 100,y );
				Vector2 rightA = new Vector2(x -direction * 110,y - 80);
				Vector2 rightB = new Vector2(x -direction * 135,y );
				Bezier leftBezier = new Bezier(leftA,leftB);
				Bezier rightBezier = new Bezier(rightA,rightB);
				float ti = MathUtils.random(0.5f, 0.8f);
				freeActor.addAction(Actions.sequence(
						CHBezierToAction.action(leftBezier, ti ,Interpolation.linear),
						CHBezierToAction.action(rightBezier, ti/2 ,Interpolation.linear) ,
						CustomActions.FreeActor()));
				GameLogic.numberUi.addActor(freeActor);
			}
	}
	
	/**
	 * Three-point Bezier path run over 0.5 seconds while spinning -360 degrees. For start
	 * (100,400) the points are (160,180), (220,180) and (280,400).
	 */
	public static Action getBoxAction(float startX,float startY) {
		Vector2 leftA = new Vector2(startX + 60, startY - 220);
		Vector2 leftB = new Vector2(startX + 120, startY - 220);
		Vector2 rightB = new Vector2(startX + 180, startY);
		Bezier leftBezier = new Bezier(leftA, leftB, rightB);
		return Actions.parallel(CHBezierToAction.action(leftBezier,
				0.5f, Interpolation.linear), Actions
				.rotateBy(-360, 0.5f));
	}
	
	/**
	 * Only looks up an existing system and never creates one; a missing system reaches the null
	 * branch of the GParticleSystem overload, which logs and returns null.
	 */
	public static GameParticle  addParticle(int particelName,Group group, float x, float y,boolean loop) {
		GParticleSystem gParticleSystem = GParticleSystem
		.getGParticleSystem(particelName);
		return addParticle(gParticleSystem, group, x, y, loop);
	}
	
	public static GameParticle addParticle(int particleName, Group group, float x,
			float y) {
		return getParticleSystem(particleName, 1, 1).create(group, x, y);
	}

	public static GameParticle addParticle(int particleName, Group group, float x,
			float y, int minParticles, int maxParticles) {
		return getParticleSystem(particleName, minParticles, maxParticles).create(
				group, x, y);
	}

	/**
	 * The getParticel overloads create particles without attaching them to any group.
	 */
	public static GameParticle getParticel(int particleName, float x,
			float y, int minParticles, int maxParticles) {
		return getParticleSystem(particleName, minParticles, maxParticles).create(x,
				y);
	}

	public static GameParticle getParticel(int particleName, float x, float y) {
		return getParticleSystem(particleName, 1, 1).create(x, y);
	}

	public static GameParticle getParticel(int particleName, int minParticles,
			int maxParticles) {
		return getParticleSystem(particleName, minParticles, maxParticles).create();
	}

	/** work for particle. */
	public static GParticleSystem getParticleSystem(int particleName) {
		return getParticleSystem(particleName, 1, 1);
	}

	/** work for particle. */
	public static GParticleSystem getParticleSystem(int particleName,
			int minParticles, int maxParticles) {
		GParticleSystem gParticleSystem = GParticleSystem
				.getGParticleSystem(particleName);
		if (gParticleSystem == null) {
			gParticleSystem = new GParticleSystem(particleName, minParticles,
					maxParticles);
		}
		return gParticleSystem;
	}

	/** work for particle. */
	public static GameParticle addParticle(GParticleSystem gParticleSystem,
			Group group, float x, float y,  boolean loop) {
		if (gParticleSystem != null) {
			// The loop flag is set on the system itself rather than on the returned particle, and
			// a null group yields an unattached particle.
			gParticleSystem.setLoop(loop);
			return group==null?gParticleSystem.create(x,y):gParticleSystem.create(group, x, y);
		} else {
			Gdx.app.error("GDX", "GameLogic.addParticle() gs==null");
			return null;
		}

	}
	
	/**
	 * Registers named colors in libGDX Colors so they can be referred to by name, for example in
	 * font color markup.
	 */
	public static void initColos() {
		Colors.put("SN", GTools.getColor(-33597441));
		Colors.put("CD", GTools.getColor(-357892097));
		Colors.put("GD", GTools.getColor(-1));
		Colors.put("NL", GTools.getColor(-637577217));
		Colors.put("JC", GTools.getColor(1761213439));
	}
	
	/**
	 * Unpacks an RGBA8888 int with one byte per channel, red in the top byte. 0xFF8000FF gives
	 * r=1, g=128/255 (about 0.502), b=0, a=1. The unsigned shift keeps red positive when the int
	 * is negative.
	 */
	public static Color getColor(int rgba){		
		return new Color(((rgba&0xff000000)>>>24)/255f, 
						((rgba&0x00ff0000)>>>16)/255f,
						((rgba&0x0000ff00)>>>8)/255f,
						(rgba&0x000000ff)/255f);
	}
}
