/*
 * Plays a Spine skeleton as a scene2d actor. setSpine or load builds the skeleton, the
 * animation-name map and a fresh AnimationState from SkeletonData, and every later call relies on
 * that: until it runs, skeleton and animationState are null, so act and the animation methods
 * cannot be used. Each act advances and applies the animations, then copies the actor's color,
 * position, scale, rotation and flip onto the skeleton. draw then renders it through a renderer
 * that, by default, is one static instance shared by all actors.
 */
package com.selrelio.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class SpineActor extends Actor {
    private SkeletonData skeletonData;

    /**
     * Created lazily by getDefaultRenderer and shared by every actor that keeps the default, so
     * changing its settings changes them all.
     */
    private static SkeletonRenderer<Batch> defaultRenderer;

    /**
     * Shared the same way, but only actors that call deBugSpine use it.
     */
    private static SkeletonRendererDebug defaultRendererDebug;

    protected ObjectMap<String, Animation> nameMap = new ObjectMap<String, Animation>();

    protected AnimationState animationState;

    protected Array<String> animationNames;
    private Skeleton skeleton;
    /**
     * Mix time for animation pairs with no mix of their own; kept here so that a later load
     * applies the same value.
     */
    private float defaultMix = 0.3f;

    /**
     * Set only by the name-based load; load(SpineData, float) leaves it as it was.
     */
    private SpineData data;
    private SkeletonRenderer<Batch> renderer = getDefaultRenderer();
    private SkeletonRendererDebug debugRenderer;

    /**
     * Root bone scale in the setup pose. act multiplies the actor scale by it, so a root of 0.5
     * with an actor scale of 2 is drawn at 1.
     */
    private float rootScaleX = 1, rootScaleY = 1;

    protected boolean flipX, flipY;

    /**
     * Width and height from the skeleton data, used by hit as the touch box.
     */
    protected float spineWidth;

    protected float spineHeight;

    /**
     * When true, act stops advancing animation time but still applies the actor's transform.
     */
    private boolean pause;

    /**
     * Leaves the actor empty; setSpine or load must run before it is acted.
     */
    public SpineActor() {

    }

    public SpineActor(String spineName) {
        setSpine(spineName);
    }

    public SpineActor(String spineName, float scale) {
        setSpine(spineName, scale);
    }

    public void setSpine(String spineName, float scale) {
        load(spineName, scale);
    }

    public void setSpine(String spineName) {
        load(spineName, 1);
    }

    public static SkeletonRenderer<Batch> getDefaultRenderer() {
        if (defaultRenderer == null) {
            defaultRenderer = new SkeletonRenderer<Batch>();
            // Colors are treated as straight alpha, which matches the SRC_ALPHA blend that draw
            // restores.
            defaultRenderer.setPremultipliedAlpha(false);
        }
        return defaultRenderer;
    }

    public static SkeletonRendererDebug getDefaultRendererDebug() {
        if (defaultRendererDebug == null) {
            defaultRendererDebug = new SkeletonRendererDebug();
            defaultRendererDebug.setPremultipliedAlpha(false);
            // Only bounding boxes are drawn; bones, region outlines and mesh lines are off.
            defaultRendererDebug.setBones(false);
            defaultRendererDebug.setRegionAttachments(false);
            defaultRendererDebug.setBoundingBoxes(true);
            defaultRendererDebug.setMeshTriangles(false);
            defaultRendererDebug.setMeshHull(false);
        }

        return defaultRendererDebug;
    }

    @Override
    public Actor debug() {
        return super.debug();
    }

    public void deBugSpine() {
        // drawDebug still draws nothing unless the actor's own debug flag is also on.
        debugRenderer = getDefaultRendererDebug();
    }

    private void load(String spineName, float scale) {
        // If the scale is not one the SpineData was loaded with, it returns the SkeletonData it
        // parsed last.
        data = GAssetsManager.getSpineData(spineName);
        setSkeletonData(data.getSkeletonData(scale));
    }

    public void load(SpineData spineData, float scale) {
        setSkeletonData(spineData.getSkeletonData(scale));
    }

    private void setSkeletonData(SkeletonData skeletonData) {
        this.skeletonData = skeletonData;

        spineWidth = skeletonData.getWidth();
        spineHeight = skeletonData.getHeight();
        Gdx.app.debug("GDX", "SpineActor.setSkeletonData()" + skeletonData.getWidth() + " " + skeletonData.getHeight());

        // The name map is rebuilt on every load; if two animations share a name, the later one
        // wins.
        addNameToAnimationMap(skeletonData);

        skeleton = new Skeleton(skeletonData);
        skeleton.setToSetupPose();

        skeleton = new Skeleton(skeleton);
        // Read from the setup pose here, because act overwrites the root scale every frame.
        rootScaleX = skeleton.getRootBone().getScaleX();
        rootScaleY = skeleton.getRootBone().getScaleY();

        skeleton.updateWorldTransform();
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        stateData.setDefaultMix(defaultMix);
        // A new state is made on each load, so tracks and listeners on the old state are not
        // carried over.
        animationState = new AnimationState(stateData);
    }

    private void addNameToAnimationMap(SkeletonData skeletonData) {
        nameMap.clear();
        for (Animation animation : skeletonData.getAnimations()) {
            nameMap.put(animation.getName(), animation);
        }
        // The order follows the hash map's iteration, not the order in the data.
        animationNames = nameMap.keys().toArray();
    }

    public Array<String> getAnimationNames() {
        return animationNames;
    }

    public ObjectMap<String, Animation> getNameMap() {
        return nameMap;
    }


    public void addStateListener(AnimationState.AnimationStateListener listener) {
        if (animationState != null) animationState.addListener(listener);
    }

    public void removeStateListener(AnimationState.AnimationStateListener listener) {
        if (animationState != null) animationState.removeListener(listener);
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        AnimationState is = animationState;
        if (is != null) is.clearListeners();
    }

    public void act(float delta) {
        skeleton.setColor(getColor());
        skeleton.setPosition(getX(), getY());
        // While paused, neither time nor animation keys are applied, so the pose stays frozen.
        if (!pause) {
            skeleton.update(delta);
            animationState.update(delta);
            animationState.apply(skeleton);
        }

        Bone root = skeleton.getRootBone();
        // This runs after apply, so the actor's scale and rotation replace whatever the animation
        // keyed on the root bone.
        root.setScale(getScaleX() * rootScaleX, getScaleY() * rootScaleY);
        root.setRotation(getRotation());
        // flipY is passed inverted: with flipY false the skeleton is flipped vertically.
        skeleton.setFlip(flipX, !flipY);
        // This must come last, so that bone positions include the root changes made above.
        skeleton.updateWorldTransform();

        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A touch test on a non-touchable actor never hits.
        if (touchable && getTouchable() != Touchable.enabled) {
            return null;
        }
        // The box is centered on x and hangs below y = 0. With width 100 and height 200, points
        // with x in (-50, 50) and y in (-200, 0) hit.
        if (x > -spineWidth / 2 && x < spineWidth / 2
                && y > -spineHeight && y < 0) {
            return this;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent fade the skeleton too.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Subclass hook that draws under the skeleton.
        drawBefore(batch, parentAlpha);
        // With a null renderer, only drawBefore output appears.
        if (renderer != null) {
            renderer.draw(batch, skeleton);
            // This resets the blending the renderer may switch per slot, so later batch draws are
            // unaffected.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    @Override
    public void drawDebug(ShapeRenderer shapes) {
        if (!getDebug()) return;

        if (debugRenderer != null) {
            // Copying the stage matrices makes the debug boxes line up with the skeleton drawn by
            // the batch.
            debugRenderer.getShapeRenderer().setProjectionMatrix(shapes.getProjectionMatrix());
            debugRenderer.getShapeRenderer().setTransformMatrix(shapes.getTransformMatrix());
            debugRenderer.draw(skeleton);
        }

        super.drawDebug(shapes);
    }


    protected void drawBefore(Batch batch, float parentAlpha) {
    }


    public void setDefaultMix(float defaultMix) {
        this.defaultMix = defaultMix;
        // Also updates the live state data, so it needs a loaded skeleton.
        animationState.getData().setDefaultMix(defaultMix);
    }

    public void setMix(String fromName, String toName, float duration) {
        animationState.getData().setMix(fromName, toName, duration);
    }

    public void setMix(Animation from, Animation to, float duration) {
        animationState.getData().setMix(from, to, duration);
    }

    public AnimationStateData getAnimationStateData() {
        return animationState.getData();
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void setAttachment(String slotName, String attachmentName) {
        skeleton.setAttachment(slotName, attachmentName);
    }

    public void setSkin(String skinName) {
        skeleton.setSkin(skinName);
        // Resetting the slots lets the new skin's attachments show at once.
        skeleton.setSlotsToSetupPose();
    }

    public void setTimeScale(float timeScale) {
        animationState.setTimeScale(timeScale);
    }

    public float getTimeScale() {
        return animationState.getTimeScale();
    }

    public AnimationState.TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        return animationState.setAnimation(trackIndex, animationName, loop);
    }

    public AnimationState.TrackEntry setAnimation(int trackIndex, Animation animation, boolean loop) {
        return animationState.setAnimation(trackIndex, animation, loop);
    }

    public AnimationState.TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
        return animationState.addAnimation(trackIndex, animationName, loop, delay);
    }

    public AnimationState.TrackEntry addAnimation(int trackIndex, Animation animation, boolean loop, float delay) {
        return animationState.addAnimation(trackIndex, animation, loop, delay);
    }

    public SkeletonData getSkeletonData() {
        return skeletonData;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public SkeletonRenderer<Batch> getRenderer() {
        return renderer;
    }

    public void setRenderer(SkeletonRenderer<Batch> renderer) {
        this.renderer = renderer;
    }

    public void setDebugRenderer(SkeletonRendererDebug skeletonRener) {
        this.debugRenderer = skeletonRener;
    }

    public boolean getFlipX() {
        return flipX;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public boolean getFlipY() {
        return flipY;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    public void setFlip(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

}
