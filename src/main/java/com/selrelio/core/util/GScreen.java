/*
 * Base class for the game's libGDX screens. Each frame it runs the subclass logic, advances the
 * shared GameStage, lets the subclass draw, and then renders the stage. On show it sets the stage
 * clear color, clears old listeners, and attaches a gesture capture listener and an input listener
 * that forward to overridable g-prefixed hooks. Unless prepare or creat ran earlier, show also
 * loads assets and calls init. hide disposes the screen and clears every stage layer, while screen
 * switching and transition state go through the GDirectedGame set by setGameInstance.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.transitions.GTransition;

public abstract class GScreen implements Screen {

    /**
     * Set by prepare so that show skips its own loadAssets and finishLoading call. show resets it,
     * so every later show loads again unless prepare runs first.
     */
    private boolean resouceIsloaded;

    /**
     * Set by creat so that show skips init. show resets it, the same way as the asset flag.
     */
    private boolean initialized;

    /**
     * Opaque black by default. It is applied as the clear color only inside show, so a change made
     * after show takes effect on the next show.
     */
    private Color color = new Color(0, 0, 0, 1);

    /**
     * Static, so every screen shares it. resize writes it from Gdx.graphics rather than from its
     * own arguments.
     */
    public static int viewportW;

    public static int viewportH;

    public boolean isDebug = false;// 是否开启调试输出

    public GDirectedGame game;

    /**
     * The flag is set before loadAssets runs, so a following show does not load the same assets a
     * second time.
     */
    void prepare() {
        resouceIsloaded = true;
        loadAssets();
    }

    /**
     * Runs init ahead of show; the flag makes the next show skip init once.
     */
    void creat() {
        initialized = true;
        init();
    }

    public void setColor(Color col) {
        color = col;
    }

    protected void setGameInstance(GDirectedGame game) {
        this.game = game;
    }

    /**
     * 判断转场是否结束
     */
    public boolean isTransitionEnd() {
        // Needs game to have been set through setGameInstance, or this call throws a
        // NullPointerException.
        return game.isTransitionEnd();
    }

    @Override
    public void render(float delta) {
        // Order per frame: subclass logic, stage actors act with the same delta, subclass draw,
        // then stage render.
        run(delta);
        GameStage.act(delta);
        draw();
        GameStage.render();
    }

    /**
     * 跳转到下一个GScreen
     *
     * @param nextScreen 需要跳转的Screen
     */
    public void setScreen(GScreen nextScreen) {
        game.setScreen(nextScreen);
    }

    /**
     * 带场景特效跳转
     *
     * @param nextScreen 需要跳转的Screen
     * @param transition 转场特效
     */
    public void setScreen(GScreen nextScreen, GTransition transition) {
        game.setScreen(nextScreen, transition);
    }

    /**
     * 加载到下一个GScreen场景画面
     *
     * @param nextScreen   下一个GScreen场景画面
     * @param transition   转场特效
     * @param loadingActor 加载界面角色
     */
    public void loadScreen(GScreen nextScreen, GTransition transition, LoadScreen.LoadingActor loadingActor) {
        game.loadToScreen(nextScreen, transition, loadingActor);
    }

    /**
     * 调试模式下向控制台输出
     */
    public void debugPaint(String msg) {
        if (isDebug) System.out.println(msg);
    }

    /**
     * 窗口尺寸改变回调
     */
    public void resize(int width, int height) {
        // The width and height parameters are ignored; the current size is read from Gdx.graphics
        // instead.
        viewportW = Gdx.graphics.getWidth();
        viewportH = Gdx.graphics.getHeight();
        GameStage.setViewport(viewportW, viewportH);
    }

    @Override
    public final void show() {
        //background clear color
        GameStage.setClearColor(color);
        // Listeners are cleared before the two below are added, which keeps one of each after
        // repeated shows.
        GameStage.clearListeners();
        initGestureProcessor();
        initInputProcessor();
        // When assets were not prepared, they are queued here and loading is finished before init
        // runs.
        if (!resouceIsloaded) {
            loadAssets();
            GAssetsManager.finishLoading();
        }
        if (!initialized)
            init();
        // Both flags are cleared, so each pre-load made through prepare or creat applies to one
        // show only.
        resouceIsloaded = false;
        initialized = false;
    }

    @Override
    public final void hide() {
        // The subclass dispose runs on every hide. A screen shown again goes back through show,
        // which repeats loadAssets and init.
        dispose();
        GameStage.clearAllLayers();
    }

    @Override
    public void pause() {
        // On pause the music and sound volume are paused; resume restores both.
        GSound.pauseMusicVolume();
        GSound.pauseSoundVolume();
    }

    @Override
    public void resume() {
        GSound.resumeMusicVolume();
        GSound.resumeSoundVolume();
    }

    public abstract void init();

    /**
     * 资源加载放到这里面
     */
    public void loadAssets() {

    }

    public abstract void dispose();

    /**
     * 画图片的地方
     */
    public void draw() {

    }

    /**
     * 每帧逻辑更新
     */
    public void run(float delta) {

    }

    private void initGestureProcessor() {
        // 手势识别(缩放，单击，长按，滑动，迅速拖动)
        GameStage.getStage().addCaptureListener(new ActorGestureListener() {
            @Override
            public boolean longPress(Actor actor, float x, float y) {
                // Only longPress passes its return value back to the listener. The other gesture
                // methods return void, so the booleans from gFling, gPan, gPinch, gTap and gZoom
                // are dropped.
                return gLongPress(x, y);
            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                gFling(velocityX, velocityY, button);
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                gPan(x, y, deltaX, deltaY);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                gPinch(initialPointer1, initialPointer2, pointer1, pointer2);
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                gTap(x, y, count, button);
            }

            @Override
            public void zoom(InputEvent event, float initialDistance, float distance) {
                gZoom(initialDistance, distance);
            }

        });
    }

    public boolean gLongPress(float x, float y) {
        debugPaint("longPress 长按 .............");
        return false;
    }

    public boolean gFling(float velocityX, float velocityY, int button) {
        debugPaint("fling 翻页动作 .............");
        return false;
    }

    public boolean gPan(float x, float y, float deltaX, float deltaY) {
        debugPaint("pan 划屏动作.............");
        return false;
    }

    public boolean gPinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        debugPaint("pan 手指捏的动作.............");
        return false;
    }

    /**
     * count is the number of taps in a row, so a double tap arrives with count 2.
     */
    public boolean gTap(float x, float y, int count, int button) {
        debugPaint("tap 快速点击动作............." + count);
        return false;
    }

    public boolean gZoom(float initialDistance, float distance) {
        debugPaint("zoom.............");
        return false;
    }

    /**
     * 添加键盘OR触屏处理事件
     */
    private void initInputProcessor() {
        GameStage.getStage().addListener(new InputListener() {

            @Override
            public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
                // Only the vertical scroll amount is passed, cast to int, so 1.7 becomes 1 and
                // -0.5 becomes 0.
                return gScrolled(event, x, y, (int) amountY);
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                gExit(event, x, y, pointer, toActor);
            }

            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                gEnter(event, x, y, pointer, fromActor);
            }

            @Override
            public boolean mouseMoved(InputEvent event, float x, float y) {
                return gMouseMoved(event, x, y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The x and y coordinates are truncated toward zero before the hook sees them. For
                // example, 12.9 becomes 12.
                gTouchUp((int) x, (int) y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                gTouchDragged((int) x, (int) y, pointer);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // In scene2d, the listener gets touchDragged and touchUp for a pointer only if
                // touchDown returned true. With the default false here, gTouchDragged and gTouchUp
                // never fire unless a subclass overrides gTouchDown to return true.
                return gTouchDown((int) x, (int) y, pointer, button);
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                // A true return marks the key event as handled for the stage.
                return gKeyUp(keycode);
            }

            @Override
            public boolean keyTyped(InputEvent event, char character) {
                return gKeyTyped(character);
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                return gKeyDown(keycode);
            }


        });
    }

    public void gEnter(InputEvent event, float x, float y, int pointer, Actor fromActor) {


    }

    public void gExit(InputEvent event, float x, float y, int pointer, Actor toActor) {


    }

    public boolean gMouseMoved(InputEvent event, float x, float y) {


        return false;
    }

    public boolean gKeyTyped(char character) {


        return false;
    }

    public boolean gKeyDown(int keycode) {


        return false;
    }

    /**
     * amount is the vertical scroll value already cast to int by the listener above.
     */
    public boolean gScrolled(InputEvent event, float x, float y, int amount) {
        return false;
    }

    public void gTouchUp(int screenX, int screenY, int pointer, int button) {


    }

    public void gTouchDragged(int screenX, int screenY, int pointer) {


    }

    public boolean gKeyUp(int keycode) {


        return false;
    }

    public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * 判断屏幕是否被触摸
     */
    public static boolean isTouched() {
        // These static helpers poll Gdx.input directly and skip the stage. Their coordinates are
        // raw screen pixels with y counted downward, not stage coordinates.
        return Gdx.input.isTouched();
    }

    /**
     * 判断某一触点的触屏状态
     *
     * @param pointer 第几点触点
     */
    public static boolean isTouched(int pointer) {
        // pointer 0 is the first finger or the mouse; higher indices are further touch points.
        return Gdx.input.isTouched(pointer);
    }

    /**
     * 得到触点X坐标的准确数值
     *
     * @param pointer 第几点触点
     */
    public static int getX(int pointer) {
        return Gdx.input.getX(pointer);
    }

    /**
     * 得到触点Y坐标的准确数值
     *
     * @param pointer 第几点触点
     */
    public static int getY(int pointer) {
        return Gdx.input.getY(pointer);
    }

    /**
     * 判断屏幕是否刚刚被触摸
     */
    public static boolean isJustTouched() {
        // True only in the frame in which a touch starts.
        return Gdx.input.justTouched();
    }

    /**
     * 得到触点X坐标的准确数值
     */
    public static int getX() {
        return Gdx.input.getX();
    }

    /**
     * 得到触点Y坐标的准确数值
     */
    public static int getY() {
        return Gdx.input.getY();
    }

    /**
     * 判断某个键是否被按下
     */
    public static boolean isKeyPressed(int Keys_keycode) {
        // Expects a keycode constant from libGDX Input.Keys.
        return Gdx.input.isKeyPressed(Keys_keycode);
    }


}
