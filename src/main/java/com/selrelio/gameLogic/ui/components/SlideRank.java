/*
 * Holds six SelectChapter pages side by side in a content group inside a clipping group, each page
 * spacing (848) wide, and shows one page by placing the content at -index × spacing. Buttons,
 * setIndex and swipes change index, animate the content over 0.2 seconds and report changes
 * through selectListener. The starting page comes from SelectInfo for the chosen mode, and each
 * page is built for that mode too.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.gameLogic.data.SelectInfo;

/**
 * 滑动排行组
 */
public class SlideRank extends Group {
    /**
     * Clipping parent that stays still while groupContent slides; it carries the gesture listener.
     */
    private GClipGroup scrollPane;
    private Group groupContent;

    /**
     * Page width and scroll step; initUI sets it to 848.
     */
    private int spacing;
    private int panelWidth;
    private final int CHAPTER = 6;
    private boolean simple;
    private Array<SelectChapter> selectChapters = new Array<SelectChapter>(CHAPTER);
    private int index = 0;
    /**
     * Page bounds; -1 means unset, and checkBorder then fills them with 0 and the last page.
     */
    private int leftIndex = -1;
    private int rightIndex = -1;
    /** 用于更新选择项目的监听 */
    private SelectListener selectListener = new SelectListener() {
        @Override
        public void change(boolean simple, int index, int leftIndex, int rightIndex) {
            System.out.println("SlideRank.selectListener.change():" + simple + " index:" + index + " leftIndex:" + leftIndex + " rightIndex:" + rightIndex);
        }
    };
    public void initUI(boolean simple) {
        this.simple = simple;
        // clear also removes listeners, so the scroll pane and its listener are created fresh
        // below.
        this.clear();
        this.selectChapters.clear();
        // Bounds 0..5 match the six pages built below; an index from SelectInfo past 5 falls back
        // to page 0.
        this.setBorder(0, 5);
        this.setSize(848, 420);
        this.spacing = 848;
        this.scrollPane = new GClipGroup();
        this.scrollPane.setSize(this.getWidth(), this.getHeight());
        this.addActor(this.scrollPane);
        this.index = SelectInfo.getSelectChapter(simple);
        if (this.index > this.rightIndex) {
            this.index = this.leftIndex;
        }
        this.groupContent = new Group();
        this.groupContent.setHeight(this.getHeight());
        for (int i = 0; i < CHAPTER; i++) {
            SelectChapter selectChapter = new SelectChapter();
            selectChapter.initUI(this.simple, i);
            selectChapter.setX(this.spacing * i);
            this.groupContent.addActor(selectChapter);
            this.selectChapters.add(selectChapter);
        }
        // 6 × 848 gives 5088 units of content width.
        this.panelWidth = this.selectChapters.size * spacing;
        this.groupContent.setWidth(this.panelWidth);
        // Starts on the saved page without animation, e.g. index 2 puts the content at -1696.
        this.groupContent.setX(this.index * -this.spacing);
        this.scrollPane.addActor(this.groupContent);
        this.scrollPane.addListener(gestureListener);
    }

    /**
     * 往左, 动画
     */
    public void goLeft() {
        // Only a move that changes index animates and notifies; at rightIndex, goLeft does
        // nothing.
        this.checkBorder();
        int oldIndex = this.index;
        moveToLeft();
        if (oldIndex != this.index) {
            moveToPostion();
            if (this.selectListener != null) {
                this.selectListener.change(this.simple, this.index, this.leftIndex, this.rightIndex);
            }
        }
    }

    /**
     * 往右
     */
    public void goRight() {
        this.checkBorder();
        int oldIndex = this.index;
        moveToRight();
        if (oldIndex != this.index) {
            moveToPostion();
            if (this.selectListener != null) {
                this.selectListener.change(this.simple, this.index, this.leftIndex, this.rightIndex);
            }
        }
    }

    public void uptateIcons() {
        
    }
    /**
     * 更新index位置的Chapter
     * @param index
     */
    public void setIndex(int index) {
        // Clamped to the built pages, not to leftIndex and rightIndex; e.g. 9 with six pages
        // becomes 5, and the content moves to -4240.
        int temp = MathUtils.clamp(index, 0, this.selectChapters.size - 1);
        if (this.index != temp) {
            this.index = temp;
            moveToPostion();
            if (this.selectListener != null) {
                this.selectListener.change(this.simple, this.index, this.leftIndex, this.rightIndex);
            }
        }
    }

    /**
     * Advances index by one and stops at rightIndex without wrapping.
     */
    private void moveToLeft() {
        int index = this.index;
        if (index < this.rightIndex) {
            index += 1;
            this.index = index;
        } else {
            index = this.rightIndex;
        }
        this.index = index;
    }
    /**
     * Steps index back by one and stops at leftIndex without wrapping.
     */
    private void moveToRight() {
        int index = this.index;
        if (index > this.leftIndex) {
            index -= 1;
            this.index = index;
        } else {
            index = this.leftIndex;
        }
        this.index = index;
    }
    private void moveToPostion() {
        // Starts a 0.2 second linear move to the page's x; the y is always 0.
        this.groupContent.addAction(Actions.moveTo(-this.index * this.spacing, 0, 0.2f, Interpolation.linear));
    }
    private void checkBorder() {
        // Sets the bounds lazily while they are still negative; goLeft, goRight and touchDown call
        // it before using them.
        if (this.rightIndex < 0) {
            this.rightIndex = this.selectChapters.size - 1;
        }
        if (this.leftIndex < 0) {
            this.leftIndex = 0;
        }
    }
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Refreshes the current-level icon on the chapter SelectInfo reports, then re-sends the
        // current state to the listener. A chapter index outside the six pages makes Array.get
        // throw.
        if (visible) {
            final int selectChapter = SelectInfo.getSelectChapter(this.simple);
            this.selectChapters.get(selectChapter).update();
            if (this.selectListener != null) {
                this.selectListener.change(this.simple, this.index, this.leftIndex, this.rightIndex);
            }
        }
    }
    public void addSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public void setBorder(int leftIndex, int rightIndex) {
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    public static interface SelectListener {
        public void change(boolean simple, int index, int leftIndex, int rightIndex);
    }
    /**
     * Attached to scrollPane, which does not move, so the x values in touchDown and touchUp stay
     * in the same frame while the content is dragged.
     */
    private ActorGestureListener gestureListener = new ActorGestureListener() {

        private float beforeX;
        private int beforeIndex;
        @Override
        public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            this.beforeX = x;
            // Saved so touchUp can tell whether the swipe changed the page.
            this.beforeIndex = SlideRank.this.index;
            SlideRank.this.checkBorder();
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            float offsetX = x - this.beforeX;
            // 848 / 8 = 106, so a drag of more than 106 units flips one page; shorter drags
            // animate back to the current page.
            if (offsetX < -spacing / 8) {
                moveToLeft();
            } else if (offsetX > spacing / 8) {
                moveToRight();
            }
            moveToPostion();
            if (this.beforeIndex != SlideRank.this.index) {
                if (selectListener != null) {
                    selectListener.change(simple, index, leftIndex, rightIndex);
                }
            }
        }

        @Override
        public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
            groupContent.moveBy(deltaX, 0);
            // Keeps the drag between the last page and the first: with rightIndex 5, the content x
            // stays in -4240..0.
            float stopX = -rightIndex * spacing;
            float x2 = groupContent.getX();
            if (x2 < stopX) {
                groupContent.setX(stopX);
            } else if (x2 > 0) {
                groupContent.setX(0);
            }
        }

    };
}
