/*
 * Provides custom scene2d actions and interpolations that move, spin, scale and rotate actors,
 * plus actions that pan or zoom the game view and one that disposes of an actor. Each static
 * factory obtains a pooled action through Actions.action, fills in its target values, duration and
 * interpolation, and returns it for an actor to run. Each TemporalAction subclass records the
 * actor's starting state in begin, when the action first acts, and then sets the actor from the
 * eased percent in update. Targets therefore have to be set before the action starts. The static
 * interpolations all end at zero, so an action eased by one of them finishes at its starting
 * value.
 */
package com.selrelio.core.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RelativeTemporalAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.selrelio.core.animation.Releasable;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.scene.GameControl;

public class CustomActions {
    /**
     * Rises and falls as 4a(1-a): PowOut(2) maps x to 1-(x-1)², and apply feeds it 2a. So a=0.25
     * gives 0.75, a=0.5 gives 1 and a=1 gives 0.
     */
    public static final Parabola parabola = new Parabola(2);
    /**
     * Straight up and down: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5 and 1 gives 0.
     */
    public static final Interpolation triangle = new Interpolation() {

        @Override
        public float apply(float a) {
            if (a < 0.5f) {
                return a * 2;
            } else {
                return (1 - a) * 2;
            }
        }
    };
    /**
     * Decaying oscillations with one to four full sine cycles over the run; see Damp.apply for the
     * formula.
     */
    public static Damp damp1 = new Damp(1.0F);
    public static Damp damp2 = new Damp(2.0F);
    public static Damp damp3 = new Damp(3.0F);
    public static Damp damp4 = new Damp(4.0F);

    /**
     * Actions.action takes an instance from the class's pool and records that pool on the action,
     * so the instance can go back to it when finished.
     */
    public static FreeActorAction FreeActor() {
        return Actions.action(FreeActorAction.class);
    }

    /**
     * A null interpolation leaves the raw time percent, which gives linear motion. The target is
     * absolute, unlike goBy, which adds to the position the actor has when the action starts.
     */
    public static GoToAction goTo(float x, float y, float duration, Interpolation interpolation) {
        GoToAction action = Actions.action(GoToAction.class);
        action.setPosition(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    public static GoToAction goTo(float x, float y, float duration) {
        return goTo(x, y, duration, null);
    }

    public static GoByAction goBy(float amountX, float amountY, float duration) {
        return goBy(amountX, amountY, duration, null);
    }


    /**
     * The end point is fixed from the actor's position at begin, not at the moment this factory is
     * called.
     */
    public static GoByAction goBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        GoByAction action = Actions.action(GoByAction.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }


    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = Actions.action(ScaleToAction.class);
        action.setScale(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * The actor spirals in to (x, y), turning degree degrees counterclockwise while its distance
     * to that point shrinks to zero.
     */
    public static SpinAction spin(float x, float y, float degree, float duration, Interpolation interpolation) {
        SpinAction action = Actions.action(SpinAction.class);
        action.setPosition(x, y, degree);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 角度随时间增加半径逐渐增大
     */
    public static InvertedSpinAction invertedSpin(float x, float y, float degree, float duration, Interpolation interpolation) {
        InvertedSpinAction action = Actions.action(InvertedSpinAction.class);
        action.setPosition(x, y, degree);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * No duration is set here because SpeedSpinAction.begin computes it from the start distance
     * and speed.
     */
    public static SpeedSpinAction speedSpin(float x, float y, float omega, float speed, Interpolation interpolation) {
        SpeedSpinAction action = Actions.action(SpeedSpinAction.class);
        action.setPosition(x, y);
        action.speed = speed;
        action.omega = omega;
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * The action keeps a reference to point rather than copying its coordinates, so the actor
     * moves toward wherever point is on each frame.
     */
    public static LocalAction local(Actor point, float duration, Interpolation interpolation) {
        LocalAction action = Actions.action(LocalAction.class);
        action.setPosition(point);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * Rotation is interpolated without wrapping, so going from 350 to 10 turns back through 340
     * degrees.
     */
    public static RotateToAction rotateTo(float rotation, float duration, Interpolation interpolation) {
        RotateToAction action = Actions.action(RotateToAction.class);
        action.setRotation(rotation);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * This changes the zoom of the shared GameStage, not the actor that the action is attached to.
     */
    public static StageScaleToAction stageScale(float scale, float duration, Interpolation interpolation) {
        StageScaleToAction action = Actions.action(StageScaleToAction.class);
        action.setToScale(scale);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * With zero duration, the whole pan is applied on the first act.
     */
    public static StageMoveByAction stageMoveBy(float amountX, float amountY) {
        return stageMoveBy(amountX, amountY, 0, null);
    }

    public static StageMoveByAction stageMoveBy(float amountX, float amountY, float duration) {
        return stageMoveBy(amountX, amountY, duration, null);
    }


    public static StageMoveByAction stageMoveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        StageMoveByAction action = Actions.action(StageMoveByAction.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * degrees is the sweep of the arc. For positive values the centre lies on the left normal of
     * the start-to-target line and the path sweeps counterclockwise. A negative value puts the
     * centre on the other side and reverses the sweep.
     */
    public static ARCMoveAction arcMove(float x, float y, float degrees, float duration, Interpolation interpolation) {
        ARCMoveAction action = Actions.action(ARCMoveAction.class);
        action.setPosition(x, y);
        action.degrees = degrees;
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * setAcme negates height, so the vertical offset at the horizontal midpoint is minus height,
     * and the path comes back to the start height at x.
     */
    public static ParabolaMoveAction PMove(float x, float height, float duration, Interpolation interpolation) {
        ParabolaMoveAction action = Actions.action(ParabolaMoveAction.class);
        action.setPosition(x);
        action.setAcme(height);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    static class Parabola extends Interpolation.PowOut {
        public Parabola(int power) {
            super(power);
        }

        @Override
        public float apply(float a) {
            return super.apply(a * 2);
        }
    }

    /**
     * Moves the actor horizontally to x1 at the eased rate, while its vertical offset follows
     * gradient·w² + gradient2·w in the horizontal progress w.
     */
    public static class ParabolaMoveAction extends TemporalAction {
        private float gradient;
        private float acmeY;
        private float gradient2;
        private float y1;
        private float x1;
        private float startX;
        private float startY;

        @Override
        protected void begin() {
            this.startX = this.actor.getX();
            this.startY = this.actor.getY();
            // The end height is taken to be the start height, so the curve is zero both at the
            // start and at x1.
            this.y1 = this.startY;

            float dis = this.x1 - this.startX;
            float centerX = dis / 2;//中心点x
            // These two lines solve for the quadratic through (0,0), (centerX, acmeY) and (dis,
            // 0). Example: startX 0, x1 100 and height 50 give acmeY -50, centerX 50, gradient
            // 0.02 and gradient2 -2. Then w=50 gives 50-100 = -50, and w=100 gives 200-200 = 0.
            this.gradient = (((this.startY - this.y1) * centerX) - (this.acmeY * dis)) / ((dis * dis * centerX) - (centerX * centerX * dis));
            this.gradient2 = ((this.acmeY) - (this.gradient * centerX * centerX)) / centerX;
        }

        public void setPosition(float x) {
            this.x1 = x;
        }

        /***
         * ！！注意加上 负号
         * @param acmeY
         */
        public void setAcme(float acmeY) {
            this.acmeY = -acmeY;
        }

        @Override
        protected void end() {
            // Runs after the final update and places the actor exactly on the target.
            this.actor.setPosition(this.x1, this.y1);
        }

        @Override
        protected void update(float percent) {
            float changeWid = (this.x1 - this.startX) * percent;
            float changeHei = (this.gradient * changeWid * changeWid) + (this.gradient2 * changeWid);
            this.actor.setPosition(this.startX + changeWid, this.startY + changeHei);
        }
    }

    /**
     * 沿圆弧移动到目标点
     */
    static public class ARCMoveAction extends TemporalAction {
        /**
         * ox and oy are the centre of the arc, radius and startDegrees place the start point on
         * that circle, and degrees is the sweep.
         */
        private float ox;
        private float oy;
        private float startX;
        private float startY;
        private float endX;
        private float endY;
        private float radius;

        private float startDegrees;
        private float degrees;

        @Override
        protected void begin() {
            this.startX = this.actor.getX();
            this.startY = this.actor.getY();

            // This is the unit vector along the chord. The zero check stops a start equal to the
            // target from dividing by zero.
            float k1 = this.endX - this.startX;
            float k2 = this.endY - this.startY;
            float klen = (float) Math.sqrt((k1 * k1) + (k2 * k2));

            if (klen != 0) {
                k1 /= klen;
                k2 /= klen;
            }

            float halfChord = klen / 2;//弦的一半

            float halfAngle = this.degrees / 2;//角度的一半

            float dis = (float) (halfChord / Math.tan(Math.toRadians(halfAngle)));//圆心到弦中点的距离

            float centerX = (this.endX + this.startX) / 2;//中心X
            float centerY = (this.endY + this.startY) / 2;//中心Y

            // The centre sits dis along the chord's left normal (-k2, k1). Example: start (0,0),
            // target (100,0) and degrees 90 give halfChord 50, dis 50/tan 45° = 50 and centre
            // (50,50).
            this.ox = centerX - (k2 * dis);//旋转中心坐标
            this.oy = centerY + (k1 * dis); //  钟表顺时针要减，逆时针加
            // In the example, startDegrees is -135 and the sweep ends at -45, which is the point
            // (100, 0).
            this.startDegrees = MathUtils.atan2(this.startY - this.oy, this.startX - this.ox) * MathUtils.radiansToDegrees;
            // The centre lies on the chord's perpendicular bisector, so the target is on the same
            // circle; in the example the radius is about 70.7.
            this.radius = (float) Math.sqrt(Math.pow((this.startX - this.ox), 2) + Math.pow((this.startY - this.oy), 2));
        }

        @Override
        protected void update(float percent) {
            // At the end the target is set directly, so cos/sin rounding cannot leave the actor
            // short of it.
            if (percent == 1) {
                this.actor.setPosition(this.endX, this.endY);
                return;
            }
            float curDegrees = this.startDegrees + (percent * this.degrees);
            this.actor.setPosition(this.ox + (MathUtils.cosDeg(curDegrees) * this.radius), this.oy + (MathUtils.sinDeg(curDegrees) * this.radius));
        }

        public void setPosition(float x, float y) {
            this.endX = x;
            this.endY = y;
        }
    }

    /**
     * Spirals the actor inward around (x1, y1) at a fixed radial speed until it is offsetDis from
     * the centre, turning omega degrees per second of its run.
     */
    public static class SpeedSpinAction extends TemporalAction {
        private float x;
        private float y;
        private float radius;
        private float degree;
        private float omega;
        private float speed;
        /**
         * Distance from the centre at which the spiral stops.
         */
        private float offsetDis = 50;
        private float startRadius;
        private float startDegree;
        private float endDegree;

        @Override
        protected void begin() {
            this.x = this.actor.getX();
            this.y = this.actor.getY();
            // Angle and distance of the actor as seen from the centre, so that percent 0
            // reproduces the start position.
            this.startDegree = MathUtils.atan2(this.y - this.y1, this.x - this.x1) * MathUtils.radiansToDegrees;
            this.startRadius = (float) Math.sqrt(Math.pow(this.x - this.x1, 2) + Math.pow(this.y - this.y1, 2));

            // An actor already within offsetDis gets dis 0 and so a zero duration.
            float dis = Math.max(0, this.startRadius - this.offsetDis);
            // This replaces any duration already set, so the radius shrinks at speed units per
            // second, and endDegree is omega times that duration. Example: startRadius 250, speed
            // 100 and omega 90 give dis 200, a duration of 2 and a 180-degree sweep.
            this.setDuration(dis / this.speed);
            this.endDegree = this.omega * dis / this.speed;
        }

        @Override
        protected void update(float percent) {
            // The radius falls linearly from startRadius over the action and ends at offsetDis.
            this.radius = ((1 - percent) * (this.startRadius - this.offsetDis)) + this.offsetDis;
            // endDegree is the total sweep added to the start angle, not a final angle.
            this.degree = this.startDegree + (percent * this.endDegree);
            this.actor.setPosition(this.x1 + (MathUtils.cosDeg(this.degree) * this.radius), this.y1 + (MathUtils.sinDeg(this.degree) * this.radius));
        }

        private float x1;
        private float y1;

        public void setPosition(float x, float y) {
            this.x1 = x;
            this.y1 = y;
        }
    }

    /**
     * Spirals outward from the actor's start to (x1, y1). The start position is the centre of the
     * spiral, the radius grows from 0 to the start distance, and the angle ends pointing at the
     * target.
     */
    public static class InvertedSpinAction extends TemporalAction {
        private float x;
        private float y;
        private float radius;
        private float degree;

        private float startRadius;
        private float startDegree;
        private float endDegree;

        @Override
        protected void begin() {
            this.x = this.actor.getX();
            this.y = this.actor.getY();
            // Takes the angle from the start toward the target minus the sweep, so that after
            // sweeping endDegree the angle points at the target. Example: actor (0,0), target
            // (100,0) and degree 90 give startDegree -90. At percent 0.5 the actor is at radius
            // 50, angle -45, about (35.4, -35.4), and at 1 it reaches (100,0).
            this.startDegree = MathUtils.atan2(this.y1 - this.y, this.x1 - this.x) * MathUtils.radiansToDegrees - this.endDegree;
            this.startRadius = (float) Math.sqrt(Math.pow(this.x - this.x1, 2) + Math.pow(this.y - this.y1, 2));
        }

        @Override
        protected void update(float percent) {
            this.radius = this.startRadius * percent;
            this.degree = this.startDegree + (percent * this.endDegree); //逆时针
            // Offsets are measured from the start position x, y, not from the target.
            this.actor.setPosition(this.x + (MathUtils.cosDeg(this.degree) * this.radius), this.y + (MathUtils.sinDeg(this.degree) * this.radius));
        }

        private float x1;
        private float y1;

        public void setPosition(float x, float y, float degree) {
            this.x1 = x;
            this.y1 = y;
            this.endDegree = degree;
        }
    }

    /**
     * Spirals inward to (x1, y1): the radius falls from the start distance to zero while the angle
     * advances by endDegree, so the actor ends on the target.
     */
    public static class SpinAction extends TemporalAction {
        private float x;
        private float y;
        private float radius;
        private float degree;

        private float startRadius;
        private float startDegree;
        private float endDegree;

        @Override
        protected void begin() {
            this.x = this.actor.getX();
            this.y = this.actor.getY();
            // Angle of the actor as seen from the centre, so that percent 0 reproduces the start
            // position.
            this.startDegree = MathUtils.atan2(this.y - this.y1, this.x - this.x1) * MathUtils.radiansToDegrees;
            this.startRadius = (float) Math.sqrt(Math.pow(this.x - this.x1, 2) + Math.pow(this.y - this.y1, 2));
        }

        @Override
        protected void update(float percent) {
            this.radius = (1 - percent) * this.startRadius;
            this.degree = this.startDegree + (percent * this.endDegree); //逆时针
            this.actor.setPosition(this.x1 + (MathUtils.cosDeg(this.degree) * this.radius), this.y1 + (MathUtils.sinDeg(this.degree) * this.radius));
        }

        private float x1;
        private float y1;

        public void setPosition(float x, float y, float degree) {
            this.x1 = x;
            this.y1 = y;
            this.endDegree = degree;
        }
    }

    /**
     * Pans the game view through GameControl instead of moving the attached actor.
     */
    public static class StageMoveByAction extends RelativeTemporalAction {
        private float amountX, amountY;

        @Override
        protected void updateRelative(float percent) {
            // RelativeTemporalAction passes only the change in percent since the last frame, so
            // each call translates by the new share and the calls sum to amountX. Example: amountX
            // 200 with frames at 0.25 and then 0.6 translates by 50, then by 70.
            GameControl.getControl().translate(this.amountX * percent);
        }

        public void setAmount(float x, float y) {
            this.amountX = x;
            this.amountY = y;
        }

        public float getAmountX() {
            return this.amountX;
        }

        public void setAmountX(float x) {
            this.amountX = x;
        }

        public float getAmountY() {
            return this.amountY;
        }

        public void setAmountY(float y) {
            this.amountY = y;
        }
    }

    public static class StageScaleToAction extends TemporalAction {
        private float start, end;

        @Override
        protected void begin() {
            // The zoom starts from whatever GameStage reports when the action begins, so chained
            // zooms continue from each other.
            this.start = GameStage.getZoom();
        }

        @Override
        protected void update(float percent) {
            GameStage.setZoom(this.start + ((this.end - this.start) * percent));
        }

        public float getEnd() {
            return this.end;
        }

        public void setToScale(float scale) {
            this.end = scale;
        }
    }

    public static class RotateToAction extends TemporalAction {
        private float start, end;

        @Override
        protected void begin() {
            this.start = this.actor.getRotation();
        }

        @Override
        protected void update(float percent) {
            this.actor.setRotation(this.start + ((this.end - this.start) * percent));
        }

        public float getRotation() {
            return this.end;
        }

        public void setRotation(float rotation) {
            this.end = rotation;
        }
    }

    public static class ScaleToAction extends TemporalAction {
        private float startX, startY;
        private float endX, endY;

        @Override
        protected void begin() {
            this.startX = this.actor.getScaleX();
            this.startY = this.actor.getScaleY();
        }

        @Override
        protected void update(float percent) {
            // Both axes are interpolated independently from the scale the actor had at begin.
            this.actor.setScale(this.startX + ((this.endX - this.startX) * percent), this.startY + ((this.endY - this.startY) * percent));
        }

        public void setScale(float x, float y) {
            this.endX = x;
            this.endY = y;
        }

        public void setScale(float scale) {
            this.endX = scale;
            this.endY = scale;
        }

        public float getX() {
            return this.endX;
        }

        public void setX(float x) {
            this.endX = x;
        }

        public float getY() {
            return this.endY;
        }

        public void setY(float y) {
            this.endY = y;
        }
    }

    public static class LocalAction extends TemporalAction {
        private float startX, startY;
        private Actor end;

        @Override
        protected void begin() {
            this.startX = this.actor.getX();
            this.startY = this.actor.getY();
        }

        @Override
        protected void update(float percent) {
            // The target is read on every update, so the path bends if the target moves, and at
            // percent 1 the actor sits on the target's current position.
            this.actor.setPosition(this.startX + ((this.end.getX() - this.startX) * percent), this.startY + ((this.end.getY() - this.startY) * percent));
        }

        public void setPosition(Actor point) {
            this.end = point;
        }
    }

    public static class GoByAction extends TemporalAction {
        private float startX, startY;
        private float amountX, amountY;
        private float endX, endY;

        @Override
        protected void begin() {
            this.startX = this.actor.getX();
            this.startY = this.actor.getY();
            // The end is fixed when the action starts, so the move is relative to the position at
            // that moment.
            this.endX = this.startX + this.amountX;
            this.endY = this.startY + this.amountY;
        }

        @Override
        protected void update(float percent) {
            this.actor.setPosition(this.startX + ((this.endX - this.startX) * percent), this.startY + ((this.endY - this.startY) * percent));
        }

        public void setAmount(float x, float y) {
            this.amountX = x;
            this.amountY = y;
        }

        public float getAmountX() {
            return this.amountX;
        }

        public void setAmountX(float x) {
            this.amountX = x;
        }

        public float getAmountY() {
            return this.amountY;
        }

        public void setAmountY(float y) {
            this.amountY = y;
        }
    }


    public static class GoToAction extends TemporalAction {
        private float endX, endY;
        private float startX, startY;

        @Override
        protected void begin() {
            this.startX = this.actor.getX();
            this.startY = this.actor.getY();
        }

        @Override
        protected void update(float percent) {
            this.actor.setPosition(this.startX + ((this.endX - this.startX) * percent), this.startY + ((this.endY - this.startY) * percent));
        }

        public void setPosition(float x, float y) {
            this.endX = x;
            this.endY = y;
        }

        public float getX() {
            return this.endX;
        }

        public void setX(float x) {
            this.endX = x;
        }

        public float getY() {
            return this.endY;
        }

        public void setY(float y) {
            this.endY = y;
        }
    }


    /**
     * Disposes of its actor once. The first act frees a Releasable actor, or removes any other
     * actor from its parent, and reports the action as unfinished. Every later act reports it as
     * done.
     */
    public static class FreeActorAction extends Action {
        private boolean complete;

        @Override
        public boolean act(float delta) {
            if (this.complete) {
                return true;
            }
            this.complete = true;
            if (this.actor instanceof Releasable) {
                ((Releasable) this.actor).free();
            } else {
                this.actor.remove();
            }
            return false;
        }

        @Override
        public void reset() {
            super.reset();
            // Clearing the flag lets a pooled instance run again.
            this.complete = false;
        }
    }


    /**
     * 衰减振荡插值
     */
    public static class Damp extends Interpolation {
        /**
         * Number of full sine cycles over the run.
         */
        private float time;

        public Damp(float time) {
            this.time = time;
        }

        @Override
        public float apply(float alpha) {

            // 1 - pow2Out(a) equals (1-a)², so the result is (1-a)²·sin(2π·time·a): zero at both
            // ends, with shrinking swings. Example: damp1 at a=0.25 gives 0.5625·1 = 0.5625, and
            // at a=0.75 gives 0.0625·(-1) = -0.0625.
            double d1 = (1- Interpolation.pow2Out.apply(alpha));
            double d2 = (Math.sin(this.time * Math.PI * 2 * alpha));
            return (float) (d1*d2);
        }
    }
}
