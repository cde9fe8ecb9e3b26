/*
 * Hides a view once its animation ends. The listener is attached to a nineoldandroids Animator and
 * sets the held view to GONE in onAnimationEnd. The start, cancel and repeat callbacks do nothing.
 */
package com.dalmevio.rentcustomer.ui.listener;

import android.view.View;

import com.nineoldandroids.animation.Animator;

public class SlideOutDownAnimatorListener implements Animator.AnimatorListener {
    View view;

    public SlideOutDownAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
