/*
 * Shows one actor at a time from a list, like a carousel, and lets the user swipe between them.
 * The items live in array, while only the item at index is a child. changed() recomputes the
 * bounds after every add or remove, and updateActor swaps the shown child. A horizontal drag moves
 * the shown item. On release, a swipe past an eighth of spacing steps the index with wrap-around,
 * snaps the item back to (offX, offY) and reports the new item through callListener.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gameLogic.listener.ClickCallListener;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SlideGrop<T extends Actor> extends Group {

    private int index;

    //边界
    private int leftIndex;
    private int rightIndex;

    //当前显示的
    private T current;
    private Array<T> array = new Array<T>(5);

    //位置偏移量
    private float offX;
    private float offY;

    // Limit of the drag offset in pan, and eight times the swipe threshold: 80 gives 10.
    private int spacing = 80;

    // Index before the last touchUp, used to decide whether to notify.
    private int oldIndex;

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 初始化UI
     */
    public void initUI() {
        // Group.clear also drops listeners, so the gesture listener must be added after it.
        this.clear();
        this.addListener(gestureListener);

    }

    /**
     * 往左
     */
    public void goLeft() {
        // goLeft and goRight notify even when index does not move, as happens with a single item.
        moveToLeft();
        moveToPostion();
    }

    /**
     * 往右
     */
    public void goRight() {
        moveToRight();
        moveToPostion();
    }

    /**
     * 设置显示
     *
     * @param index
     */
    public void setSelectedIndex(int index) {
        setSelectedIndex(index, true);
    }

    /**
     * 设置显示
     *
     * @param index
     * @param notice
     */
    public void setSelectedIndex(int index, boolean notice) {
        // Bounds come from changed(), so this check reflects the list as of the last add or
        // remove.
        if (index < leftIndex || index > rightIndex)
            throw new IllegalArgumentException("index is " + index);
        this.index = index;
        moveToPostion(notice);
    }

    // Steps index up by one, wrapping from rightIndex to leftIndex; with three items, 2 goes to 0.
    private void moveToLeft() {
        int i = index;

        if (i >= rightIndex) {
            i = leftIndex;
        } else {
            i++;
            index = i;
        }

        index = i;
    }

    // Steps index down by one, wrapping from leftIndex to rightIndex; with three items, 0 goes to
    // 2.
    private void moveToRight() {
        int i = index;
        if (i <= leftIndex) {
            i = rightIndex;
        } else {
            i--;
            index = i;
        }
        index = i;
    }

    private void moveToPostion() {
        moveToPostion(true);
    }

    private void moveToPostion(boolean notice) {
        updateActor(this.index);
        if (notice && callListener != null)
            callListener.clicked(current);
    }

    public void add(T actor) {
        this.array.add(actor);
        changed();
    }

    public void add(Array<T> array) {
        if (array == null || array.size == 0)
            return;
        this.array.addAll(array);
        changed();
    }

    public void removeChild(T child) {
        this.array.removeValue(child, true);
        changed();
    }

    // Clamps index after removals: with three items at index 2, removing one sets rightIndex to 1
    // and index to 1. An empty list removes the shown child. The group takes the shown item's size
    // only while it has no size of its own.
    private void changed() {
        leftIndex = 0;
        rightIndex = this.array.size - 1;
        if (this.index > rightIndex)
            this.index = rightIndex;
        if (this.array.size == 0) {
            this.index = 0;
            removeActor(this.current);
            this.current = null;
            return;
        }
        updateActor(index);

        if (this.getWidth() <= 0 || this.getHeight() <= 0) {
            this.setSize(current.getWidth(), current.getHeight());
        }
    }


    // Calls super.addActor because this class's own addActor throws. The swap only happens when
    // the actor differs, and the shown actor is placed at (offX, offY).
    private void updateActor(int index) {
        Actor actor = this.array.get(index);

        if (current != actor) {
            removeActor(this.current);
            this.current = (T) actor;
            super.addActor(this.current);
        }
        this.current.setPosition(offX, offY);
    }

    //回调
    private ClickCallListener<T> callListener = new ClickCallListener<T>() {
        @Override
        public void clicked(T obj) {

        }
    };

    public void setCallListener(ClickCallListener<T> callListener) {
        this.callListener = callListener;
    }

    private ActorGestureListener gestureListener = new ActorGestureListener() {

        private float beforeX;

        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            beforeX = x;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Integer division: with spacing 80 a drag must pass 10 units to count as a swipe. A
            // smaller drag leaves index unchanged, and updateActor snaps the item back.
            float offsetX = x - beforeX;
            oldIndex = index;
            if (offsetX < -spacing / 8) {
                moveToLeft();
            } else if (offsetX > spacing / 8) {
                moveToRight();
            }
            // Notifies only when the swipe changed the index.
            moveToPostion(oldIndex != index);

        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
            if (current == null)
                return;
            // Dragging moves only the shown item horizontally, kept within plus or minus spacing
            // of the group's origin.
            current.moveBy(deltaX, 0);
            float x2 = current.getX();
            if (x2 < -spacing) {
                current.setX(-spacing);
            } else if (x2 > spacing) {
                current.setX(spacing);
            }
        }

    };


    // All four insertion overrides throw, so children enter only through add and array stays in
    // step with the displayed child.
    @Override
    public void addActor(Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorAt(int index, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorBefore(Actor actorBefore, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }

    @Override
    public void addActorAfter(Actor actorAfter, Actor actor) {
        throw new UnsupportedOperationException("Use SlideGrop#add.");
    }
}
