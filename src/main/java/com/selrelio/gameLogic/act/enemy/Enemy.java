/*
 * Enemy actor whose stats, AI and halo come from a monster record, and which hands its per-frame
 * behaviour to an AIEnemy. init must run first, because it creates the bounds, the HP bar and the
 * id and registers the Spine listener. setMonsterValue must run before draw or death, since both
 * read enemyType and death also calls the AI. Spine callbacks, hits taken and run or idle requests
 * all go to the AI; damage flows in through alienHitEnemy and out through attackHit. death hands
 * out exp and gold and marks the enemy dead, and reset clears it and frees the AI for reuse.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.alien.AlienState;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.config.AIConfig;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SkillData;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.client.entity.MonsterValue;

public class Enemy extends Role {

	private static int enemyCount;
	
	protected float addAttack;
	protected float addDefence;
	protected float addHp;
	
	/**
	 * The counter is shared by all enemies and the method is synchronized, so two concurrent calls
	 * never get the same index.
	 */
	public static synchronized int getEnemyIndex() {
		return (enemyCount++);
	}
	
	/**
	 * The AI is freed before its reference is dropped; hpHeight goes back to its default of 250.
	 */
	public void reset() {
		super.reset();
		exp = 0;
		alien = null;
		monsterValue = null;
		if(aiEnemy != null)
			aiEnemy.free();
		aiEnemy = null;
		enemyType = null;
		location = -1;
		hpHeight = 250;
		hpProgress = null;
		bounds = null;
		haloRegion = null;
		enemyId = -1;
	}
	
	/**
	 * 普通怪物所使用的数据
	 */
	protected MonsterValue monsterValue;
	
	protected int enemyId = -1;
	protected int monsterId;
	protected Alien alien;
	
	private int exp;
	
	private AIEnemy aiEnemy;
	
	private EnemyType enemyType;
	//怪物生成的位置
	private int location = -1;
	
	/**
	 * 血条相对于怪物位置的y偏移量
	 */
	private int hpHeight = 250;
	private Progress hpProgress;
	
	protected SkeletonBounds bounds;
	
	
	/**
	 * Each stat is getFunA(a, b, rank) scaled by rate. The AI config must exist, since aic.model
	 * is read without a check. Type 1 gets halo image 436, type 2 gets 437, and any other type
	 * gets no halo.
	 */
	public void setMonsterValue(MonsterValue mv, int rank, float rate){
		monsterValue = mv;
		setName(mv.getName());
		setScale(mv.getScale());
		enemyId = mv.getId();
		monsterId = mv.getMonsterId();
		setHp(getFunA(mv.getHpA(),mv.getHpB(), rank) * rate);
		setAttack(getFunA(mv.getAttackA(),mv.getAttackB(), rank) * rate);
		setDefence(getFunA(mv.getDefenceA(), mv.getDefenceB(), rank) * rate);
		setSpeed(mv.getSpeed());
		enemyType = EnemyType.get(mv.getType());
		// The bar offset grows with the monster: for example a hpHeight of 200 at scale 1.5 gives
		// 300.
		hpHeight = (int) (mv.getHpHeight() * mv.getScale());
		setDefRect(new Rectangle(0, 0, 100, 200));
		AIConfig aic = EntityData.getAiConfig(mv.getAi());
		Gdx.app.log("GDX", "Enemy.setMonsterValue() monster animation is " + mv.getAnimation());
		Gdx.app.log("GDX", "Enemy.setMonsterValue() monster ai is " + mv.getAi());
		Gdx.app.log("GDX_LOG", "Enemy.setMonsterValue() AiConfig ai is " + aic.model);
		aiEnemy = AIEnemy.createAI(getClazz(aic.model));
		aiEnemy.init();
		aiEnemy.setEnemy(this);
		aiEnemy.setAiConfig(aic);
		aiEnemy.setRoleConfig(EntityData.getStatusConfig(aic.status, GameData.getCurrentAlienId()));
		wscale *= mv.getScale();
		shadow();
		switch (mv.getType()) {
		case 1:
			haloRegion = Tools.getImage(436);
			break;
		case 2:
			haloRegion = Tools.getImage(437);
			break;
		default:
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	private <T extends AIEnemy> Class<T> getClazz(int model) {
		Class<? extends AIEnemy> clz = AIDef.class;
		switch (model) {
		case 3:
		case 8:
			clz = AIE03.class;
			break;
		case 4:
			clz = AIE04.class;
			break;
		case 5:
		case 6:
			clz = AIE05.class;
			break;
		case 9:
			clz = AIE09.class;
			break;
		case 10:
			clz = AIE10.class;
			break;
		case 12:
			clz = AIE12.class;
			break;
			
		case 13:
			clz = AIE13.class;
			break;
		default:
			break;
		}
		return (Class<T>) clz;
	}
	
	/**
	 * The enemy turns to face the new alien at once.
	 */
	public void setAlien(Alien alien){
		this.alien = alien;
		flip();
	}
	
	public void alienHitEnemy(int skillId, int index, int particular){
		alienHitEnemy(skillId, index, particular, 1);
	}
	
	/**
	 * Example: attack 100, base attack 150 (temp 1.5), damage 20 and defence 30 give 150 + 20 - 30
	 * = 140. With hurtCount 2 that is 70, times scale 1 and rand 1.0. With segment 2 it becomes
	 * 35, and a crit doubles that to 70 before the doubleAttack factor. Specific2 replaces
	 * specific1 only when index equals particular.
	 */
	public void alienHitEnemy(int skillId, int index, int particular, final int segment){
		if(!canHit)
			return;
		if(alien == null)
			return;
		AlienData data = alien.getAlienData();
		int str = data.getAttack();
		SkillData sd = data.getSkill(skillId);
		float temp = sd.getBaseAttack() / 100.0f;
		int b = sd.getDamage();
		int hurtCount = sd.getHurtCount();
		
		float scale = sd.getSpecific1();
		if(index == particular)
			scale = sd.getSpecific2();
		
		float rand = MathUtils.random(0.97f, 1.03f);
		
		float attack = (str * temp + b - defence) / hurtCount * scale * rand;
		if(segment > 1)
			attack = attack / segment;
		// Damage is rounded up, and a result below 1 is raised to 1.
		int intAttack = (int) Math.ceil(attack);
		if(intAttack <= 0)
			intAttack = 1;
		boolean crit = alien.isCrit();
		int allHit = 0;
		if(crit)
			allHit = (intAttack << 1) * GameScreen.doubleAttack;
		else 
			allHit = intAttack * GameScreen.doubleAttack;
		
		Gdx.app.log("GDX_log", "Enemy.alienHitEnemy() id " + getId() + " mid" + getMonsterId() + " eid" + getEnemyId()
				+ " allHit " + allHit + " crit " + crit);
		
		hp(-allHit);
		// The number appears 10 to 30 units below the HP bar offset, so it sits near the bar.
		int offY = MathUtils.random(10, 30) - hpHeight;
		if(crit)
			GameAssist.addCritNumber(allHit, getX(), getY() + offY);
		else 
			GameAssist.addHitNumber(-allHit, getX(), getY() + offY, true);
		// The AI reacts to the hit only if the enemy survived; otherwise death runs instead.
		if(hp > 0){
			aiEnemy.hit(skillId, index, particular);
		} else {
			death();
		}
	}
	
	protected boolean alienGhosting(){
		if(alien == null)
			return false;
		return alien.isState(AlienState.ghosting);
	}
	
	protected boolean alienRun(){
		if(alien == null)
			return false;
		// Ghosting counts as running as well.
		return alien.isState(AlienState.run) || alien.isState(AlienState.ghosting);
	}

	@Override
	public void init(){
		super.init();
		addStateListener(listener);
		id = getEnemyIndex();
		bounds = new SkeletonBounds();
		hpProgress = new Progress(Tools.getImage(420), Tools.getImage(421));
	}
	
	@Override
	public void setScale(float s) {
		super.setScale(s);
		if(hpProgress != null)
			hpProgress.setScaleXY(s);
	}
	
	/**
	 * The world transform is updated first so the bounding boxes match the current pose.
	 */
	protected void updateBounds(){
		updateWorldTransform(); 
		bounds.update(getSkeleton(), true);
	}
	
	/**
	 * The attack area is the box around the skeleton's bounding-box attachments; a width of 0 or
	 * less means the current pose has none, so nothing can hit. A hit is tested against the
	 * alien's defence rectangle.
	 */
	protected void attackHit(int skill, int index, float modulus){
		if(die || alien == null)
			return;
		updateBounds();
		float ax = bounds.getMinX();
		float ay = bounds.getMinY();
		float aw = bounds.getWidth();
		float ah = bounds.getHeight();
		Gdx.app.log("GDX", "Enemy.attackHit() attack:" + ax + " " + ay + " " + aw + " " + ah);
		if(aw <= 0)
			return;
		Gdx.app.log("GDX", "Enemy.attackHit() defrect:" + alien.getDefRect());
		if(GameLogic.hit(alien.getDefRect(), ax, ay, aw, ah)){
			Gdx.app.debug("GDX", "Enemy.attackHit() hit ");
			alien.enemyHItAlien(attack, modulus, enemyId, skill, index, getX());
			Gdx.app.log("GDX_LOG", "Enemy.attackHit()----------------------------------------------------------------");
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(die)
			return;
		if(aiEnemy == null)
			return;
		aiEnemy.runState(delta);
		aiEnemy.move(delta);
		aiEnemy.run(delta);
		// turn back towards the visible area when leaving it
		if(getX() < Tools.setOffX)
			setFlipX(false);
		else if(getX() > Tools.setOffX + 848.0F)
			setFlipX(true);
	}
	
	/**
	 * Forwards Spine animation callbacks to the AI. When an animation completes, the enemy turns
	 * to face the alien before the AI reacts. An animation ends for the AI when another replaces
	 * it (interrupt) or when it finishes with nothing queued and its track empties.
	 */
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
		@Override
		public void event(AnimationState.TrackEntry entry, Event event) {
			aiEnemy.event(entry.getTrackIndex(), event);
		}
	
		@Override
		public void interrupt(AnimationState.TrackEntry entry) {
			aiEnemy.end(entry);
		}
	
		@Override
		public void end(AnimationState.TrackEntry entry) {
			// On end the AI is told only when nothing is current, that is, no other animation took
			// over the track.
			if (getCurrent() == null) aiEnemy.end(entry);
		}
	
		@Override
		public void complete(AnimationState.TrackEntry entry) {
			flip();
			// The loop count is trackTime / animationEnd truncated; for example 2.5 / 1.0 gives 2.
			aiEnemy.complete(entry.getTrackIndex(), (int) (entry.getTrackTime() / entry.getAnimationEnd()));
		}
	};

	protected TextureRegion haloRegion;
	

	
	/**
	 * The halo is drawn centred on the actor's position.
	 */
	protected void drawBefore(Batch batch, float parentAlpha) {
		super.drawBefore(batch, parentAlpha);
		if(haloRegion == null)
			return;
		float w = haloRegion.getRegionWidth();
		float h = haloRegion.getRegionHeight();
		batch.draw(haloRegion, getX() - w / 2, getY() - h / 2);
	}
	
	/**
	 * While set, the HP bar is not drawn.
	 */
	private boolean isSlidng;
	
	void setSlidng(boolean isSlidng){
		this.isSlidng = isSlidng;
	}
	
	/** One hit of a slide. */
	public void slidng() {
		aiEnemy.sliding();
	}
	
	public void slidngBegin() {
		aiEnemy.slidingBegin();
	}
	
	/** The slide is over: its hits are dealt as damage. */
	public void slidngEnd() {
		aiEnemy.slidngEnd();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isSlidng)
			return;
		if(hp <= 0)
			return;
		if(enemyType.getTypeId() == EnemyType.boss.getTypeId())
			return;
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		hpProgress.setPostion(getX(), getY() - hpHeight);
		hpProgress.setValue(hp, maxHp);
		hpProgress.draw(batch, parentAlpha);
	}
	
	/**
	 * d is 1 when the alien is to the right and -1 otherwise. The compare against dir works
	 * because setFlipX keeps dir in step, and nothing changes while the alien is missing or dead.
	 */
	protected void flip(){
		if(alien == null || !alien.isAlive())
			return;
		int d = getX() < alien.getX() ? 1 : -1;
		if(d == dir)
			return;
		setFlipX(d == -1);
	}
	
	@Override
	public boolean run() {
		aiEnemy.run();
		return true;
	}
	
	@Override
	public boolean idle() {
		aiEnemy.idle();
		return true;
	}
	
	public void stop(){
		// Writes the AI's runState directly, so it takes effect on the AI's next update.
		aiEnemy.runState = RunState.idle;
	}
	
	/**
	 * The idle animation is queued with the current track time of track 0 as its delay, or 0 when
	 * track 0 is empty.
	 */
	public boolean addIdle(){
		float delay = 0;
		AnimationState.TrackEntry entry = animationState.getCurrent(0);
		if(entry != null)
			delay = entry.getTrackTime();
		addAnimation(EnemyState.idle, delay);
		return true;
	}

	@Override
	public void setupState() {
		EnemyState[] states = EnemyState.values();
		for (EnemyState state : states) {
			setupState(state);
		}
		EnemyMixState[] mixs = EnemyMixState.values();
		for (EnemyMixState mix : mixs) {
			setMix(mix.getFrom().getAnimationName(), mix.getTo().getAnimationName(), mix.getMix());
		}
	}
	
	/**
	 * The argument is ignored; the result is true whenever the enemy cannot be hit.
	 */
	public boolean fastCheck(Enemy enemy){
		return !canHit;
	}
	
	@Override
	public void death() {
		int type = enemyType.getTypeId();
		GameAssist.addExpNumber(exp, alien.getX(), alien.showHidth());
		GameLogic.addExp(type);
		GameLogic.addX(type);
		
		int gold = GameLogic.addGold(type);
		if(type == EnemyType.boss.getTypeId()){
			GameAssist.addGold(5, getX(), getY(), dir);
			GameAssist.addActivitys(getX(), getY(), dir);
		} else {
			gold += 9;
			GameAssist.addGold(gold / 10, getX(), getY(), dir);
		}

		die();
		playDieSound();
	}
	
	private void playDieSound() {
		// The sound is chosen by monsterId: 69 for 3, 5, 8, 11, 12 and 13, 68 for 4, 9 and 10, and
		// 67 for any other id.
		switch(monsterId) {
		case 3:
		case 5:
		case 8:
		case 11:
		case 12:
		case 13:
			GSound.playSound(69);
			break;
		case 4:
		case 9:
		case 10:
			GSound.playSound(68);
			break;
		default:
			GSound.playSound(67);
			break;
		}		
	}
	
	/**
	 * Setting hp to -1 makes the hp > 0 checks in alienHitEnemy and draw treat the enemy as dead.
	 */
	public void die(){
		hp = -1f;
		canHit = false;
		alive = false;
		aiEnemy.death();
	}
	
	public void outBoss(){
		aiEnemy.outBoss();
	}
	
	public void showBoss(){
		aiEnemy.showBoss();
	}
	
	/**
	 * The enemy becomes hittable again.
	 */
	public void out() {
		canHit = true;
	}

	public int getMonsterId() {
		return monsterId;
	}
	
	
	public int getEnemyId(){
		return enemyId;
	}
	
	public void setExp(int exp){
		this.exp = exp;
	}
	
	public EnemyType getEnemyType(){
		return enemyType;
	}

	public void setEnemyType(EnemyType type) {
		this.enemyType = type;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}
	
	@Override
	public void setFlipX(boolean flipX) {
		super.setFlipX(flipX);
		dir = flipX ? -1 : 1;
	}

	/**
	 * The amounts are added to the current values through the setters.
	 */
	public void addExtra(float hp, float attack, float defence) {
		setHp(this.hp + hp);
		setAttack(this.attack + attack);
		setDefence(this.defence + defence);
	}

}
