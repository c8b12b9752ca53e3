/*
 * Advances a damped spring one frame at a time toward a target on one of two axes, A or B, picked
 * by mode: 2 means B, anything else means A. Each step call reads the animation clock and
 * integrates a velocity shared by both axes against the SpringConfig stiffness and damping. It
 * then stores the new position, and once crossesTarget reports arrival the position snaps to the
 * target. Callers must set config and the start, target and previous values, and clear idle,
 * before step does anything.
 */
package animation;

import android.view.animation.AnimationUtils;

public final class SpringAnimator {
    public SpringConfig config;
    public int mode;
    public double posA;
    public double posB;
    public boolean settled;
    /**
     * idle starts true, so step returns false until a caller clears it.
     */
    public boolean idle = true;
    public double startA;
    public double targetA;
    public double prevA;
    public double startB;
    public double targetB;
    public double prevB;
    public double velocity;
    public double lastDirection;
    public long frameMillis;
    public long lastFrameMillis;

    public final boolean step() {
        if (this.config == null || this.idle) {
            return false;
        }
        // After settling, one more call marks the animator idle and still returns true, reporting
        // the snapped position once more.
        if (this.settled) {
            this.idle = true;
            return true;
        }
        this.frameMillis = AnimationUtils.currentAnimationTimeMillis();
        // frame time in seconds, capped at 16 ms; a zero step falls back to 16 ms
        float delta = 0.016f;
        // The first step sees lastFrameMillis still at 0, so the huge gap is capped to 0.016 s. A
        // 10 ms gap gives 0.010 s, and a repeated timestamp gives 0, which falls back to 0.016 s.
        float millis = ((float) (this.frameMillis - this.lastFrameMillis)) / 1000.0f;
        float clamped = Math.min(millis, 0.016f);
        if (clamped != 0.0f) {
            delta = clamped;
        }
        this.lastFrameMillis = this.frameMillis;
        if (this.mode == 2) {
            double spring = this.config.omegaSquared * (this.targetB - this.prevB);
            // Velocity decays by damping times dt, then gains stiffness times the remaining
            // distance times dt. That spring term is narrowed to float before it is added.
            this.velocity = (this.velocity * (1.0d - (this.config.damping * delta))) + ((float) (spring * delta));
            double offset = this.velocity * delta;
            // The new position is the previous one plus the updated velocity times dt, so velocity
            // is updated before position.
            this.posB = this.prevB + offset;
            if (crossesTarget(this.posB, this.startB, this.targetB)) {
                this.settled = true;
                this.posB = this.targetB;
            } else {
                // prevB advances only while unsettled, so the next frame integrates from this
                // position.
                this.prevB = this.posB;
            }
        } else {
            double spring2 = this.config.omegaSquared * (this.targetA - this.prevA);
            this.velocity = (this.velocity * (1.0d - (this.config.damping * delta))) + ((float) (spring2 * delta));
            double offset2 = this.velocity * delta;
            this.posA = this.prevA + offset2;
            if (crossesTarget(this.posA, this.startA, this.targetA)) {
                this.settled = true;
                this.posA = this.targetA;
            } else {
                this.prevA = this.posA;
            }
        }
        return true;
    }

    /**
     * With start 0 and target 100, a value of 100.5 counts as overshoot and 99.2 as within 1.0,
     * while 50 has not arrived. When start equals target, arrival is a sign difference between
     * lastDirection and the value.
     */
    public final boolean crossesTarget(double value, double oldVal, double newVal) {
        if (oldVal < newVal && value > newVal) {
            return true;
        }
        if (oldVal > newVal && value < newVal) {
            return true;
        }
        if (oldVal == newVal && Math.signum(this.lastDirection) != Math.signum(value)) {
            return true;
        }
        return Math.abs(value - newVal) < 1.0d;
    }
}
