/*
 * Horizontal looping carousel that shows a window of items around a centre slot, scales each one
 * down by its distance from the centre and clips drawing to the group's bounds. Items are stored
 * in array, and showMap maps slot offsets (gridLeft to gridRight, plus one spare slot on each side
 * while scrolling) to the actors currently placed. Drags, taps and goIndex all move items through
 * roll, which shifts every placed actor by speed pixels and lets leftmove or rightmove recycle
 * actors at the edges. Callers add items and then call initUI, which needs at least four items.
 * The click flag blocks input while an animated move runs.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.gameLogic.listener.ClickCallListener;

public class SlideRound<T extends Actor> extends GClipGroup {
    private Array<T> array = new Array<>(5);
    /**
     * Slot offset to actor, where 0 is the centre slot and negative keys lie to its left. During a
     * scroll, keys gridLeft-1 and gridRight+1 hold incoming actors, and removed entries stay
     * mapped to null.
     */
    private ObjectMap<Integer, T> showMap = new ObjectMap<>(3);
    /**
     * Pixel spacing between slot centres, and the distance covered by one tap step.
     */
    private int gridWidth = 80;
    /**
     * Scale lost per slot of distance from the centre: with 0.2, a neighbour slot draws at 0.8 and
     * the slot after it at 0.6.
     */
    private float scaleWidth = 0.2f;
    private int showGrid = 3;
    private int gridLeft = -1;
    private int gridRight = 1;
    /**
     * Fixed layout size used to find the centre point (width / 2, height / 2), separate from the
     * clip size given to the constructor.
     */
    private int width = 240;
    private int height = 80;
    /**
     * Pixels moved per animation step; every distance countdown subtracts this once per roll.
     */
    private final float speed = 3f;
    private ClickCallListener<T> callListener = new ClickCallListener<T>() {
        @Override
        public void clicked(T t) {
            Gdx.app.log("GDX_LOG", "SlideRound.clicked()" + t);
        }
    };
    /**
     * Drag handling: each pan event rolls one speed step in the pan's direction, and touch-up
     * animates a snap to a slot in the last direction of motion.
     */
    private ActorGestureListener gestureListener = new ActorGestureListener() {
        private float allX;
        private float beforeX;
        private boolean pan;

        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            beforeX = 0;
            allX = x;
            pan = false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (pan && showGrid <= array.size && !click) {
                // A final pan delta of zero means the finger stopped before release, so the whole
                // displacement since touch-down picks the snap direction.
                if (beforeX == 0)//停滞
                    beforeX = x - allX;

                addAction(actionUp(dir(beforeX)));
            }
        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
            if (showGrid <= array.size && !click) {
                pan = true;
                roll(dir(deltaX));
                beforeX = deltaX;
            }
        }
    };
    /**
     * Tap handling attached to each item: a tap on a side item animates one slot toward it, and a
     * tap on the centre item is cancelled.
     */
    private ClickListener clickListener = new ClickListener() {
        private float after = 0;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (showGrid <= array.size && !click) {
                after = x;
                return super.touchDown(event, x, y, pointer, button);
            } else {
                return false;
            }
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            // Movement of more than 2 pixels makes the press a drag, and cancel() keeps it from
            // also counting as a click.
            if (Math.abs(after - x) > 2.0f) {
                cancel();
            }
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1 || click) return;
            Actor listenerActor = event.getListenerActor();
            // The item's key is its offset from the centre; for slot 1, dir(-1) = -1 shifts items
            // left so that item reaches the centre.
            int index = showMap.findKey((T) listenerActor, true);
            Gdx.app.error("GDX", "SlideRound.clickListener.clicked()" + index);
            if (index == 0) {
                event.cancel();
            } else {
                addAction(actionClick(dir(-index)));
            }
        }
    };


    public SlideRound(int cw, int ch) {
        setClip(0, 0, cw, ch);
    }

    public void setGridWidth(float scaleWidth, int gridWidth, int left, int right) {
        this.scaleWidth = scaleWidth;
        this.gridWidth = gridWidth;
        this.gridLeft = left;
        this.gridRight = right;
    }

    public SlideRound<T> initUI() {
        // clear() also drops this group's listeners, so calling initUI again does not stack a
        // second gestureListener.
        clear();
        if (this.array.size == 0 || showMap.size == 0) {
            throw new IllegalArgumentException("Use SlideRound#add add item");
        }

        if (this.array.size < 4) {
            throw new IllegalArgumentException("Use SlideRound item size must >3");
        }
        setIndex(0);
        addListener(gestureListener);
        return this;
    }

    public void add(T actor) {
        this.array.add(actor);
        changed();
    }

    /**
     * Only this overload attaches clickListener, and it does so for every item in array, including
     * items added earlier through add(T).
     */
    public void add(Array<T> actor) {
        this.array.addAll(actor);
        changed();

        for (int i = 0; i < array.size; i++) {
            array.get(i).addListener(clickListener);
        }
    }

    /**
     * Fills showMap from the array ends so initUI's non-empty check passes. With gridLeft -1,
     * gridRight 1 and 5 items, slot -1 gets item 4, slot 0 item 0 and slot 1 item 1.
     */
    private void changed() {
        showMap.clear();
        if (this.array.size > 0) {
            for (int i = gridLeft; i < 0; i++) {
                showMap.put(i, array.get(array.size + i));
            }

            for (int i = 0; i <= gridRight; i++) {
                showMap.put(i, array.get(i % array.size));
            }
        }
    }

    /**
     * True while an animated move runs; both listeners ignore input while it is set.
     */
    private boolean click;
    /**
     * Pixels left to travel in the current animation, counted down by speed per step.
     */
    private float distance;

    public boolean isClick() {
        return click;
    }

    //Action
    private Action endAction() {
        // Runs after a tap or snap finishes: it releases input and reports whichever item now sits
        // in slot 0.
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                click = false;
                if (callListener != null) {
                    T t = showMap.get(0);
                    callListener.clicked(t);
                }
            }
        });
    }

    private Action actionClick(final int dir) {
        if (dir == 0) {
            return Actions.run(emptyRunnable);
        }
        // With gridWidth 80 and speed 3, the step runs 27 times before distance drops to zero or
        // below.
        distance = gridWidth;
        click = true;
        return Actions.sequence(
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor target) {
                        roll(dir);
                        distance -= speed;
                        return distance <= 0;
                    }
                }), endAction());
    }

    private Action actionUp(final int dir) {
        if (dir == 0) {
            return endAction();
        }
        click = true;
        // tempX becomes the centre item's offset from the middle of the layout, which decides how
        // far the snap must travel.
        tempX = showMap.get(0).getX(Align.center);
        tempX = tempX - (width / 2);
        if (dir < 0) {
            // Moving left: an offset of -30 needs 50 more pixels so the next item takes the
            // centre, and an offset of 20 needs 20 to return. Moving right mirrors this: -30 gives
            // 30, and 20 gives 60.
            distance = tempX < 0 ? tempX + gridWidth : tempX;
        } else {
            distance = tempX < 0 ? -tempX : gridWidth - tempX;
        }
        return Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                roll(dir);
                distance -= speed;
                if (distance <= 0) {
                    click = false;
                    return true;
                } else {
                    return false;
                }
            }
        }), endAction());
    }

    public void setIndex(int index) {
        if (array.size < 4) return;
        // Rebuilds slots gridLeft through gridRight. Index 0 wraps its left neighbour to the
        // end of the array.
        clearChildren();
        showMap.clear();
        //init show map
        int left = this.gridLeft + index;

        int right = this.gridRight + index;

        // Only the array ends need wrapping. For index 0 the left slot takes item size + gridLeft,
        // and for the last index the right slot takes item gridRight - 1, which is the wrapped
        // position.
        if (index == 0) {//indexMax-1
            left = array.size + gridLeft;
        } else if (index == array.size - 1) {
            right = gridRight - 1;
        }

        showMap.put(gridLeft, array.get(left));
        showMap.put(0, array.get(index));
        showMap.put(gridRight, array.get(right));
        for (int i = gridLeft + 1; i < gridRight; i++) {
            showMap.put(i, array.get((index + i + array.size) % array.size));
        }

        for (int i = gridLeft; i <= gridRight; i++) {
            // With the defaults, slot -1 sits at x 40 with scale 0.8, slot 0 at x 120 with scale
            // 1, and slot 1 at x 200 with scale 0.8.
            float scale = 1 - Math.abs(i * scaleWidth);
            Actor slideActor = showMap.get(i);
            slideActor.setPosition(width / 2 + gridWidth * i, height / 2, Align.center);
            Gdx.app.error("GDX", "SlideRound.initUI()" + slideActor.getX());
            slideActor.setOrigin(Align.center);
            slideActor.setScale(scale);
            // The super call is needed because this class's addActor overrides throw.
            super.addActor(slideActor);
        }
    }

    public void goIndex(int index) {
        T actor = showMap.get(0);
        // Takes the shorter way round. With 6 items, centre 1 and target 4, sub is -3, step stays
        // -1 and distanceN is 3. With centre 2 and target 1, sub is 1, giving step 1 and one slot.
        final int indexOf = array.indexOf(actor, true);
        if (index == indexOf) return;
        int size2 = array.size / 2;
        int step = -1;
        int sub = indexOf - index;
        if (sub > 0 && sub < size2 || sub < -size2) {
            step = 1;
        }

        int distanceN = step == 1 ? (sub + array.size) % array.size : (array.size - sub) % array.size;

        Gdx.app.log("GDX_LOG", "SlideRound.goIndex():" + distanceN + " " + step);
        addAction(goActon(step, distanceN));
    }

    private Action goActon(final int dir, int distanceN) {
        // Unlike taps and snaps, this animation has no endAction, so callListener is not called.
        distance = gridWidth * distanceN;
        click = true;
        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                roll(dir);
                distance -= speed;
                if (distance <= 0) {
                    click = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Scratch value shared by roll and actionUp.
     */
    private float tempX = 0;

    private void roll(int dir) {
        // Also covers the two spare slots, so incoming actors move along with the rest.
        for (int i = gridLeft - 1; i <= gridRight + 1; i++) {
            Actor slideActor = showMap.get(i);
            if (slideActor != null) {
                tempX = slideActor.getX(Align.center);
                tempX = tempX + dir * speed;
                float centerX = width / 2;

                // Scale follows the exact pixel offset, so an actor halfway between slots (offset
                // 40, scaleWidth 0.2) draws at 0.9.
                slideActor.setScale(1 - Math.abs((tempX - centerX) * scaleWidth / gridWidth));

                slideActor.setPosition(tempX, height / 2, Align.center);
            }

        }

        if (dir < 0) {
            leftmove();
        } else if (dir > 0) {
            rightmove();
        }

        // A z-index past the child count moves the centre actor to the end of the child list, so
        // it draws over its neighbours.
        showMap.get(0).setZIndex(gridWidth);
    }

    Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * While items move left, loads the next array item into the spare right slot. After a full
     * slot of travel it drops the leftmost actor and shifts every key down by one, so slot 0 names
     * the newly centred item.
     */
    private void leftmove() {
        //左移
        float leftX = showMap.get(gridLeft).getX(Align.center);

        int rightX = gridRight + 1;
        Actor actor2 = showMap.get(rightX);

        float gridX = width / 2 + gridLeft * gridWidth;
        // Loads the spare only once the leftmost actor passes its resting x and the spare is
        // empty, so each step adds at most one actor.
        if (leftX < gridX && actor2 == null) {
            T actor1 = showMap.get(gridRight);
            int actorIndex = array.indexOf(actor1, true);

            int actorIndex2 = actorIndex == array.size - 1 ? 0 : actorIndex + 1;
            T actor3 = array.get(actorIndex2);
            actor3.setPosition(width / 2 + gridWidth * rightX, height / 2, Align.center);
            actor3.setOrigin(Align.center);
            actor3.setScale(1 - scaleWidth * rightX);
            showMap.put(rightX, actor3);
            super.addActor(actor3);
        }

        // Past gridX - gridWidth (x -40 with the defaults), the former slot 1 item is at the
        // centre, so the keys are shifted.
        if (leftX < gridX - gridWidth) {
            int leftX2 = gridLeft - 1;
            Actor actor = showMap.get(leftX2);
            if (actor != null) {
                actor.remove();
                showMap.put(leftX2, null);
            }

            for (int i = gridLeft; i <= gridRight + 1; i++) {
                T actorOne = showMap.get(i);
                if (actorOne != null) {
                    if (i == gridLeft) {
                        actorOne.remove();
                        showMap.put(i, null);
                    } else {
                        showMap.put(i - 1, actorOne);
                    }
                    if (i == gridRight + 1) {
                        showMap.put(i, null);
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Mirror of leftmove for items moving right: it preloads the item before slot gridLeft into
     * gridLeft-1 and shifts keys up by one after a full slot.
     */
    private void rightmove() {
        float rightX2 = showMap.get(gridRight).getX(Align.center);

        int leftX2 = gridLeft - 1;
        Actor actor22 = showMap.get(leftX2);

        float gridX2 = width / 2 + gridRight * gridWidth;
        if (rightX2 > gridX2 && actor22 == null) {
            T actor1 = showMap.get(gridLeft);
            int actorIndex = array.indexOf(actor1, true);

            // Wraps from item 0 to the last item; the decrement then gives the preceding index in
            // both cases.
            int actorIndex2 = actorIndex == 0 ? array.size : actorIndex;
            actorIndex2--;
            T actor3 = array.get(actorIndex2);
            actor3.setOrigin(Align.center);
            actor3.setPosition(width / 2 + gridWidth * leftX2, height / 2, Align.center);
            actor3.setScale(1 - Math.abs(scaleWidth * leftX2));
            showMap.put(leftX2, actor3);
            super.addActor(actor3);
        }

        if (rightX2 > gridX2 + gridWidth) {
            int rightX3 = gridRight + 1;
            Actor actor2 = showMap.get(rightX3);
            if (actor2 != null) {
                actor2.remove();
                showMap.put(rightX3, null);
            }

            for (int i = gridRight; i >= gridLeft - 1; i--) {
                T actorOne = showMap.get(i);
                if (actorOne != null) {
                    if (i == gridRight) {
                        actorOne.remove();
                        showMap.put(i, null);
                    } else {
                        showMap.put(i + 1, actorOne);
                    }
                    if (i == gridLeft - 1) {
                        showMap.put(i, null);
                    }
                } else {
                    break;
                }
            }
        }
    }

    public void setCallListener(ClickCallListener<T> callListener) {
        this.callListener = callListener;
    }

    /**
     * All placement goes through super.addActor inside this class, so outside callers must use
     * add.
     */
    @Override
    public void addActor(Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorAt(int index, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorBefore(Actor actorBefore, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }

    @Override
    public void addActorAfter(Actor actorAfter, Actor actor) {
        throw new UnsupportedOperationException("Use SlideRound#add.");
    }


    /**
     * Reduces a delta to -1, 0 or 1, so roll always moves exactly speed pixels per call.
     */
    private int dir(float deltaX) {
        if (deltaX < 0) {
            return -1;
        } else if (deltaX > 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
