/*
 * Static helpers that start animations on a View using two mechanisms. NineOldAndroids property
 * animators actually change translation, alpha and rotation; classic view animations only change
 * how the view is drawn and leave its layout position untouched. Several helpers set visibility
 * from listeners at animation start or end, so the final visibility depends on when those
 * callbacks fire rather than on the call itself. Most helpers start their animation immediately
 * and return without keeping a reference to it.
 */
package com.dalmevio.rentcustomer.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class AnimationUtil {

    /**
     * Runs property animators together: type 0 moves along X, 1 along Y and 2 along both, each
     * combined with an alpha fade; any other type leaves the set empty, though the listener, delay
     * and start still run. Translation values are pixel offsets from the layout position, and
     * setDuration gives every child the same duration. The start listener makes the view VISIBLE
     * when the animation begins after the delay; nothing changes visibility at the end.
     */
    public static void animateF(final View view, final int duration, float from_alpha, float to_alpha, final float from_x, final float to_x, float from_y, final float to_y, int type, long delay) {
        AnimatorSet set;
        set = new AnimatorSet();
        if (type == 0) {
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationX", from_x, to_x), ObjectAnimator.ofFloat(view, "alpha", from_alpha, to_alpha));
        }

        if (type == 1) {
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", from_y, to_y), ObjectAnimator.ofFloat(view, "alpha", from_alpha, to_alpha));
        }

        if (type == 2) {
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationX", from_x, to_x), ObjectAnimator.ofFloat(view, "translationY", from_y, to_y), ObjectAnimator.ofFloat(view, "alpha", from_alpha, to_alpha));
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {


            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.setStartDelay(delay);
        set.setDuration(duration).start();
    }

    public static void FlipAnimate(View from_view, View to_view) {

    }

    /**
     * 旋转一周
     *
     * @param view
     */
    public static void RotateLoading(View view) {
        // rotation sets an absolute target of 360 degrees, so a second call on a view already at
        // 360 does not turn it again; ViewPropertyAnimator starts on its own without a start()
        // call.
        ViewPropertyAnimator.animate(view).rotation(360).setDuration(2000);

    }

    public static void Rotate(View view, long rotation, long duration, long delay) {
        // The long rotation is an absolute angle in degrees, widened to float; the delay in
        // milliseconds comes before the turn.
        ViewPropertyAnimator.animate(view).rotation(rotation).setDuration(duration).setStartDelay(delay);
    }

    /**
     * 旋转10周
     */
    public static void RotateLoadingAlways(View view) {
        // 3600 degrees over 20000 ms with a linear interpolator gives a steady 180 degrees per
        // second for ten turns; being an absolute target, it stops once reached.
        ViewPropertyAnimator.animate(view).rotation(3600).setDuration(20000).setInterpolator(new LinearInterpolator());
    }

    /**
     * Moves the view by fractions of its own size, so to_y 1.0 shifts it down by its full height;
     * without fillAfter it snaps back when done, and visibility is not changed.
     */
    public static void AnimateGone(View view, int duration, float from_x, float to_x, float from_y, float to_y, int type) {

        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from_x,
                Animation.RELATIVE_TO_SELF, to_x,
                Animation.RELATIVE_TO_SELF, from_y,
                Animation.RELATIVE_TO_SELF, to_y);
        translateAnimation.setDuration(duration);

        set.addAnimation(translateAnimation);
        view.startAnimation(set);
    }

    /**
     * Same translation as AnimateGone, relative to the view's own width and height; visibility is
     * left to the caller.
     */
    public static void AnimateVisiable(View view, int duration, float from_x, float to_x, float from_y, float to_y, int type) {

        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from_x,
                Animation.RELATIVE_TO_SELF, to_x,
                Animation.RELATIVE_TO_SELF, from_y,
                Animation.RELATIVE_TO_SELF, to_y);
        translateAnimation.setDuration(duration);

        set.addAnimation(translateAnimation);
        view.startAnimation(set);
    }


    /**
     * 自下而上的动画
     *
     * @param view
     * @param duration
     * @param from_x
     * @param to_x
     * @param from_y
     * @param to_y
     * @param type
     */
    public static void AnimateVisiableUp(View view, int duration, float from_x, float to_x, float from_y, float to_y, int type) {


        // X offsets are fractions of the view's width but Y offsets are fractions of the parent's
        // height, so from_y 1.0 to to_y 0 slides the view up from one parent height below its
        // position.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from_x,
                Animation.RELATIVE_TO_SELF, to_x,
                Animation.RELATIVE_TO_PARENT, from_y,
                Animation.RELATIVE_TO_PARENT, to_y);
        translateAnimation.setDuration(duration);

        set.addAnimation(translateAnimation);
        view.startAnimation(set);

    }

    /**
     * 首页Loading动画
     *
     * @param view
     */
    public static void welcomeLoading(View view) {
        // Type 1 with alpha held at 1: the view slides from 200 px below its layout position up
        // into place over 1500 ms, with no delay.
        animateF(view, 1500, 1.0f, 1.0f, 0, 0, 200.0f, 0, 1, 0);
    }

    /**
     * 透明度动画
     *
     * @param view
     * @param duration
     * @param from
     * @param to
     */
    public static void alphaAnimate(final View view, final int duration, float from, final float to) {
        AnimatorSet set;
        set = new AnimatorSet();
        // A single alpha animator; the set carries the duration and the listener.
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", from, to));
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // End visibility follows the target alpha: 0 hides with GONE, anything above 0
                // keeps VISIBLE, and a negative target leaves visibility as it was.
                if (to == 0.0f) {
                    view.setVisibility(View.GONE);
                }

                if (to > 0.0f) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {


            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.setDuration(duration).start();
    }

    /**
     * 从左往右滑入
     *
     * @param view
     * @param duration
     * @param fadeIn
     */
    public static void leftFadeInOrOut(final View view, int duration, boolean fadeIn) {
        AnimationSet animationSet = new AnimationSet(true);
        // Fade-in slides from one parent width to the left into place while alpha goes from 0 to
        // 1; fade-out does the reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, fadeIn ? -1 : 0,
                TranslateAnimation.RELATIVE_TO_PARENT, fadeIn ? 0 : -1,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fadeIn ? 0f : 1f, fadeIn ? 1f : 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);
        // Only the fade-out keeps its end state, leaving the view drawn off-screen and
        // transparent; its visibility property is unchanged, so it still takes layout space.
        animationSet.setFillAfter(!fadeIn);
        view.startAnimation(animationSet);

    }

    public static void rightFadeInOrOut(final View view, final int duration, final boolean fadeIn) {
        AnimationSet animationSet = new AnimationSet(true);
        // Mirror of leftFadeInOrOut, entering from one parent width to the right.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, fadeIn ? 1 : 0,
                TranslateAnimation.RELATIVE_TO_PARENT, fadeIn ? 0 : 1,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fadeIn ? 0f : 1f, fadeIn ? 1f : 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);
        animationSet.setFillAfter(!fadeIn);
        view.startAnimation(animationSet);

    }

    public static void bottomFadeInOrOut(final View view, int duration, boolean fadeIn) {
        AnimationSet animationSet = new AnimationSet(true);

        // Only alpha is animated here; no translation is added.
        AlphaAnimation alphaAnimation = new AlphaAnimation(fadeIn ? 0f : 1f, fadeIn ? 1f : 0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(duration);
        animationSet.setFillAfter(!fadeIn);
        view.startAnimation(animationSet);
    }

    public static void AnimateViewVisible(final View view, final int duration, float from_x, float to_x, float from_y, float to_y, int type, long delay) {
        // The view is made VISIBLE immediately after the animator starts, before any start delay
        // has passed.
        animateF(view, duration, 0, 1, from_x, to_x, from_y, to_y, type, delay);
        view.setVisibility(View.VISIBLE);
    }

    public static void AnimateViewGone(final View view, final int duration, float from_x, float to_x, float from_y, float to_y, int type, long delay) {

        // GONE is set right after the animator is started; when the animation actually begins, the
        // start listener in animateF sets VISIBLE again, and nothing hides the view at the end.
        animateF(view, duration, 1, 0, from_x, to_x, from_y, to_y, type, delay);
        view.setVisibility(View.GONE);
    }

    public static void scaleAnimate(View view, int duration) {
        // Grows from nothing to full size in both directions around the horizontal centre of the
        // top edge, so the view unfolds downward.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(duration);
        view.startAnimation(scaleAnimation);
    }

    public static void animateScaleAlpha(final View view, int duration, float from_x, float to_x, final float from_y, final float to_y) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(from_x, to_x, from_y, to_y,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation;
        // from_y picks the fade direction: below 0.5 fades in, otherwise fades out. Example:
        // from_y 0, to_y 1 fades in and ends VISIBLE; from_y 1, to_y 0 fades out and ends GONE.
        if (from_y < 0.5f) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(duration);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both branches make the view VISIBLE, so a fade-out is seen as well.
                if (from_y < 0.5f) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A to_y above 0.5 counts as opening; 0.5 or less hides the view with GONE.
                if (to_y > 0.5f) { // in
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    public static void animateScaleAlphaMenu(final View view, int duration, float from_x, float to_x, final float from_y, final float to_y) {
        // Pivots on the view's centre and always fades in, whatever the scale direction; the
        // listener only shows the view at start and leaves the end state as it is.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from_x, to_x, from_y, to_y,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation;

        alphaAnimation = new AlphaAnimation(0f, 1f);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(duration);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
