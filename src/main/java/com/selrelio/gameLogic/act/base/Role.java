/*
 * Base for pooled, Spine-animated game characters: holds combat stats, a hit rectangle, a table of
 * named animation states and a drop shadow tied to the bone named "X". Roles are made by
 * createRole, which takes one from the class's GPool, loads the skeleton and calls init to
 * register the end listener and find that bone; free returns it to the pool, or resets it in place
 * when it has no pool. Animation calls work on track 0 unless a track is given, and only states
 * registered through setupState can be played; endListener keeps isEnd up to date so subclasses
 * can tell when a clip has stopped.
 */
package com.selrelio.gameLogic.act.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.GShapeTools;
import com.selrelio.gameLogic.act.enemy.Enemy;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;

public abstract class Role extends SpineActor implements Pool.Poolable {

    protected static final float R_ERROR = 0.03f * 1;
    protected static final float R_NUMBER = 1f;
    protected float hp, maxHp, attack, defence, crit, hurtReduce;
    protected int id, level, speed;
    protected Bone bone;
    /**
     * Facing sign, 1 by default; drawBefore multiplies the shadow's horizontal offset by it.
     */
    protected int dir = 1;
    protected boolean canHit = true, alive = true, isEnd = true, die = false;
    /**
     * Hit box laid out by updateRect each frame and outlined in red when debug drawing is on.
     */
    protected Rectangle defRect = new Rectangle();

    /**
     * Set by createRole and cleared by free, so a second free call resets the role instead of
     * handing it to the pool again.
     */
    private Pool<Role> pool;
    private float shadowH = 1;
    private TextureRegion shadowRegion;
    private float offsetX = 0;
    private float shadowScale = 1;
    protected float wscale = 1;
    /**
     * Maps each state to the animation and loop flag registered for it by setupState(RoleState);
     * reset clears it, so states must be set up again after reuse.
     */
    private ObjectMap<RoleState, StateAnimation> playerStates = new ObjectMap<RoleState, StateAnimation>();

    public Role() {
        super();
    }

    public Role(String path, float scale) {
        super(path, scale);
        addListener();
    }

    // 记录当前动画是否播放结束
    private AnimationState.AnimationStateAdapter endListener = new AnimationState.AnimationStateAdapter() {

        // A looping animation sets isEnd true at every finished cycle, not only when the track
        // ends. Spine 3.5 calls end only once the next animation has mixed in; interrupt comes
        // when it replaces this one.
        @Override
        public void start(AnimationState.TrackEntry entry) {
            isEnd = false;
        }

        @Override
        public void interrupt(AnimationState.TrackEntry entry) {
            isEnd = true;
        }

        @Override
        public void complete(AnimationState.TrackEntry entry) {
            isEnd = true;
        }
    };

    public void addOffsetX(float offsetx) {
        offsetX += offsetx;
    }

    @Override
    public void reset() {
        setColor(1, 1, 1, 1);
        setScale(1);
        setFlipX(false);
        setVisible(true);
        setName("");
        dir = 1;
        playerStates.clear();
        clear();
        id = -1;
        hp = 0;
        maxHp = 0;
        attack = 0;
        defence = 0;
        hurtReduce = 0;
        crit = 0;
        level = 0;
        speed = 0;
        bone = null;
        canHit = true;
        alive = true;
        die = false;
        isEnd = true;
        defRect.set(0, 0, 0, 0);
        shadowH = 1;
        offsetX = 0;
        wscale = 1;
        shadowScale = 1;
        shadowRegion = null;
    }

    private void setPool(Pool<Role> pool) {
        this.pool = pool;
    }

    /**
     * The pool reference is dropped after handing the role back, so only the first call reaches
     * the pool.
     */
    public void free() {
        Gdx.app.log("GDX", "Role.free() " + getName() + " " + getId());
        if (pool != null) {
            pool.free(this);
            pool = null;
        } else {
            reset();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void hp(float hp) {
        // Adds a delta rather than setting the value; a negative argument lowers hp, and maxHp is
        // left as it was.
        this.hp += hp;
    }

    public float getHp() {
        return hp;
    }

    public void setHp(float hp) {
        // Sets both current and maximum hp, so it is the call for a starting value, not for
        // damage.
        this.maxHp = this.hp = hp;
    }

    public float getAttack() {
        return attack;
    }

    public float getDefence() {
        return defence;
    }

    public void setAttack(float attack) {
        this.attack = attack;
    }

    public void setDefence(float defence) {
        this.defence = defence;
    }

    public float getHurtReduce() {
        return hurtReduce;
    }

    public void setHurtReduce(float hurtReduce) {
        this.hurtReduce = hurtReduce;
    }

    public float getCrit() {
        return crit;
    }

    public void setCrit(float crit) {
        this.crit = crit;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDir() {
        return dir;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isDie() {
        return die;
    }

    public void setDie(boolean die) {
        this.die = die;
    }

    public boolean isCanHit() {
        return canHit;
    }

    public void setCanHit(boolean canHit) {
        this.canHit = canHit;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public Rectangle getDefRect() {
        return defRect;
    }

    public void setDefRect(Rectangle defRect) {
        this.defRect = defRect;
    }


    public float getMaxHp() {
        return maxHp;
    }

    public abstract void death();

    public Bone getBone() {
        return bone;
    }

    public void init() {
        addListener();
        // Needs the skeleton that setSpine loaded, so it must run after setSpine; shadow and
        // drawBefore rely on the bone found here.
        bone = getSkeleton().findBone("X");
    }

    private void addListener() {
        addStateListener(endListener);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateRect(delta);
    }

    protected void updateRect(float delta) {
        // Centres the box on x and half its height below y, so it spans from y minus its height up
        // to y; with height 40 and y 100 it covers 60 to 100.
        defRect.setCenter(getX(), getY() - defRect.getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (getDebug()) {
            GShapeTools.drawRectangle(batch, Color.RED, defRect.x, defRect.y,
                    defRect.width, defRect.height, false);
        }
    }

    protected void shadow() {
        updateWorldTransform();
        // shadowH is stored as zero or negative whatever the bone's side of the skeleton origin,
        // and drawBefore uses it as the reference height for shadow size.
        shadowH = bone.getWorldY() - getSkeleton().getY();
        offsetX = bone.getX();
        if (shadowH > 0)
            shadowH = -shadowH;
        shadowRegion = Tools.getImage(396);
    }

    @Override
    protected void drawBefore(Batch batch, float parentAlpha) {
        if (shadowRegion == null)
            return;
        if (bone == null)
            return;
        // dx is how far the bone sits from the skeleton origin now, less the offset recorded by
        // shadow and flipped by dir.
        float dx = bone.getWorldX() - getSkeleton().getX() - offsetX * getDir();
        float dy = bone.getWorldY() - getSkeleton().getY();
        // The ratio is clamped to 0.5 through 1: with shadowH -40, a dy of -50 gives 0.8, a dy of
        // -100 gives 0.5, and any positive dy gives a negative ratio and so 0.5.
        shadowScale = MathUtils.clamp(shadowH / dy, 0.5f, 1f);
        float scaleX = wscale * shadowScale;
        float scaleY = wscale * shadowScale;
        float regionWidth = shadowRegion.getRegionWidth();
        float regionHeight = shadowRegion.getRegionHeight();
        // The shadow is centred horizontally on x plus dx and vertically on y.
        batch.draw(shadowRegion, getX() + dx - regionWidth * scaleX / 2,
                getY() - regionHeight * scaleY / 2, 0, 0, regionWidth,
                regionHeight, scaleX, scaleY, getRotation());
    }


    public abstract boolean idle();

    public ObjectMap<RoleState, StateAnimation> getPlayerStates() {
        return playerStates;
    }

    public void setPlayerStates(ObjectMap<RoleState, StateAnimation> playerStates) {
        this.playerStates = playerStates;
    }

    public abstract void setupState();

    public abstract boolean run();

    public void addIndex(int i){

    }

    public static float getFunA(float t, float s, int level) {
        // Linear growth with level: t 2, s 5 and level 3 give 11.
        return t * level + s;
    }

    public static float getFunB(float t, float t1, int level) {
        // Level 1 returns t alone; t 10, t1 2 and level 3 give 14.
        return t + t1 * (level - 1);
    }

    public Array<Integer> getIndexs() {
        return null;
    }

    public boolean fastCheck(Enemy enemy) {
        return false;
    }

    public StateAnimation setupState(RoleState state) {
        // Looks the animation up by the state's name in the skeleton's name map; when none matches
        // it returns null and the state stays unregistered.
        StateAnimation sta = new StateAnimation();
        sta.animation = nameMap.get(state.getAnimationName());
        if (sta.animation == null)
            return null;
        sta.loop = state.getLoop();
        playerStates.put(state, sta);
        return sta;
    }

    public boolean addAnimation(int trackIndex, RoleState state, float delay) {
        StateAnimation sta = playerStates.get(state);
        if (sta == null)
            return false;
        // Spine 3.5 queues after an entry that has passed its end by a whole further duration;
        // the older runtime counted from its first end.
        AnimationState.TrackEntry last = animationState.getCurrent(trackIndex);
        // Only when no entry is queued yet: with an animation end of 1.2 and a mix of 0.2, a delay
        // of 0 becomes 1.0, so the next clip starts mixing in as the current one ends.
        if (delay <= 0 && last != null && last.getNext() == null)
            delay += last.getAnimationEnd() - getAnimationStateData().getMix(last.getAnimation(), sta.animation);
        AnimationState.TrackEntry entry = animationState.addAnimation(trackIndex, sta.animation, sta.loop, delay);
        // Non-looping clips end their track after one play.
        if (!sta.loop) entry.setTrackEnd(sta.animation.getDuration());
        return true;
    }

    public boolean addAnimation(RoleState state, float delay) {
        return addAnimation(0, state, delay);
    }

    public boolean setAnimation(RoleState state, boolean force) {
        StateAnimation sta = playerStates.get(state);
        if (sta == null) {
            Gdx.app.error("GDX", "Role.setAnimation() " + state.getAnimationName() + " is null");
            return false;
        }
        return setAnimation(sta, force);
    }

    public boolean setAnimation(StateAnimation sta, boolean force) {
        Animation animation = sta.animation;
        AnimationState.TrackEntry current = animationState.getCurrent(0);
        Animation currentAnimation = current == null ? null : current.getAnimation();
        // Track 0 is replaced only when forced or when a different animation is asked for, so
        // repeating a call does not restart a running clip, and false reports that nothing
        // changed.
        if (force || currentAnimation != animation) {
            // A state whose animation is null counts as handled and leaves the track alone.
            if (sta.animation == null)
                return true;
            AnimationState.TrackEntry setAnimation = animationState.setAnimation(0, sta.animation, sta.loop);
            // A finished non-looping animation ends its track, as in the older Spine runtime.
            if (!sta.loop) setAnimation.setTrackEnd(sta.animation.getDuration());
            if (currentAnimation != null) {
                // When taking over from another animation, the new one starts at the time stored
                // for that predecessor, or at defaultStartTime if none is stored.
                float startTime = sta.startTimes.get(currentAnimation, sta.defaultStartTime);
                setAnimation.setTrackTime(startTime);
            }
            return true;
        }
        return false;
    }

    public float getEndTime() {
        // Returns 0 when track 0 is empty, otherwise the end time of its current entry.
        AnimationState.TrackEntry current = animationState.getCurrent(0);
        if (current == null)
            return 0;
        return current.getAnimationEnd();
    }

    public Animation getCurrent(int trackIndex) {
        // Guards the call when animationState has not been created yet.
        if (animationState == null)
            return null;
        AnimationState.TrackEntry current = animationState.getCurrent(trackIndex);
        return current == null ? null : current.getAnimation();
    }

    public Animation getCurrent() {
        return getCurrent(0);
    }

    public String getCurrentName() {
        Animation animation = getCurrent();
        return animation == null ? "" : animation.getName();
    }

    public boolean isState(RoleState state) {
        if (state == null)
            return false;
        // Compares the state with the name of track 0's animation, which is empty when nothing is
        // playing.
        return state.isCurrentName(getCurrentName());
    }

    public boolean isContais(String name) {
        // Substring match on the current animation's name, for checks that need only part of it.
        return getCurrentName().contains(name);
    }

    public void updateWorldTransform() {
        getSkeleton().updateWorldTransform();
    }

    /**
     * 工具方法 创建对象
     */
    public static Role createRole(RoleType<?> roleType, String path,
                                  float scale) {
        // Roles of the same class share one pool; this overload does not track objects, so
        // GPool.freeAll does not reach them.
        GPool<Role> pool = GPool.get(roleType);
        Role role = pool.obtain();
        role.setPool(pool);
        role.setSpine(path, scale);
        // The renderer and init must follow setSpine, as init reads the skeleton that setSpine
        // builds.
        role.setRenderer(getDefaultRenderer());
        role.init();
        return role;
    }

}
