/*
 * Binds the rating screen's views onto the AgentValuationActivity fields and hooks the back icon's
 * click to backClick, while reset undoes the binding. inject looks up every view through the
 * ButterKnife finder by resource id under source and casts it to the field's widget type. reset
 * then sets each of those same eleven fields to null.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import com.dalmevio.rentcustomer.R;

/**
 * Class:AgentValuationActivity$$ViewInjector<br>
 * Description:AgentValuationActivity的细节实现<br>
 */
@SuppressWarnings("unchecked")
public class AgentValuationActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted description when an id is not found, so
   * the layout must contain all eleven ids. The quoted field names are only labels and differ from
   * the fields actually assigned.
   */
  public static void inject(final butterknife.ButterKnife.Finder finder,
      final com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity target, final Object source) {
    View view;
    target.commentEdit = (android.widget.EditText) finder.findRequiredView(source,
        R.id.et_agent_comment, "field 'mEtAgentComment'");
    target.countText =
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.attitudeBar = (android.widget.RatingBar) finder.findRequiredView(source,
        R.id.rb_comment_attitude, "field 'mRbCommentAttitude'");
    target.experienceBar = (android.widget.RatingBar) finder.findRequiredView(source,
        R.id.rb_comment_experience, "field 'mRbCommentExperience'");
    target.trustBar = (android.widget.RatingBar) finder.findRequiredView(source,
        R.id.rb_comment_trust, "field 'mRbCommentTrust'");
    target.attitudeText = (android.widget.TextView) finder.findRequiredView(source,
        R.id.tv_comment_text_attitude, "field 'mTvCommentTextAttitude'");
    target.experienceText = (android.widget.TextView) finder.findRequiredView(source,
        R.id.tv_comment_text_experience, "field 'mTvCommentTextExperience'");
    target.trustText = (android.widget.TextView) finder.findRequiredView(source,
        R.id.tv_comment_text_trust, "field 'mTvCommentTextTrust'");
    // The back icon is the one view kept in the local variable, because it both fills a field and
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backClick'");
    target.backIcon = (android.widget.ImageView) view;
    // Each tap calls the activity's backClick, which goes through back and its unsaved-changes
    // check.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {target.backClick();}
    });
    target.submitButton = (com.dalmevio.rentcustomer.widget.ProgressBarButton) finder
        .findRequiredView(source, R.id.prograssbar_btn, "field 'mPrograssbarBtn'");
    target.titleText =
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Clears every field inject set, so the activity keeps no view references after this runs.
   */
  public static void reset(
      com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity target) {
    target.commentEdit = null;
    target.countText = null;
    target.attitudeBar = null;
    target.experienceBar = null;
    target.trustBar = null;
    target.attitudeText = null;
    target.experienceText = null;
    target.trustText = null;
    target.backIcon = null;
    target.submitButton = null;
    target.titleText = null;
  }
}
