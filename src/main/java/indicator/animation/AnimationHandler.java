/*
 * Drives the page-indicator animation named by IndicatorConfig. update() reads the animation type
 * and, on first use, creates the animation for that type inside AnimationStore. Each new animation
 * is built with the store's listener and is reused on later calls. It then refreshes the
 * animation's values and duration from the config. Finally it either starts it or, when
 * interactive is true, seeks it to progress. Callers set interactive and progress before calling
 * update(), and the animation last used is left in animator.
 */
package indicator.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import listeners.ValueListener;

import animations.AnimationType;
import animations.BaseAnimation;
import animations.DropAnimation;
import animations.DropProperty;
import animations.FillAnimation;
import animations.ScaleAnimation;
import animations.ScaleDownAnimation;
import animations.ThinWormAnimation;
import animations.TypedAnimation;
import animations.WormAnimation;

import options.IndicatorConfig;
import options.Orientation;

import coordinates.CoordinateUtils;

public final class AnimationHandler {

    /**
     * Every value update() reads comes from here: colours, radius, stroke, padding, orientation,
     * positions, scale factor and duration.
     */
    public final IndicatorConfig attrs;
    /**
     * Per-type cache of animation objects, each created once and then reused by later updates.
     */
    public final AnimationStore animators;
    /**
     * Gets values directly only for NONE; the same object is passed to the store when it is
     * created.
     */
    public final ValueListener view;

    /**
     * Animation used by the latest update(). NONE and unmatched types leave the previous value in
     * place, and it is null before the first animated update.
     */
    public BaseAnimation animator;
    /**
     * When true, update() seeks each animation to progress instead of starting playback.
     */
    public boolean interactive;
    /**
     * Seek fraction used only in interactive mode; DROP multiplies it by the animation's duration
     * to get a play time.
     */
    public float progress;

    /**
     * The store and the NONE path share the same listener.
     */
    public AnimationHandler(IndicatorConfig attributeController, ValueListener v) {
        animators = new AnimationStore(v);
        view = v;
        this.attrs = attributeController;
    }

    /**
     * Each case reads only the config fields its animation needs. A type without a case reaches
     * default and does nothing.
     */
    public final void update() {
        IndicatorConfig attributeController = attrs;
        AnimationType animationType = attributeController.getAnimationType();

        switch (animationType) {

            case NONE: {
                // NONE creates no animation object; the view receives null, and animator is left
                // unchanged.
                view.onValueUpdated(null);
                break;
            }

            case COLOR: {
                int unselectedColor = attributeController.unselectedColor;
                int selectedColor = attributeController.selectedColor;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                // COLOR, SLIDE and SWAP each get a separate TypedAnimation, built with 0, 1 and 2
                // respectively.
                if (store.colorAnimation == null) {
                    store.colorAnimation = new TypedAnimation(store.listener, 0);
                }
                TypedAnimation animator = (TypedAnimation) store.colorAnimation;
                // Holders are rebuilt only when anim already exists and hasChanges reports
                // different colours. Repeated updates with the same colours keep the existing
                // holders.
                if (animator.anim != null && animator.hasChanges(selectedColor, unselectedColor)) {
                    animator.startValue = selectedColor;
                    animator.endValue = unselectedColor;
                    // The holders from createColorHolder(false) and (true) are both set on the one
                    // ValueAnimator, so a single run drives both.
                    PropertyValuesHolder holder = animator.createColorHolder(false);
                    PropertyValuesHolder reverseHolder = animator.createColorHolder(true);
                    ((ValueAnimator) animator.anim).setValues(holder, reverseHolder);
                }
                // Duration is applied on every update, even when the values did not change.
                animator.setDuration(duration);

                // Interactive mode positions the animation at progress without starting it;
                // otherwise it plays from its start.
                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case SCALE: {
                int unselectedColor = attributeController.unselectedColor;
                int selectedColor = attributeController.selectedColor;
                int radius = attributeController.radius;
                float scaleFactor = attributeController.scaleFactor;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.scaleAnimation == null) {
                    store.scaleAnimation = new ScaleAnimation(store.listener);
                }
                ScaleAnimation animator = (ScaleAnimation) store.scaleAnimation;
                // Unlike COLOR and FILL, there is no change check here; the values are always
                // handed to withValues.
                animator.withValues(selectedColor, unselectedColor, radius, scaleFactor);
                animator.setDuration(duration);

                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case WORM: {
                boolean interactiveAnimation = attributeController.interactiveAnimation;
                // With interactiveAnimation set, the motion runs from the selected position to the
                // selecting one. Otherwise it runs from the last selected position to the selected
                // one.
                int startPosition = interactiveAnimation ? attributeController.selectedPosition : attributeController.lastSelectedPosition;
                int endPosition = interactiveAnimation ? attributeController.selectingPosition : attributeController.selectedPosition;
                // CoordinateUtils turns both positions into coordinates, and the worm travels
                // between x1 and x2.
                int x1 = CoordinateUtils.getCoordinate(attributeController, startPosition);
                int x2 = CoordinateUtils.getCoordinate(attributeController, endPosition);
                // True only when the end position is higher; equal positions give false.
                boolean isRightSide = endPosition > startPosition;
                int radius = attributeController.radius;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.wormAnimation == null) {
                    store.wormAnimation = new WormAnimation(store.listener);
                }
                // The result of the withValues and withDuration chain is what gets seeked or
                // started and stored in animator.
                WormAnimation animator = ((WormAnimation) store.wormAnimation).withValues(x1, x2, radius, isRightSide).withDuration(duration);

                if (interactive) {
                    // Worm seeks through its own setWormProgress, not setProgress.
                    animator.setWormProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case FILL: {
                int unselectedColor = attributeController.unselectedColor;
                int selectedColor = attributeController.selectedColor;
                int radius = attributeController.radius;
                int stroke = attributeController.stroke;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.fillAnimation == null) {
                    store.fillAnimation = new FillAnimation(store.listener);
                }
                FillAnimation animator = (FillAnimation) store.fillAnimation;
                // FILL compares its four stored values directly instead of using hasChanges. A
                // difference in any one of them rebuilds all six holders.
                if (animator.anim != null && (animator.startValue != selectedColor || animator.endValue != unselectedColor
                        || animator.radius != radius || animator.stroke != stroke)) {
                    animator.startValue = selectedColor;
                    animator.endValue = unselectedColor;
                    animator.radius = radius;
                    animator.stroke = stroke;
                    // Colour, radius and stroke each get a holder from false and one from true,
                    // and all six are set together on the single ValueAnimator.
                    PropertyValuesHolder colorHolder = animator.createColorHolder(false);
                    PropertyValuesHolder reverseColorHolder = animator.createColorHolder(true);
                    PropertyValuesHolder radiusHolder = animator.createRadiusHolder(false);
                    PropertyValuesHolder reverseRadiusHolder = animator.createRadiusHolder(true);
                    PropertyValuesHolder strokeHolder = animator.createStrokeHolder(false);
                    PropertyValuesHolder reverseStrokeHolder = animator.createStrokeHolder(true);
                    ((ValueAnimator) animator.anim).setValues(colorHolder, reverseColorHolder, radiusHolder,
                            reverseRadiusHolder, strokeHolder, reverseStrokeHolder);
                }
                animator.setDuration(duration);

                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case SLIDE: {
                boolean interactiveAnimation = attributeController.interactiveAnimation;
                int startPosition = interactiveAnimation ? attributeController.selectedPosition : attributeController.lastSelectedPosition;
                int endPosition = interactiveAnimation ? attributeController.selectingPosition : attributeController.selectedPosition;
                int x1 = CoordinateUtils.getCoordinate(attributeController, startPosition);
                int x2 = CoordinateUtils.getCoordinate(attributeController, endPosition);
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.slideAnimation == null) {
                    store.slideAnimation = new TypedAnimation(store.listener, 1);
                }
                TypedAnimation animator = (TypedAnimation) store.slideAnimation;
                if (animator.anim != null && animator.hasChanges(x1, x2)) {
                    animator.startValue = x1;
                    animator.endValue = x2;
                    // SLIDE needs one integer holder from x1 to x2; IntEvaluator keeps the
                    // in-between values whole numbers.
                    PropertyValuesHolder holder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", x1, x2);
                    holder.setEvaluator(new IntEvaluator());
                    ((ValueAnimator) animator.anim).setValues(holder);
                }
                animator.setDuration(duration);

                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }


            case THIN_WORM: {
                boolean interactiveAnimation = attributeController.interactiveAnimation;
                int startPosition = interactiveAnimation ? attributeController.selectedPosition : attributeController.lastSelectedPosition;
                int endPosition = interactiveAnimation ? attributeController.selectingPosition : attributeController.selectedPosition;
                int x1 = CoordinateUtils.getCoordinate(attributeController, startPosition);
                int x2 = CoordinateUtils.getCoordinate(attributeController, endPosition);
                boolean isRightSide = endPosition > startPosition;
                int radius = attributeController.radius;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.thinWormAnimation == null) {
                    store.thinWormAnimation = new ThinWormAnimation(store.listener);
                }
                ThinWormAnimation animator = (ThinWormAnimation) store.thinWormAnimation;
                // Same inputs as WORM, but set without chaining, and seeked through
                // setThinWormProgress.
                animator.withValues(x1, x2, radius, isRightSide);
                animator.setDuration(duration);

                if (interactive) {
                    animator.setThinWormProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case DROP: {
                boolean interactiveAnimation = attributeController.interactiveAnimation;
                int startPosition = interactiveAnimation ? attributeController.selectedPosition : attributeController.lastSelectedPosition;
                int endPosition = interactiveAnimation ? attributeController.selectingPosition : attributeController.selectedPosition;
                int x1 = CoordinateUtils.getCoordinate(attributeController, startPosition);
                int x2 = CoordinateUtils.getCoordinate(attributeController, endPosition);

                // The base offset is paddingTop for a horizontal indicator and paddingLeft for any
                // other orientation.
                int heightValue = attributeController.paddingTop;
                int paddingLeft = attributeController.paddingLeft;
                if (attributeController.getOrientation() != Orientation.HORIZONTAL) {
                    heightValue = paddingLeft;
                }
                int radius = attributeController.radius;
                // Example: radius 6 and base 10 give fromHeight 28 and toHeight 16, so the height
                // moves by two radii.
                int fromHeight = radius * 3 + heightValue;
                int toHeight = heightValue + radius;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.dropAnimation == null) {
                    store.dropAnimation = new DropAnimation(store.listener);
                }
                DropAnimation animator = (DropAnimation) store.dropAnimation;
                // Duration is set before the rebuild check, because the rebuild sizes its children
                // from animator.duration.
                animator.setDuration(duration);

                // A new AnimatorSet is built only when a coordinate, a height or the radius
                // differs from the stored value; a change of duration alone does not rebuild it.
                if (animator.widthStart != x1 || animator.widthEnd != x2 || animator.heightStart != fromHeight
                        || animator.heightEnd != toHeight || animator.radius != radius) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.anim = set;
                    animator.widthStart = x1;
                    animator.widthEnd = x2;
                    animator.heightStart = fromHeight;
                    animator.heightEnd = toHeight;
                    animator.radius = radius;
                    // Truncated toward zero: radius 6 gives 4, and radius 5 gives 3 (from 3.33).
                    int scaledRadius = (int) (radius / 1.5);
                    long fullDuration = animator.duration;
                    // Width runs for the full duration, while height and radius each take half on
                    // the way out and half on the way back. A duration of 300 gives 150, and 301
                    // also gives 150 because of integer division.
                    long halfDuration = fullDuration / 2L;
                    ValueAnimator widthAnimator = animator.createAnimator(x1, x2, fullDuration, DropProperty.Width);
                    DropProperty height = DropProperty.Height;
                    ValueAnimator heightForward = animator.createAnimator(fromHeight, toHeight, halfDuration, height);
                    DropProperty radiusProperty = DropProperty.Radius;
                    ValueAnimator radiusForward = animator.createAnimator(radius, scaledRadius, halfDuration, radiusProperty);
                    ValueAnimator heightBackward = animator.createAnimator(toHeight, fromHeight, halfDuration, height);
                    // heightForward plays with radiusForward and the width animator; both backward
                    // animators are placed after heightForward, so they fill the second half.
                    ValueAnimator radiusBackward = animator.createAnimator(scaledRadius, radius, halfDuration, radiusProperty);
                    ((AnimatorSet) animator.anim).play(heightForward).with(radiusForward).with(widthAnimator)
                            .before(heightBackward).before(radiusBackward);
                }

                if (interactive) {
                    Animator animatorSet = animator.anim;
                    if (animatorSet != null) {
                        // Seek every child to the play time for the progress; children after the
                        // full-length one are offset by their own duration
                        long playTime = (long) (this.progress * animator.duration);
                        // Example: duration 300 and progress 0.6 give a playTime of 180. A
                        // 150-long child seen before the switch is clamped to 150, and one seen
                        // after the switch is seeked to 180 - 150 = 30.
                        boolean isReverse = false;
                        for (Animator child : ((AnimatorSet) animatorSet).getChildAnimations()) {
                            ValueAnimator childAnimator = (ValueAnimator) child;
                            long childDuration = childAnimator.getDuration();
                            long currentPlayTime;
                            if (isReverse) {
                                currentPlayTime = playTime - childDuration;
                            } else {
                                currentPlayTime = playTime;
                            }
                            // A negative time means this child has not begun at this progress, so
                            // it is left where it is.
                            if (currentPlayTime < 0L) {
                                continue;
                            }
                            // The time is clamped so a finished child rests at its end value.
                            if (currentPlayTime >= childDuration) {
                                currentPlayTime = childDuration;
                            }
                            // Children with no values set are not seeked.
                            if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                childAnimator.setCurrentPlayTime(currentPlayTime);
                            }
                            // The switch comes after the current child is seeked, so the
                            // full-length child itself uses the unshifted time.
                            if (!isReverse && childDuration >= animator.duration) {
                                isReverse = true;
                            }
                        }
                    }
                } else {
                    // Outside interactive mode the whole set plays from its start.
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case SWAP: {
                boolean interactiveAnimation = attributeController.interactiveAnimation;
                int startPosition = interactiveAnimation ? attributeController.selectedPosition : attributeController.lastSelectedPosition;
                int endPosition = interactiveAnimation ? attributeController.selectingPosition : attributeController.selectedPosition;
                int x1 = CoordinateUtils.getCoordinate(attributeController, startPosition);
                int x2 = CoordinateUtils.getCoordinate(attributeController, endPosition);
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.swapAnimation == null) {
                    store.swapAnimation = new TypedAnimation(store.listener, 2);
                }
                TypedAnimation animator = (TypedAnimation) store.swapAnimation;
                if (animator.anim != null && animator.hasChanges(x1, x2)) {
                    animator.startValue = x1;
                    animator.endValue = x2;
                    // Two holders run in opposite directions: ANIMATION_COORDINATE goes from x1 to
                    // x2, and ANIMATION_COORDINATE_REVERSE goes from x2 to x1. For x1 20 and x2
                    // 60, both are at 40 halfway through.
                    PropertyValuesHolder holder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", x1, x2);
                    holder.setEvaluator(new IntEvaluator());
                    PropertyValuesHolder reverseHolder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", x2,
                            x1);
                    reverseHolder.setEvaluator(new IntEvaluator());
                    ((ValueAnimator) animator.anim).setValues(holder, reverseHolder);
                }
                animator.setDuration(duration);

                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            case SCALE_DOWN: {
                int unselectedColor = attributeController.unselectedColor;
                int selectedColor = attributeController.selectedColor;
                int radius = attributeController.radius;
                float scaleFactor = attributeController.scaleFactor;
                long duration = attributeController.animationDuration;

                AnimationStore store = animators;
                if (store.scaleDownAnimation == null) {
                    store.scaleDownAnimation = new ScaleDownAnimation(store.listener);
                }
                ScaleDownAnimation animator = (ScaleDownAnimation) store.scaleDownAnimation;
                // Same inputs and flow as SCALE, with the values always passed to withValues.
                animator.withValues(selectedColor, unselectedColor, radius, scaleFactor);
                animator.setDuration(duration);

                if (interactive) {
                    animator.setProgress(progress);
                } else {
                    animator.start();
                }
                this.animator = animator;
                break;
            }

            // Any type without a case does nothing, leaving animator and the view untouched.
            default:
                break;
        }
    }
}
