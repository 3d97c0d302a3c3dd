/*
 * Runs the battle scene's combat loop from static shared state: display groups attached to stage
 * layers, a list of live enemies, the enemy and player bullet lists, one player alien and an
 * optional boss. outEnemy builds a wave and queues it, and each run tick removes dead bullets,
 * moves enemy bullets and tests them against the alien, applies player bullet bounds to enemies,
 * prunes dead enemies and releases one queued enemy every 0.25 seconds. att, attBounds and slidng
 * resolve hits on enemies, shake the screen and publish hit counts and boss HP through GEvents.
 * Reward counters scale with the rank type; reset zeroes them and clear also frees every actor and
 * pool. createAlien and addlien must run before outEnemy and run, because enemy creation,
 * placement and bullet hits read the alien.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.Actors.PEffectGroup;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.xml.EnemyData;
import com.selrelio.core.xml.OutEnemy;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.alien.AlienEnum;
import com.selrelio.gameLogic.act.base.GPool;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.bullet.Bullet;
import com.selrelio.gameLogic.act.bullet.SpineBullet;
import com.selrelio.gameLogic.act.enemy.Enemy;
import com.selrelio.gameLogic.act.enemy.EnemyEnum;
import com.selrelio.gameLogic.act.enemy.EnemyType;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.config.StatusConfig;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.my.MyLog;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.client.entity.MonsterValue;

/**
 * Nearly all state is static and shared. Only the two particle systems belong to an instance, so
 * spawning and the per-frame run need a constructed GameLogic.
 */
public class GameLogic {
	private static Group alienGroup = new Group();
	private static Group enemyGroup = new Group();
	private static Group eBulletGroup = new Group();
	private static Group aBulletGroup = new Group();

	/**
	 * Holds every enemy of the current wave, the boss included. att, slidng and the sliding
	 * methods iterate it backwards so enemyRemove can drop entries by index.
	 */
	private static Array<Enemy> enemys = new Array<Enemy>();
	/**
	 * Non-boss enemies created by outEnemy but not yet placed on the map. enemyRun pops them from
	 * the end.
	 */
	private static Array<Enemy> enemyTemp = new Array<Enemy>();
	private static Array<Bullet> ebullets = new Array<Bullet>();
	private static Array<SpineBullet> abullets = new Array<SpineBullet>();

	/**
	 * The boss is also in enemys. enemyRemove sets this back to null once the boss is no longer
	 * alive.
	 */
	private static Enemy enemyBoss = null;

	private static Group effectBG = new Group();
	private static Group effectFS = new Group();
	private static PEffectGroup pEffectFS = new PEffectGroup();
	static Group numberUi = new Group();

	/**
	 * isOut stays true while queued enemies remain, and start gates their release. bossOut tells
	 * the next enemyRun to place the boss before anything else.
	 */
	private static boolean isOut = false;
	private static boolean start = true;
	private static boolean bossOut = false;
	static boolean lastWave = false; // 最后一波
	private static boolean bossDeath = false;
	/**
	 * Set by boss death or by a cleared last wave, so sendBossDeath fires only once per game.
	 */
	private static boolean gameOver = false;

	/**
	 * Seconds between two queued enemies entering the map.
	 */
	private static final float interval = 0.25f;

	private static Alien alien;
	private static int rank = 1; // 副本等级
	private static int rankType = 1; // 副本类型: RANK_SIMPLE 或 RANK_ELITE
	public static final int RANK_SIMPLE = 1; // 副本难度:普通
	public static final int RANK_ELITE = 2; // 副本难度:精英
	private static float gameTime = 0.0f; // 游戏时间
	private static int gameExp = 0; // 游戏经验
	private static int gameGold = 0; // 游戏金币
	private static int extraGold = 0;
	private static int gameX = 0; // 游戏宇宙币
	private static int activity = -1;
	private static boolean both; // 是否2边出怪

	private static boolean pauseGame; // 暂停游戏
	private static boolean pauseTime; // 暂停时间
	private static boolean pauseFlag; // 暂停标记
	private static boolean pauseThach; // 暂停引导

	// 出怪特效
	GParticleSystem outParticle;
	GParticleSystem overParticle;
	/**
	 * Side of the last spawned enemy, -1 or 1. Starting at -1 means the first enemy of an
	 * alternating wave gets side 1.
	 */
	private static int location = -1;

	// 出怪计时
	private static float outTimer;

	public static Group geteBulletGroup() {
		return eBulletGroup;
	}

	public static Group getaBulletGroup() {
		return aBulletGroup;
	}

	public static Group getAlienGroup() {
		return alienGroup;
	}

	public static Group getEnemyGroup() {
		return enemyGroup;
	}

	public static Group getEffectBG() {
		return effectBG;
	}

	public static Group getEffectFS() {
		return effectFS;
	}

	public static PEffectGroup getpEffectFS( ) {
		return pEffectFS;
	}
	
	public static Array<Enemy> getEnemys() {
		return enemys;
	}

	public static Group getNumberUi() {
		return numberUi;
	}

	public static Enemy getEnemyBoss() {
		return enemyBoss;
	}

	/**
	 * Each construction adds the static groups to the stage layers again through initGameLogic.
	 */
	public GameLogic() {
		this.outParticle = GameAssist.getParticleSystem(14, 1, 15);
		this.overParticle = GameAssist.getParticleSystem(2, 1, 1);
		initGameLogic();
	}

	/**
	 * Order of addition sets draw order within each layer: background effects, enemies, alien,
	 * enemy bullets, player bullets on the map layer, then effects, numbers and particles on the
	 * sprite layer above.
	 */
	public static void initGameLogic() {
		// 把角色和子弹添加显示组对象到GameStage舞台上
		GameStage.addToLayer(GameLayer.map, effectBG);
		GameStage.addToLayer(GameLayer.map, enemyGroup); // 敌人层
		GameStage.addToLayer(GameLayer.map, alienGroup); // 主角层

		GameStage.addToLayer(GameLayer.map, eBulletGroup); // 敌人子弹
		GameStage.addToLayer(GameLayer.map, aBulletGroup); // 自己子弹
		GameStage.addToLayer(GameLayer.sprite, effectFS);
		GameStage.addToLayer(GameLayer.sprite, numberUi); // 数字

		GameStage.addToLayer(GameLayer.sprite, pEffectFS); // 粒子特效

	}

	/**
	 * pauseGame also makes run skip everything except the game-time clock.
	 */
	public static void setPause(boolean isPause) {
		pauseGame = isPause;
		pauseLayer(isPause);
	}

	/**
	 * Ignored while a hard pause or a teaching pause is active, so it can neither pause nor resume
	 * layers that those pauses control.
	 */
	public static void setPauseFlag(boolean isPause) {
		if (pauseGame || pauseThach) {
			return;
		}
		Gdx.app.log("GDX_LOG", "GameLogic.setPauseFlag():" + isPause);
		pauseFlag = isPause;
		pauseLayer(isPause);
	}

	public static void setPauseTeach(boolean isPause) {
		pauseThach = isPause;
		pauseLayer(isPause);
	}

	private static void pauseLayer(boolean isPause) {
		GameStage.getLayer(GameLayer.bottom).setPause(isPause);
		GameStage.getLayer(GameLayer.map).setPause(isPause);
		GameStage.getLayer(GameLayer.sprite).setPause(isPause);
	}

	/**
	 * Counters are reset first, then actors and lists are emptied and pooled objects freed. The
	 * alien is freed and nulled, so a new one must be created and added before the next run.
	 */
	public static void clear() { // 清空
		GameLogic.reset();

		eBulletGroup.clear();
		aBulletGroup.clear();
		alienGroup.clear();
		enemyGroup.clear(); // 敌人层
		abullets.clear();
		ebullets.clear();

		GameLogic.clearEnemy();

		effectBG.clear();
		effectFS.clear();
		numberUi.clear();

		pEffectFS.clear();
		GEvents.clear();
		if (alien != null) {
			alien.free();
		}
		alien = null;
		GParticleSystem.freeAll();
		GPool.freeAll();
	}

	/**
	 * Only per-game counters and wave flags are reset. Rank, rank type, activity, both and the
	 * pause flags other than pauseTime keep their values.
	 */
	public static void reset() {
		gameTime = 0.0f;// 游戏时间
		gameExp = 0;// 游戏经验
		gameGold = 0;// 游戏金币
		extraGold = 0;
		gameX = 0;// 游戏宇宙币
		location = -1;

		pauseTime = false;
		isOut = false;
		start = true;
		bossOut = false;
		lastWave = false;
		bossDeath = false;
		gameOver = false;
	}

	/**
	 * Clearing enemyTemp only drops references, because every queued enemy is also in enemys and
	 * is freed in the loop.
	 */
	private static void clearEnemy() {
		enemyTemp.clear();
		for (Enemy enemy : enemys) {
			enemy.free();
		}
		enemys.clear();
		if (enemyBoss != null) {
			enemyBoss.free();
		}
		enemyBoss = null;
	}

	public static boolean isGamePause() {
		return pauseGame;
	}

	public static boolean isPauseFlag() {
		return pauseFlag;
	}

	/**
	 * Adds the alien and its attack AI actor to the alien layer and makes it the target of enemy
	 * bullets and the anchor for enemy placement.
	 */
	public static void addlien(Alien alien) {
		alienGroup.addActor(alien);
		alienGroup.addActor(alien.getAttackAI());
		GameLogic.alien = alien;  // 自己人
	}

	public static Alien getAlien() {
		return alien;
	}

	/**
	 * Builds the alien from its AlienData and leaves it idle. It is not put on stage here; the
	 * caller passes it to addlien.
	 */
	public static Alien createAlien(int AlienId) {
		AlienData data = GameData.getAlienData(AlienId);
		
		Alien alien = (Alien) Role.createRole(AlienEnum.alien,
				data.getAnimation(), 1.0f);
		alien.setId(AlienId);
		alien.setName(data.getAnimation());
		alien.setDefaultMix(0.0f);
		alien.setAlienData(data);
		alien.setupState();
		
		Gdx.app.log("GDX", "GameLogic.createAlien()" + AlienId + " "
				+ alien.getDir());
		alien.idle();
		return alien;
	}

	public static boolean isBossDeath() {
		return bossDeath;
	}

	/**
	 * 设置副本等级
	 */
	public static void setRank(int rankId) {
		rank = rankId;
	}

	/**
	 * 副本等级
	 */
	public static int getRank() {
		return rank;
	}

	/**
	 * 副本类型 (RANK_SIMPLE 或 RANK_ELITE)
	 */
	public static int getRankType() {
		return rankType;
	}

	public static void setRankType(int rankType) {
		GameLogic.rankType = rankType;
	}

	// ////////////////////////////////////////////////////////

	public static void addEBullet(Bullet bullet) {
		ebullets.add(bullet);

		eBulletGroup.addActor(bullet.getBulletParticle());
	}

	public static void addABullet(SpineBullet bullet) {
		abullets.add(bullet);
		aBulletGroup.addActor(bullet);

	}

	/**
	 * 判断矩形 和X,Y（起始位置）width,heith(包含面积)是否相交
	 */
	public static boolean hit(Rectangle r, float x, float y, float w, float h) {
		return x < r.x + r.width && x + w > r.x && y < r.y + r.height
				&& y + h > r.y; 
	}

	/**
	 * True when either endpoint lies in the rectangle or the segment crosses any of its four
	 * edges. A segment wholly inside is caught by the contains checks, since it crosses no edge.
	 */
	public static boolean collision(Rectangle r, float x0, float y0, float x1,
			float y1) {

		if (r.contains(x0, y0) || r.contains(x1, y1)) {
			return true;
		}

		float left = r.getX();
		float bottom = r.getY();
		float right = r.getWidth() + left;
		float top = r.getHeight() + bottom;

		if (Intersector.intersectSegments(left, bottom, left, top, x0, y0, x1,
				y1, null)) {
			return true;
		}

		if (Intersector.intersectSegments(right, bottom, right, top, x0, y0,
				x1, y1, null)) {
			return true;
		}

		if (Intersector.intersectSegments(left, bottom, right, bottom, x0, y0,
				x1, y1, null)) {
			return true;
		}

		if (Intersector.intersectSegments(left, top, right, top, x0, y0, x1,
				y1, null)) {
			return true;
		}

		return false;

	}

	public static void att(Role role, float x, float y, float w, float h,
			int skillId, int action, int particularId) {

		att(role, x, y, w, h, skillId, action, particularId, 1);
	}

	/**
	 * 宝宝攻击怪兽处理
	 */
	public static void att(Role role, float x, float y, float w, float h,
			int skillId, int action, int particularId, int segment) {

		ObjectMap<Integer, GEventData> map = new ObjectMap<Integer, GEventData>(
				2);
		DefaultData data;

		int count = 0;
		boolean hit = false;
		for (int i = enemys.size - 1; i >= 0; i--) {
			Enemy enemy = enemys.get(i);
			if (role.fastCheck(enemy)) {
				continue;
			}

			Rectangle rect = enemy.getDefRect();
			if (!hit(rect, x, y, w, h)) { //判断矩形是否相交
				continue;
			}
			MyLog.Log("===攻击敌人===" + GameScreen.doubleAttack);
			hit = true;
			enemy.alienHitEnemy(skillId, action, particularId, segment);
			count++;
			role.addIndex(enemy.getId());
			/*************** BOSS掉血处理 *********************/
			if (enemy.getEnemyType() == EnemyType.boss) {
				// Reads HP from enemyBoss rather than from the loop variable; both refer to the
				// boss when this branch runs.
				data = GEventData.eventData(DefaultData.class);
				data.what = 0;
				data.floatValue = enemyBoss.getHp();
				map.put(0, data);
			}
		}

		StatusConfig.RoleConfig roleConfig = EntityData.getShakeConfig(GameData
				.getCurrentAlienId());
		int shakeId = -1;
		if (hit) {
			shakeId = roleConfig.getInfoConfig(skillId, action).hit;
			// Adds this attack's hit count to the shared combo counter.
			GameAssist.continuous += count;
			data = GEventData.eventData(DefaultData.class);
			data.what = 0;
			data.intValue = count;
			map.put(3, data);
		} else {
			shakeId = roleConfig.getInfoConfig(skillId, action).unhit;
		}

		// Config ids 1 to 3 pick increasing shake strength. Any other id, such as -1, shakes
		// nothing.
		switch (shakeId) {
		case 1:
			Util.shakeScreen(5, 2);
			break;
		case 2:
			Util.shakeScreen(7, 3);
			break;
		case 3:
			Util.shakeScreen(8, 5);
			break;
		}

		GEvents.notice(map);
	}

	public static void attBounds(Role role, SkeletonBounds bounds, int skillId,
			int action, int particularId) {
		attBounds(role, bounds, skillId, action, particularId, 1);
	}

	/**
	 * 英雄攻击怪兽处理
	 */
	public static void attBounds(Role role, SkeletonBounds bounds, int skillId,
			int action, int particularId, int segment) {
		GameLogic.att(role, bounds.getMinX(), bounds.getMinY(),
				bounds.getWidth(), bounds.getHeight(), skillId, action,
				particularId, segment);
	}

	/** 打滑 **/
	public static boolean slidng(float x0, float y0, float x1, float y1) {
		boolean hit = false;
		for (int i = enemys.size - 1; i >= 0; i--) {
			Enemy enemy = enemys.get(i);
			if (!enemy.isCanHit()) {
				continue;
			}

			Rectangle rect = enemy.getDefRect();
			if (!collision(rect, x0, y0, x1, y1)) { // 碰撞检测
				continue;
			}
			enemy.slidng(); 
			hit = true;
			GameAssist.continuous++;
		}

		if (hit) {
			DefaultData data = GEventData.eventData(DefaultData.class);
			data.what = 0;
			GEvents.notice(3, data);
		}

		return hit;
	}

	/**
	 * Event key 0 with what 2. It also signals the end of a cleared last wave, not only a boss
	 * death.
	 */
	private static void sendBossDeath() {
		DefaultData data = GEventData.eventData(DefaultData.class);
		data.what = 2;
		GEvents.notice(0, data);
	}

	/**
	 * On boss death every remaining living enemy is killed as well. The hit list drops enemies
	 * once isAlive is false, but actors leave the group and are freed only when isDie is true, so
	 * an enemy stays drawn after it stops being hittable.
	 */
	private static void enemyRemove() {
		if (null != enemyBoss && !enemyBoss.isAlive()) {
			bossDeath = true;
			gameOver = true;
			enemyBoss = null;
			Util.shakeScreen(5, 2);
			for (int i = enemys.size - 1; i >= 0; i--) {
				Enemy enemy = enemys.get(i);
				if (enemy.isAlive()) {
					enemy.die();
				}
			}

			sendBossDeath();
		}

		for (int i = enemys.size - 1; i >= 0; i--) {
			Enemy enemy = enemys.get(i);
			if (!enemy.isAlive()) {
				enemys.removeIndex(i);
			}
		}

		SnapshotArray<Actor> array = enemyGroup.getChildren();
		for (int i = array.size - 1; i >= 0; i--) {
			// Every child of enemyGroup must be an Enemy, or this cast throws.
			Enemy enemy = (Enemy) array.get(i);
			if (enemy.isDie()) {
				enemy.remove();
				enemy.free();
			}
		}
	}

	static boolean isSliding() {
		return enemyBoss != null || enemys.size > 0;
	}

	/**
	 * Precondition: isSliding is true, or targetEnemy is null and the final getX throws. Without a
	 * boss, the target is the hittable living enemy with the highest enemyId, and ties go to the
	 * one nearest the alien's x. Example: target id 3 and enemy id 5 make the enemy the target.
	 * The first enemy stays the target if nothing beats it, even when it cannot be hit.
	 */
	static float slidingBegin() {
		Enemy targetEnemy = enemys.size == 0 ? enemyBoss : enemys.first();
		float ax = alien.getX();

		for (int i = enemys.size - 1; i >= 0; i--) {
			Enemy enemy = enemys.get(i);
			// Applied to every listed enemy before the alive check, so dead ones change too.
			enemy.setTouchable(Touchable.childrenOnly);
			if (!enemy.isAlive()) {
				continue;
			}

			if (!enemy.isCanHit()) {
				continue;
			}
			enemy.slidngBegin(); // 滑翔

			if (enemyBoss != null) {
				continue;
			}

			int id0 = enemy.getEnemyId();
			int id1 = targetEnemy.getEnemyId();

			if (id1 < id0) {

			} else if (id1 == id0) {

				float ex = targetEnemy.getX();
				float x = enemy.getX();

				float distance0 = Math.abs(ax - ex);
				float distance1 = Math.abs(ax - x);

				if (distance0 > distance1) {

				} else {
					continue;
				}

			} else {
				continue;
			}

			targetEnemy = enemy;
		}

		return (targetEnemy = (enemyBoss != null ? enemyBoss : targetEnemy))
				.getX();
	}

	static void slidingEnd() {
		for (int i = enemys.size - 1; i >= 0; i--) {
			Enemy enemy = enemys.get(i);
			if (!enemy.isCanHit()) {
				continue;
			}

			enemy.slidngEnd();
		}
	}

	static void setStart(boolean start) {
		GameLogic.start = start;
	}

	// 过程数据接口
	public static int getActivty() {
		return activity;
	}

	/**
	 * Elite rank doubles experience; for example 10 becomes 20. The unscaled value comes from
	 * GameControl.
	 */
	public static int addExp(int enemyType) {
		int exp = GameControl.getControl().getEnemyExp(enemyType);  // 敌人经验
		if (rankType == RANK_ELITE) {
			exp *= 2;
		}
		gameExp += exp;
		return exp;
	}

	/**
	 * Elite rank multiplies gold by 1.8 and rounds up; for example 10 becomes 18.
	 */
	public static int addGold(int enemyType) {
		int gold = GameControl.getControl().getEnemyGold(enemyType);
		if (rankType == RANK_ELITE) {
			gold = (int) Math.ceil(gold * 1.8f);
		}
		gameGold += gold;
		return gold;
	}

	public static void addToGold(int value) {
		gameGold += value;
	}

	public static void extraGold(int value) {
		extraGold += value;
	}

	/**
	 * Elite rank multiplies by 1.6 and rounds up; for example 10 becomes 16.
	 */
	public static int addX(int enemyType) {
		int x = GameControl.getControl().getEnemyX(enemyType);
		if (rankType == RANK_ELITE) {
			x = (int) Math.ceil(x * 1.6f);
		}

		gameX += x;
		return x;
	}

	/**
	 * Passed to setMonsterValue when enemies are created, so elite stages scale monster values by
	 * 1.5.
	 */
	public static float rankRate() {
		return rankType == RANK_SIMPLE ? 1.0f : 1.5f;
	}

	public static int getGameExp() {
		return gameExp;
	}

	public static int getGameGold() {
		return gameGold;
	}

	public static int getExtraGold() {
		return extraGold;
	}

	public static int getGameX() {
		return gameX;
	}

	public static float getGameTime() {
		return gameTime;
	}

	public static void setPauseTime(boolean pauseTime) {
		GameLogic.pauseTime = pauseTime;
	}

	/**
	 * Game time keeps running during a game pause unless pauseTime is set. Dead bullets and
	 * enemies are removed before the survivors act, so nothing freed this frame is moved or hit.
	 */
	public void run(float delta) {
		if (!pauseTime) {
			gameTime += delta;
		}
		if (pauseGame) {
			return;
		}

		bulletRemove();
		bulletRun(delta);

		enemyRemove();
		enemyRun(delta);

		// A last wave ends once no boss and no enemies remain. Setting gameOver first keeps the
		// event from repeating, and boss death has already set it.
		if (!gameOver && lastWave) {
			if (enemyBoss == null && enemys.size == 0) {
				gameOver = true;
				sendBossDeath();
			}
		}

	}

	public static void showBoss() {
		if (enemyBoss != null) {
			enemyBoss.showBoss();
		}

	}
 
	public static void alienVisible(boolean isShow) {
		if (alien != null) {
			alien.setVisible(isShow);
		}
	}

	/**
	 * Enemy bullets are advanced only here, because their group holds the bullet's particle and
	 * not the bullet. A bullet that hits is marked unable to hit, so it damages the alien once.
	 * The alien must not be null.
	 */
	private void bulletRun(float delta) {
		Bullet ebullet;
		int len = ebullets.size;
		for (int i = len - 1; i >= 0; --i) {
			ebullet = ebullets.get(i);
			if (ebullet == null) {
				ebullets.removeIndex(i);
				continue;
			}

			ebullet.act(delta);

			if (!ebullet.isCanHit()) {
				continue;
			}

			if (ebullet.hit(alien.getDefRect())) {
				ebullet.setCanHit(false);
				alien.enemyHItAlien(ebullet.getAttack(), ebullet.getModulus(),
						ebullet.getRoleId(), ebullet.getSkillId(),
						ebullet.getIndex(), ebullet.getX());
			}
		}

		SpineBullet abullet;
		for (int i = abullets.size - 1; i >= 0; --i) {
			abullet = abullets.get(i);
			if (abullet == null) {
				abullets.removeIndex(i);
				continue;
			}

			// Player bullets are actors that move with the stage; here their current bounds are
			// applied to enemies each frame.
			GameLogic.attBounds(abullet, abullet.getBounds(),
					abullet.getSkillId(), abullet.getIndex(),
					abullet.getParticular(), abullet.getSegment());
		}
	}

	/**
	 * Dead bullets leave the stage, return to their pool and are dropped from the list in one
	 * pass. Only the enemy list is checked for null entries.
	 */
	private void bulletRemove() {
		Bullet bullet;
		for (int i = ebullets.size - 1; i >= 0; i--) {
			bullet = ebullets.get(i);
			if (bullet == null) {
				ebullets.removeIndex(i);
				continue;
			}
			if (bullet.isDie()) {
				bullet.remove();
				bullet.free(); 
				ebullets.removeIndex(i);
			}
		}

		SpineBullet sbullet;
		for (int i = abullets.size - 1; i >= 0; i--) {
			sbullet = abullets.get(i);
			if (sbullet.isDie()) {
				sbullet.remove();
				sbullet.free();
				abullets.removeIndex(i);
			}
		}
	}

	/**
	 * With both set the side alternates, so -1 gives 1, then -1, then 1. Otherwise
	 * MathUtils.random(1) gives 0 or 1, mapped to 1 or -1.
	 */
	private static int getLocation() {
		if (GameLogic.both) {
			location = -location;
			return location;
		}
		location = MathUtils.random(1) == 1 ? -1 : 1;
		return location;
	}

	/**
	 * Creates data.number enemies per entry, all added to enemys. A boss is forced to side 1 and
	 * held in enemyBoss; the others are queued. Key-4 event carries the wave id and whether a boss
	 * is pending.
	 */
	public static void outEnemy(OutEnemy monsterConfig) {
		Array<EnemyData> enemyDatas = monsterConfig.enemyDatas;  // 怪物数据 
		if (enemyDatas == null) {
			Gdx.app.error("GDX", "GameLogic.outEnemy() enemyDatas is null");
			return;
		}
		// Any enemies still queued from an earlier wave are dropped from the queue but stay in
		// enemys.
		enemyTemp.clear();
		both = monsterConfig.both;

		for (EnemyData data : enemyDatas) {
			for (int i = 0; i < data.number; ++i) { 
				Enemy enemy = creatEnemy(data);
				enemy.setLocation(getLocation());   
				enemy.setCanHit(false);
				// 如果是boss的处理
				if (enemy.getEnemyType() == EnemyType.boss) {
					enemy.setLocation(1);
					enemy.setCanHit(false);
					enemyBoss = enemy;
					bossOut = true;
				} else {
					enemyTemp.add(enemy);
				}

				enemys.add(enemy);
			}
		}

		start = true;
		isOut = true;
		outTimer = 0.0f;

		DefaultData gdata = GEventData.eventData(DefaultData.class);
		gdata.what = 0;
		gdata.intValue = monsterConfig.id;
		gdata.obj = bossOut;
		GEvents.notice(4, gdata);
	}

	/**
	 * Stats are set from the MonsterValue with rank and rankRate, then the wave entry's extra HP,
	 * attack and defence are added. The enemy is placed at the alien's y, so the alien must exist.
	 */
	public static Enemy creatEnemy(EnemyData data) {
		MonsterValue m = EntityData.getEnemyToId(data.id);
		Gdx.app.log("GDX_LOG", "GameLogic.creatEnemy():" + m.getId() + " "
				+ m.getMonsterId() + " " + data.id + " rank:" + rank);

		Enemy enemy = (Enemy) Role.createRole(EnemyEnum.enemy,
				m.getAnimation(), 1.0f);
		enemy.setDefaultMix(0.0f);
		enemy.setMonsterValue(m, rank, rankRate());

		enemy.addExtra(data.addHp, data.addAttack, data.addDefence);

		enemy.setExp(GameControl.getControl().getEnemyExp(m.getType()));
		enemy.setY(alien.getY()); // 设置Y坐标
		enemy.setupState(); // 动画状态
		enemy.run(); // 动画播放
		return enemy;
	}

	/**
	 * A pending boss takes the whole frame: it is placed alone, its max HP is sent as key 0 with
	 * what 1, and start is cleared, so normal spawning waits for setStart(true). Otherwise one
	 * enemy leaves the queue per interval. Example: with delta 0.1 the third tick reaches 0.3 and
	 * spawns, and the timer drops the extra 0.05.
	 */
	private void enemyRun(float delta) {
		if (bossOut) {
			bossOut = false;
			start = false;
			alien.outBoss();
			Gdx.app.error("GDX", "GameLogic.enemyRun() 0");

			DefaultData data = GEventData.eventData(DefaultData.class);
			data.what = 1;
			data.floatValue = enemyBoss.getMaxHp();
			GEvents.notice(0, data);

			enemyBoss.outBoss();
			addEnemyToMap(enemyBoss);
			return;
		}

		if (!isOut || !start) {
			return;
		}
		outTimer += delta;
		if (outTimer >= interval && enemyTemp.size > 0) {
			outTimer = 0.0f;
			addEnemyToMap(enemyTemp.pop());
		}

		if (enemyTemp.size <= 0) {
			isOut = false;
		}
	}

	/**
	 * Places the enemy 200 to 300 units from the alien on its side. A non-boss position outside
	 * setOffX to setOffX + 848 is mirrored across the alien, and the result is not rechecked.
	 * Example: setOffX 0, alien x 700, side 1, offset 250 gives 950, which becomes 450. A boss
	 * always goes to the right edge.
	 */
	private void addEnemyToMap(final Enemy enemy) {
		if (enemy == null) {
			return;
		}

		float maxX = Tools.setOffX + 848.0f;
		float x = MathUtils.random(200, 300) * enemy.getLocation();
		float ax = alien.getX();
		x = ax + x;
		// 怪兽显示动画
		enemy.out();

		if (EnemyType.boss.equals(enemy.getEnemyType())) {
			enemy.setCanHit(false);
			Gdx.app.debug("GDX", "GameLogic.addEnemyToMap() enemy is boss"
					+ enemy.toString());
			// boss出现在右边界
			x = maxX;
			// 怪兽坐标显示
		} else if (x > maxX || x < Tools.setOffX) {
			x = ax - (x - ax);
		}

		Gdx.app.log("GDX", "GameLogic.addEnemyToMap() x:" + x + " alien x is:"
				+ ax);

		enemy.setX(x);
		enemy.setAlien(alien);

		enemyGroup.addActor(enemy);

		GSound.playSound(16);

		// 怪兽出来的特效
		outParticle.create(effectFS, x, enemy.getY());
	}

	public static void setActivity(int activity) {
		GameLogic.activity = activity;
	}

}
