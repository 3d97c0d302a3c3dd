/*
 * Drives one pooled enemy's combat behaviour. Each frame, run(delta) counts time until the current
 * interval has passed. It then compares the horizontal gap to the target with the configured
 * attack distance and calls go, ready or back. ready fires attacks in the order the AI config's
 * cycles list them. The Spine callbacks event, end and complete feed results back: "PZ" events
 * apply hits, ending an ATK animation clears the attack flags so the timer restarts, and finishing
 * a Fall animation leads to standing up or fading out. Hit, slide and boss-entry methods change
 * runState and moveDir, the state all these paths share, and move(delta) turns moveDir into
 * motion; setEnemy, setRoleConfig and setAiConfig must all have been called before run(delta), hit
 * or the animation callbacks.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.config.AIConfig;
import com.selrelio.gameLogic.config.StatusConfig;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

/**
 * 
 * @category ai的基类
 * @info 用来控制怪物的基本接口
 *
 */
public abstract class AIEnemy implements Pool.Poolable {
	//受击状态
    public static final int GO = 0;
    /**
     * Hit reactions read from the role config's info table; changeState handles these four, and
     * any reaction value is mapped to a RunState as value + 100.
     */
    public static final int STOP_DOWN = 11;
    public static final int STOP_RECEDE = 21;
    public static final int STOP_FLY = 5;
    public static final int STOP_FLOATING = 3;
    
    //攻击距离的容差
    protected static final int COT = 10;
    
    //运行状态
    protected RunState runState = RunState.run;
    //技能配置
    protected AIConfig aiConfig;
    //临时计数器
    protected float timer;
    //攻击距离
    protected int distance = 100;
    //技能伤害调制系数
    protected float modulus = 1;
    //攻击类型
    protected int atkType = 0;
    //移动方向
    protected float moveDir = 1;
    //是否可以攻击
    protected boolean goAttack = false;
    //是否播放攻击动作
    protected boolean isAttack = false;
    
    //循环/指令索引
    protected int index = 0;
    //子索引
    protected int childIndex = 0;
    //技能间间隔
    protected float inteval = 2f;
    //攻击ID
    protected int atackId = 1;
    
    //所控制的怪物
    protected Enemy enemy;
    //被击中粒子效果
    protected GParticleSystem hurt3;
    //滑动受击粒子效果
    protected GParticleSystem hurt1;
    
    /**
     * Supplies the per-skill reaction table that hit reads.
     */
    protected StatusConfig.RoleConfig roleConfig;
    
    /**
     * 重置
     * 	
     * @void
     */
    public void reset() {
        // The particle systems, roleConfig, slidingCount and pool are not touched here; free()
        // clears pool itself.
        runState = RunState.run;
        aiConfig = null;
        timer = 0;
        distance=100;
        modulus = 1;
        atkType = 0;
        moveDir = 1;
        goAttack = false;
        isAttack = false;
        index = 0;
        childIndex=0;
        inteval = 2f;
        atackId = 1;
        enemy = null;
        showTimer = 0f;
    }
    private Pool pool;
    public void setPool(Pool pool){
    	this.pool = pool;
    }
    public void free(){
        // libGDX Pool.free resets a Poolable before storing it. Clearing pool afterwards makes a
        // second free() only reset this object, never put it into the pool twice.
        if (pool != null) {
        	pool.free(this);
        	pool = null;
        }else{
        	reset();
        }
    }
    /**
     * 
     * init 初始化AI脚本，加载所需要的粒子效果
     */
    protected void init(){
        // Needed before hit, death or sliding, which pass these systems to showParticle.
        hurt3 = GameAssist.getParticleSystem(6);
        hurt1 = GameAssist.getParticleSystem(13);
    }
    public void setEnemy(Enemy enemy){
        this.enemy = enemy;
    }
    /**
     * 
     * 获取循环的总数量
     * @return
     */
    protected int getSize(){
    	return aiConfig.sps.size;
    }
    /**
     * 
     * 根据循环的索引，获取，循环中指令数量
     * @param index
     * @return
     */
    protected int getChildSize(int index){
    	return aiConfig.sps.get(index).atkIds.size;
    }
    /**
     * 
     * 获取循环和子指令中技能ID
     * @param index
     * @param childIndex
     * @return
     */
    protected int getAttackId(int index,int childIndex){
    	return aiConfig.sps.get(index).atkIds.get(childIndex);
    }
    /**
     * 
     * 获取子指令间间隔
     * @param index
     * @param childIndex
     * @return
     */
    protected float getChindInteval(int index,int childIndex){
    	// Looks up the value by attack ID, not by position, so two entries with the same ID share
    	// one interval.
    	return aiConfig.valueMap.get(getAttackId(index, childIndex)).inteval;
    }
    /**
     * 
     * 获取父指令间间隔
     * @param index
     * @return
     */
    protected float getInteval(int index) {
    	return aiConfig.sps.get(index).inteval;
    }
    /**
     * 设置运行配置
     * 	@param aiConfig
     * @void
     */
    public void setAiConfig(AIConfig aiConfig) {
        // Loads the attack at the current cursor, then zeroes the interval so the first attack is
        // ready as soon as the timer exceeds 0.
        this.aiConfig = aiConfig;
        this.changeConing();
        this.inteval=0;
    }
    public void setRoleConfig(StatusConfig.RoleConfig roleConfig){
        this.roleConfig=roleConfig;
    }
    
    /**
     * 指令刷新
     * 	
     * @void
     */
    protected void changeIndex(){
    	Gdx.app.debug("GDX_DEBUG", "AIEnemy.changeIndex() before index:"+index+" childIndex:"+childIndex+" attackId:"+atackId+" inteval:"+inteval);
        //设置下一个指令的参数
        int childSize = getChildSize(index);
        int size = getSize();
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.changeIndex()::: childSize:"+childSize+" size:"+size);
        // Advances within a cycle, or wraps to the next cycle and back to cycle 0 after the last.
        // For example, with cycles of 3 and 1 attacks: (0,2) goes to (1,0), and (1,0) goes to
        // (0,0). An empty cycle also counts as finished, since 0 >= -1.
        if (childIndex >= childSize-1) {
        	index++;
            if (index >= size) {
                index = 0;
            }
            childIndex = 0;
          }else{
        	  childIndex++;
          }
        // Reloads distance, type, modulus, ID and interval for the newly selected attack.
        this.changeConing();
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.changeIndex() after index:"+index+" childIndex:"+childIndex+" attackId:"+atackId+" inteval:"+inteval);
    }
    /**
     * 指令设置
     * 	
     * @void
     */
    private void changeConing(){
    	//设置下一个指令的参数
        AIConfig.Cyckes cyckes = aiConfig.sps.get(index);
        this.inteval = cyckes.inteval;
        //定义技能ID,和伤害修正系数
        int number = 0;
        int size = cyckes.atkIds.size;
        // When childIndex lies past the cycle's list, key 0 is looked up instead.
        if(childIndex <size){
        	number = cyckes.atkIds.get(childIndex);
        }
        AIConfig.AttackValue value = aiConfig.valueMap.get(number);
        atackId = value.number;
        distance = value.distance;
        atkType = value.type;
        modulus = value.modulus;
        if(childIndex>0) {
        	inteval = value.inteval;
        }
    }
    /**
     * 是否拦截run逻辑，如果拦截就处理其他事物
     * @return 是否拦截
     */
    public abstract boolean intercept();
    
    /**
     * run 怪物往前走
     * @void
     */
    public void run(){
    	enemy.setAnimation(EnemyState.run, false);
    }
    /**
     * idle 怪物待命
     * @void
     */
    public void idle(){
    	enemy.setAnimation(EnemyState.idle, false);
    }
    /**
     * 攻击一次
     * 	
     * @void
     */
    public void attack() {
    	// IDs other than 1, 2 or 3 change no animation but still reach playSkillSound.
    	switch (atackId) {
		case 1:
			enemy.setAnimation(EnemyState.attack1, true);
			break;
		case 2:
			enemy.setAnimation(EnemyState.attack2, true);
			break;
		case 3:
			enemy.setAnimation(EnemyState.attack3, true);
			break;
		}
    	playSkillSound(atackId);
    	Gdx.app.debug("GDX_DEBUG", "AIEnemy.attack() "+atackId+" "+atkType+" "+distance+" "+inteval);
	}
    /**
     * AI攻击脚本
     * @param delta
     * @void
     */
    protected void run(float delta) {
       if(enemy.alien == null) return;
       //如果角色已经死亡了,所有的动作都会停止
       if (!enemy.alien.isAlive()) {
			// While the target is dead the enemy holds still; the first frame after it is alive
			// again resets the state to defalut.
			runState = RunState.roleAlive;
			moveDir = 0;
			return;
       }
       if (runState==RunState.roleAlive){
           runState = RunState.defalut;
       }
       // The timer only runs while no attack is pending. With inteval 2, an attack becomes
       // available on the first frame whose total elapsed time exceeds 2 seconds.
       if (!goAttack) {
            timer += delta;
            if (timer>inteval) {
                timer = 0;
                goAttack = true;
            }
       }
       //拦截其他运行状态，有些怪物需要
       if(intercept()) return;
       //只在id不超过back的状态下寻路
       if(runState.id > RunState.back.id) return;
       
       float dis = Math.abs(enemy.getX() - enemy.alien.getX());
       if (dis <=  distance+COT) {
    	   	//攻击类型为1且还不能攻击、距离过近时后退
	   		if(this.atkType==1&&!goAttack&&dis<distance){
	   			back();
	   		}else{
	   			ready();
	   		}
       }else{
    	   go();
       }
    } 
    /**
     * 移动
     * @param delta
     * @void
     */
    protected void move(float delta){
        if (moveDir!=0&&!isState(RunState.sliding)) {
        	// With speed 50, delta 0.02, dir 1 and moveDir -2, the step is 1 × -2 = -2 units this
        	// frame. Sliding freezes position whatever moveDir is.
        	float distence = enemy.getSpeed() * delta * enemy.getDir();
        	float nextX = enemy.getX()+distence*moveDir;
            enemy.setX(nextX);
        }
    }
    /**
     * ready 准备阶段 动作:idle
     * 	
     * @void
     */
    protected void ready(){
        moveDir = 0;
        if (!isAttack &&!isState(RunState.idle)) {
        	// The idle animation is added only once per entry into idle, not every frame.
        	enemy.addIdle();
            runState = RunState.idle;
            Gdx.app.debug("GDX_DEBUG", "AIDef.run() !isAttack &&!enemy.isState(EnemyState.idle)");
        }
        if(goAttack && !isAttack && !enemy.alienGhosting()){
            isAttack = true;
            // State and animation use the current attack before changeIndex moves the cursor, so
            // the next attack's distance and interval apply from now on.
            runState = RunState.getState(atackId);
            attack();
            changeIndex();
        }
    }
    /**
     * go 怪物往前走 动作:run
     * 	
     * @void
     */
    protected void go(){
    	// Runs only on entering run, so the run animation is not restarted every frame while
    	// walking.
    	if(!isState(RunState.run)&&!isAttack){
	        runState = RunState.run;
	        moveDir = 1;
	        run();
	        Gdx.app.debug("GDX_DEBUG", "AIDef.run() go");
    	}
    }
    
    /**
     * back 动作:idle
     * 	
     * @void
     */
    protected void back(){
        // Skipped while the target is running (alienRun), so the enemy keeps its current state in
        // that case.
        if (!isState(RunState.back) && !enemy.alienRun()) {
            runState = RunState.back;
            moveDir = -2;
            idle();
            Gdx.app.debug("GDX_DEBUG", "AIDef.run() back");
        }
    }
    
    /**
     * 在运行中
     * 	@param runState
     * @return
     * @boolean
     */
    public boolean isState(RunState runState) {
    	return this.runState == runState;
    }
    
    /**
     * 死亡
     * 	
     * @void
     */
    protected void death() {
    	enemy.setAnimation(EnemyState.fall2, true);
    	moveDir = -4;
        runState = RunState.die;
        showParticle(hurt3);
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.death()----------------------");
    }
    /**
     * 被击中，根据当前状态切换受击状态
     * @param skillId
     * @param index
     * @param particular
     * @void
     */
    protected void hit(int skillId,int index,int particular){
    	int state = 0;
    	// The reaction depends on what the enemy was doing: during attack1 to attack3 the matching
    	// column is used, otherwise the run column.
    	StatusConfig.InfoConfig info = roleConfig.getInfoConfig(skillId, index);
    	switch (this.runState) {
	    	case attack1:
				state = info.atk1;
				break;
			case attack2:
				state = info.atk2;
				break;
			case attack3:
				state = info.atk3;	
				break;
			default:
				state = info.run;
				break;
    	}
    	changeState(state);
    	hurt(hurt3);
    }
    /**
     * 改变状态
     * @param state
     * @void
     */
    private void changeState(int state){
        switch (state) {
			case AIEnemy.STOP_FLY://直接飞出去
				enemy.setAnimation(EnemyState.fall2, true);
				moveDir = -4;
				break;
			case AIEnemy.STOP_FLOATING:
				enemy.setAnimation(EnemyState.fall2, true);
				moveDir = 0;
				// Floating pushes the enemy 30 units along getDir without continuous movement.
				enemy.moveBy(enemy.getDir()*30, 0);
				break;
			case AIEnemy.STOP_RECEDE://稍微后退一点,不打断方向
				enemy.setAnimation(EnemyState.hurt, true);
				moveDir = -2;
				break;
			case AIEnemy.STOP_DOWN://击到地上重新站起来
				enemy.setAnimation(EnemyState.fall2, true);
				moveDir = -2;
				break;
        }
        // This runs even for a reaction value outside the four cases, such as GO (0), which
        // changes the state to getState(100) but keeps the current animation and moveDir.
        runState = RunState.getState(state+100);
    }
    private int slidingCount;
    /**
     * 滑动中受击一次
     */
    public void sliding() {
    	// Each hit during a slide is only counted and shown here; damage is applied all at once in
    	// slidngEnd.
    	slidingCount ++;
		enemy.setAnimation(EnemyState.hurt, false);
		hurt(hurt1);
	}
    /**
     * 滑动开始
     */
	public void slidingBegin() {
		// The counter starts again at every slide.
		slidingCount = 0;
		interruptAnimation();
		enemy.setAnimation(EnemyState.idle, true);
		runState = RunState.sliding;
		moveDir = 0;
		enemy.setSlidng(true);
	}
	/**
	 * 滑动结束，按受击次数结算伤害
	 */
	public void slidngEnd() {
		enemy.setSlidng(false);
		if(slidingCount>0){
			// Damage is 18% of the target's attack per hit, scaled by a random factor between 0.9
			// and 1.1. For example, attack 100 and 3 hits gives 54, so 48 to 59 after truncation.
			int hurtValue = (int) (enemy.alien.getAlienData().getAttack()*0.18f*slidingCount*(1+MathUtils.random(-0.1f, 0.1f)));
			if(hurtValue<0) hurtValue = 0;
        	{
    			enemy.hp(-hurtValue);
    	        if(enemy.getHp()>0){
    	        	changeState(STOP_FLY);
    	        	// For bosses, remaining HP is broadcast as event 0 while they survive.
    	        	if(enemy.getEnemyType()==EnemyType.boss){
						DefaultData data = GEventData.eventData(DefaultData.class);
	                	data.what = 0;
	                	data.floatValue = enemy.getHp();
	    		        GEvents.notice(0, data);
    	        	}
    	        }else{
    	        	enemy.death();
    	        }	
			}
		}else{
			// A slide with no hits ends without damage and just returns to the default state.
			runState = RunState.defalut;
		}
	}
	/**
	 * 被击中播放声音,并显示粒子效果
	 * @param gParticleSystem
	 */
    private void hurt(GParticleSystem gParticleSystem){
    	GSound.playSound(50);
        showParticle(gParticleSystem);
    }
    
    /**
     * 显示粒子效果
     * @param gParticleSystem
     */
    private void showParticle(GParticleSystem gParticleSystem){
    	// Refreshes the skeleton's world transforms so the bone position below matches the current
    	// frame.
    	enemy.updateWorldTransform();
    	// Bone world coordinates already include the skeleton's position.
    	float boneX=enemy.getBone().getWorldX();
        float boneY=enemy.getBone().getWorldY();
        GameParticle effect2 = gParticleSystem.create(null, boneX, boneY);
        GameLogic.getEffectFS().addActor(effect2);
    }
    /**
     * 动画事件
     * @param trackIndex
     * @param event
     * @void
     */
    protected void event(int trackIndex,Event event){
    	// Animation events are ignored while a boss enters or moves out.
    	if (isState(RunState.out))return;
        if (isState(RunState.move)) return;
        String eventData = event.getData().getName();
        int hitIndex = event.getInt();
        String skillId = event.getString();
        Gdx.app.debug("GDX", "AIEnemy.event() :"+runState+": skill="+skillId+" index="+hitIndex);
        if ("PZ".equals(eventData)) {
        	int skill = 1;
        	// An empty, missing or non-numeric skill string falls back to skill 1.
        	try {
        		skill = Integer.parseInt(skillId);
			} catch (Exception e) {
			}
        	// modulus comes from the current attack's config and scales the hit.
        	enemy.attackHit(skill,hitIndex,modulus);
        }
    }
    private void playSkillSound(int atackId) {
    	switch (atackId) {
			case 1:
				play1();
				break;
			case 2:
				play2();
				break;
			case 3:
				play3();
				break;
		}
	}
    /**
     * 按怪物播放技能1的音效
     */
    private void play1(){
    	// Monsters with no case for the attack play nothing and only log an error.
    	int monsterId = enemy.monsterId;
		switch (monsterId) {
			case 1:
			case 2:
			case 6:
			case 7:
				{
					GSound.playSound(56);
				}
				break;
			case 3:
				{
					GSound.playSound(9);
				}
				break;
			case 4:
			case 9:	
			case 10:
				{
					GSound.playSound(12);
				}
				break;
			case 5:	
				{
					GSound.playSound(55);
				}
				break;
			case 8:
				{
					GSound.playSound(8);
				}
				break;
			case 11:
				{
					GSound.playSound(10);
				}
				break;
			
			case 12:
				{
					GSound.playSound(63);
				}
				break;
			case 13:
				{
					GSound.playSound(57);
				}
				break;
			default:
				Gdx.app.error("GDX", "AIEnemy.play1()"+monsterId);
				break;
		}
    }
    private void play2(){
    	int monsterId = enemy.monsterId;
		switch (monsterId) {
			case 3:
				{
					GSound.playSound(10);
				}
				break;
			case 5:
			case 6:
			case 13:
				{
					GSound.playSound(6);
				}
				break;
			case 8:	
				{
					GSound.playSound(58);
				}
				break;
			case 9:	
				{
					GSound.playSound(77);
				}
				break;
			case 11:
				{
					GSound.playSound(4);
				}
				break;
			case 12:
				{
					GSound.playSound(78);
				}
				break;
			default:
				Gdx.app.error("GDX", "AIEnemy.play2()"+monsterId);
				break;
		}
    }
    private void play3(){
    	int monsterId = enemy.monsterId;
		switch (monsterId) {
			case 3:
				{
					GSound.playSound(6);
				}
				break;
			case 5:	
				{
					GSound.playSound(55);
				}
				break;
			case 8:	
				{
					GSound.playSound(57);
				}
				break;
			case 11:
				{
					GSound.playSound(59);
				}
				break;
			case 12:
				{
					GSound.playSound(63);
				}
				break;
			case 13:
				{
					GSound.playSound(9);
				}
				break;
			default:
				Gdx.app.error("GDX", "AIEnemy.play3()"+monsterId);
				break;
		}
    }
    /**
     * 动画结束
     * 	@param entry
     * @void
     */
    protected void end(AnimationState.TrackEntry entry){
    	if (isState(RunState.out))return;
        if (isState(RunState.move)) return;
        // Only animations whose name contains "ATK" end the attack cycle; hurt or idle endings
        // leave the flags untouched.
        if (entry.getAnimation().getName().contains("ATK")) {
        	atkReset();
		}
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.end() name:"+enemy.getCurrentName()+" goAttack:"+goAttack+" isAttack:"+isAttack);
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.end():runState="+runState+" moveDir="+moveDir);
    }
    /**
     * 动画完成
     * 	@param trackIndex
     * @param loopCount
     * @void
     */
    protected void complete(int trackIndex,int loopCount){
    	if (isState(RunState.out))return;
        if (isState(RunState.move)) return;
        // Sliding and a dead target just queue idle and keep their state.
        if (isState(RunState.sliding)|| isState(RunState.roleAlive)) {
			enemy.addAnimation(EnemyState.idle, 0);
			return;
		}
        // The boss's entry attack1 from showBoss ends here and hands control back.
        if (isState(RunState.show)) {
        	showBossEnd();
        	runState = RunState.defalut;
        	return;
		}
    	// run and back are kept so walking continues across animation loops; any other state
    	// returns to defalut.
    	if(!isState(RunState.run)&&!isState(RunState.back)){
	        runState = RunState.defalut;
    	}
        if (enemy.isContais("Fall")) {
            Gdx.app.log("GDX", "AIEnemy.complete() Fall name:"+enemy.getName());
            // A living enemy queues the get-up animation. A dead one fades to transparent over one
            // second and only then is marked dead.
            if (enemy.isAlive()) {
                    enemy.addAnimation(EnemyState.up, 0);
                    moveDir = 0;
                    runState = RunState.up;
            }else{
                moveDir = 0;
                runState = RunState.die;
                enemy.addAction(Actions.sequence(Actions.alpha(0, 1),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						enemy.setDie(true);
						return true;
					}
				})));
            }
        }
       Gdx.app.debug("GDX_DEBUG", "AIDef.complete() name:"+enemy.getName()+" Animation Name:"+enemy.getCurrentName()+" run State:"+this.runState+" goAttack:"+goAttack+" isAttack:"+isAttack);
    }
    /**
     * 怪物攻击后，脚本的一些数据重置，继续循环下一段
     */
    private void atkReset(){
    	// Clearing goAttack lets run(delta) start counting toward the next interval.
    	goAttack = false;
        isAttack = false;
        runState = RunState.defalut;
    }
    
	public void interruptAnimation() {
	}
	private float showTimer = 0;
	/**
	 * Only the out state does anything here: after more than 1.8 seconds it holds in idle and
	 * sends event 3.
	 */
	public void runState(float delta) {
		switch (this.runState) {
		case out:
			showTimer += delta;
			if(showTimer>1.8f){
				showTimer=0;
				runState = RunState.move;
				moveDir = 0;
				enemy.setAnimation(EnemyState.idle, true);
				Gdx.app.error("GDX", "AIEnemy.runState() send GameEvent");
        		DefaultData data = GEventData.eventData(DefaultData.class);
        		data.what = 3;
		        GEvents.notice(0, data);
			}
			return;
		default:
			break;
		}
	}
	/**
	 * 外面走进来的boss,或者boss要跑
	 */
	public void outBoss() {
		Gdx.app.error("GDX", "AIEnemy.outBoss()");
		runState = RunState.out;
		moveDir = 1;
		// moveDir 1 makes move(delta) walk the boss along its facing direction during the timed
		// out phase.
		enemy.setAnimation(EnemyState.run, true);
	}
	/**
	 * boss出场，走进来时的场景
	 */
	public void showBoss() {
		Gdx.app.error("GDX", "AIEnemy.showBoss()");
		enemy.setAnimation(EnemyState.attack1, true);
		runState = RunState.show;
		
	}
	private void showBossEnd() {
		this.idle();
        // The boss can be hit only from here on, once its entry animation has completed; event 4
        // announces that.
        this.enemy.setCanHit(true);
        Gdx.app.error("GDX", "AIEnemy.runState() send GameEvent showBossEnd:"+this.runState+" "+this.moveDir);
		DefaultData data = GEventData.eventData(DefaultData.class);
		data.what = 4;
	    GEvents.notice(0, data);
	}
	/**
	 * 从对象池中获取一个AI
	 */
	public static <T extends AIEnemy> AIEnemy createAI(Class<T> clazz){
		// The shared libGDX pool for this subclass keeps at most 10 free instances. Storing it on
		// the AI lets free() return the instance to it.
		Pool pool = Pools.get(clazz, 10);
		AIEnemy ai = (AIEnemy) pool.obtain();
		ai.setPool(pool);
		return ai;
	}
	
}
