/*
 * Binds SetActivity's five settings rows and wires the back icon to closeOperation; reset clears
 * the five row references. The back icon is looked up only to attach its listener and is not
 * stored on the activity. Every lookup is required, so a layout missing any of these ids fails
 * during injection with the given field or method name.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SetActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SetActivity target, Object source) {
        target.noDisturbText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_no_disturb, "field 'mTvNoDisturb'");
        target.evaluateText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'");
        target.shareAppText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_share_app, "field 'mTvShareApp'");
        target.feedbackText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
        target.aboutText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'closeOperation'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.closeOperation();
                    }
                });
    }

    /**
     * Only the stored row fields are cleared; the back icon keeps its click listener.
     */
    public static void reset(SetActivity target) {
        target.noDisturbText = null;
        target.evaluateText = null;
        target.shareAppText = null;
        target.feedbackText = null;
        target.aboutText = null;
    }
}
