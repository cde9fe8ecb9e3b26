/*
 * Animates five icons out from the right edge of a frame. Each icon slides left in turn, and the
 * icons already out shift one spacing further. Once the last icon has settled, all five bounce
 * back toward the right. Icon width and spacing are measured after the first layout pass, and
 * showWithAnim does nothing until then. bonusViews holds the icons in slide order, and
 * savedTranslations carries each icon's final offset from the slide phase to the bounce phase.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ColorBonusView extends FrameLayout {
  private int offset = 0;
  /**
   * Gap between icons, set to iconWidth / 1.5 after layout; it stays -1 until then.
   */
  private float spacing = -1;
  /**
   * Measured width of the first icon; -1 means not measured yet, which blocks showWithAnim.
   */
  private int iconWidth = -1;
  private long firstDuration = 220;
  private long slideDuration = 200;
  private long bounceDuration = 110;
  private List<View> bonusViews = new ArrayList<>();
  /**
   * One slot per icon, so its length must be at least bonusViews.size() or the writes in
   * showWithAnim overflow.
   */
  private float[] savedTranslations = new float[5];

  public ColorBonusView(Context context) {
    this(context, null);
  }

  public ColorBonusView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ColorBonusView(Context context, AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    final ImageView icon1 = createIcon(R.drawable.notification_icon1);
    final ImageView icon2 = createIcon(R.drawable.notification_icon2);
    final ImageView icon3 = createIcon(R.drawable.notification_icon3);
    final ImageView icon4 = createIcon(R.drawable.notification_icon4);
    final ImageView icon5 = createIcon(R.drawable.notification_icon5);

    addView(icon1);
    addView(icon2);
    addView(icon3);
    addView(icon4);
    addView(icon5);

    addViews(icon1, icon2, icon3, icon4, icon5);
    // Posting defers the read until after layout, when getWidth returns the real width; for a
    // width of 60 the spacing becomes 40.
    icon1.post(new Runnable() {
      @Override
      public void run() {
        iconWidth = icon1.getWidth();
        spacing = (float) (iconWidth / 1.5);
      }
    });
  }

  public void showWithAnim() {
    if (iconWidth < 0) return;
    if (isShowing()) return;

    int size = bonusViews.size();
    for (int i = 0; i < size; i++) {
      final View view = bonusViews.get(i);
      // Example with five icons, width 60, spacing 40 and offset 0: distances are 300, 240, 220,
      // 200 and 180 for icons 0 to 4, so later icons stop further right.
      final float distance = i == 0
          ? offset + (size - i) * iconWidth
          : offset + (size - i) * iconWidth + (i - 1) * spacing;
      final int index = i;
      ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0, -distance);
      // Icon i starts i * 220 ms after the call, so the icons come out one after another.
      anim.setStartDelay(i * firstDuration);
      anim.setDuration(firstDuration);
      anim.setInterpolator(new AccelerateDecelerateInterpolator());
      anim.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // After icon index lands, icons 0 to index each slide one spacing further, from a start
          // that grows by iconWidth for each position behind it.
          if (index > 0) {
            List<View> views = collectViewsUpTo(index);
            for (int j = 0, len = views.size(); j < len; j++) {
              // Only the last icon's landing records final offsets; for index 4 and distance 180,
              // icon 0 ends at 180 + 4*60 + 40 = 460.
              if (view.equals(bonusViews.get(bonusViews.size() - 1))) {
                savedTranslations[j] = distance + (len - j - 1) * iconWidth + spacing;
              }
              animateSlide(views.get(j), distance + (len - j - 1) * iconWidth, spacing, index);
            }
          }
        }
      });
      anim.start();
    }
  }

  /**
   * Returns icons 0 to index inclusive, in order; an index past the end returns all of them.
   */
  private List<View> collectViewsUpTo(int index) {
    List<View> views = new ArrayList<>();
    for (int j = 0; j < bonusViews.size(); j++) {
      if (j <= index) {
        views.add(bonusViews.get(j));
      }
    }
    return views;
  }

  /**
   * True once the first icon has become visible, which happens when its slide starts; from then on
   * showWithAnim returns at once.
   */
  private boolean isShowing() {
    return !bonusViews.isEmpty()
        && bonusViews.get(0) != null
        && bonusViews.get(0).getVisibility() == View.VISIBLE;
  }

  private void animateSlide(final View view, final float distance, final float spacing, final int index) {
    ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", -distance, -(distance + spacing));
    anim.setDuration(slideDuration);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Only the slide that the last icon triggers for itself starts the bounce, so the bounce
        // runs once, after the final step.
        if (view.equals(bonusViews.get(bonusViews.size() - 1))
            && index == bonusViews.size() - 1) {
          for (int j = 0; j < bonusViews.size(); j++) {
            // Icon j moves back right by spacing * (j + 1); with saved offset 220 and spacing 40,
            // icon 4 goes from -220 to -20.
            float dist = ColorBonusView.this.spacing * (j + 1);
            ObjectAnimator anim = ObjectAnimator.ofFloat(bonusViews.get(j), "translationX",
                -savedTranslations[j], -(savedTranslations[j] - dist));
            anim.setDuration(bounceDuration);
            anim.setInterpolator(new OvershootInterpolator());
            anim.start();
          }
        }
      }
    });
    anim.start();
  }

  private void addViews(View... views) {
    for (View view : views) {
      bonusViews.add(view);
    }
  }

  private ImageView createIcon(int id) {
    ImageView imageView = new ImageView(getContext());
    LayoutParams layoutParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // END gravity stacks all icons at the right edge, so they share one starting spot before
    // translation moves them.
    layoutParams.gravity = Gravity.END;
    imageView.setLayoutParams(layoutParams);

    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
    imageView.setImageBitmap(bitmap);
    // Icons stay invisible until their own slide animation starts.
    imageView.setVisibility(View.INVISIBLE);

    return imageView;
  }
}
