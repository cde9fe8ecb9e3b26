/*
 * Shows the signed-in user's profile: the avatar, a greeting built from the name, and buttons to
 * edit details, log out or close. onCreate inflates the layout, binds the views, hides the avatar,
 * builds the image options and calls refreshProfile, which onNewIntent also calls. refreshProfile
 * reads the avatar and name from the account preferences and starts a three-stage entrance
 * animation. Logout goes through a confirmation dialog to the LoginControl, and LogoutCallBack
 * runs the after-logout steps and opens the main activity. Closing rotates the close icon before
 * finishing, and finish plays a slide-out transition.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class NewProfileActivity extends BaseActivity<LoginControl> {

  /**
   * The view injector assigns these by id, so they stay package-private.
   */
  ImageView closeIcon;
  CircleImageView profileImage;
  TextView accountNameText;
  LinearLayout topContent;
  Button editInfoButton;
  Button exitButton;
  LinearLayout bottomContent;
  RelativeLayout contentLayout;
  LinearLayout containerLayout;

  /**
   * initDisplayOptions runs before refreshProfile in onCreate, so the first avatar load already
   * uses these options.
   */
  private DisplayImageOptions displayOptions;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_profile);
    ButterKnife.inject(this);
    // The avatar starts GONE so that the entrance animation can reveal it with a scale-in once the
    // fade has finished.
    hideAvatar();
    initDisplayOptions();
    refreshProfile();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // When the existing instance is brought back, the avatar and name are reloaded and the
    // entrance animation plays again.
    refreshProfile();
  }

  /**
   * 隐藏头像
   */
  private void hideAvatar() {
    profileImage.setVisibility(View.GONE);
  }

  /**
   * 打开activity时的动画效果
   */
  private void playEntranceAnimation() {
    // Stage one is a 500 ms fade from 0 to 1 on the name and the bottom area. Both views share
    // this animation object, and fill-after keeps them opaque once it ends.
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    alphaAnimation.setDuration(500);
    alphaAnimation.setFillAfter(true);
    accountNameText.startAnimation(alphaAnimation);
    bottomContent.startAnimation(alphaAnimation);
    alphaAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        // Stage two scales the avatar from 0 to full size about its own centre (0.5, 0.5 relative
        // to itself), using a bounce interpolator over 500 ms.
        ScaleAnimation profileImageAnimation =
            new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        profileImageAnimation.setDuration(500);
        profileImageAnimation.setFillAfter(true);
        profileImageAnimation.setInterpolator(new BounceInterpolator());
        profileImage.setVisibility(View.VISIBLE);
        accountNameText.setVisibility(View.VISIBLE);
        profileImage.startAnimation(profileImageAnimation);
        profileImageAnimation.setAnimationListener(new ScaleAnimation.AnimationListener() {
          @Override public void onAnimationStart(Animation animation) {

          }

          @Override public void onAnimationEnd(Animation animation) {
            // Stage three rotates the close icon from 90 to 0 degrees over 300 ms, so the whole
            // entrance takes about 500 + 500 + 300 = 1300 ms. close runs the reverse rotation,
            // from 0 to 90 degrees.
            RotateAnimation rotateAnimation =
                new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new AccelerateInterpolator());
            closeIcon.startAnimation(rotateAnimation);
          }

          @Override public void onAnimationRepeat(Animation animation) {

          }
        });
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  /**
   * 初始化ImageLoader属性
   */
  private void initDisplayOptions() {
    // Applies a 200 ms fade-in and caches in memory and on disc. The default head drawable is
    // shown while loading, when the avatar URI is empty and when loading fails.
    displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200))
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .showImageOnLoading(R.drawable.default_user_head)
        .showImageForEmptyUri(R.drawable.default_user_head)
        .showImageOnFail(R.drawable.default_user_head)
        .build();
  }

  /**
   * 刷新用户信息
   */
  private void refreshProfile() {
    // 加载用户头像
    ImageLoader.getInstance()
        .displayImage(getSharePrefence(AccountSharePreference.class).user_avatar(), profileImage,
            displayOptions);
    // 加载用户姓名
    StringBuffer accountName =
        new StringBuffer(StringUtils.getUserNameFromAccountSharePreference(this));
    // The hello text is appended after the user's name, and the name comes from StringUtils
    // reading the account preferences.
    accountNameText.setText(accountName.append(getString(R.string.new_profile_account_hello)).toString());
    playEntranceAnimation();
  }

  /**
   * 去修改信息的activity
   */
  public void editInfo() {
    onEvent(NewProfileActivity.this, "click_personal_change_avatar");
    // Passes the current name, gender and avatar from the account preferences so that the edit
    // screen can show them.
    NavigateManager.gotoEditAccountInfoActivity(this,
        getSharePrefence(AccountSharePreference.class).user_name(),
        getSharePrefence(AccountSharePreference.class).user_gender(),
        getSharePrefence(AccountSharePreference.class).user_avatar());
  }

  /**
   * 弹出对话框，退出
   */
  public void exit() {
    // Reports the named click event first. Logout starts only from the dialog's confirm button,
    // through control.logout.
    onEvent(NewProfileActivity.this, "click_personal_log_out");
    TipDialog.onWarningDialog(NewProfileActivity.this
        , getString(R.string.new_profile_exit_dialog_title)
        , getString(R.string.new_profile_exit_dialog_tips)
        , getString(R.string.new_profile_exit_dialog_exit)
        , new TipDialog.SureListener() {
          @Override public void onClick(View v) {
            control.logout(NewProfileActivity.this);
          }
        });
  }

  /**
   * 关闭当前activity
   */
  public void close() {
    // Rotates the close icon from 0 to 90 degrees over 300 ms. The activity finishes only in
    // onAnimationEnd, so closing waits for the rotation to end.
    RotateAnimation rotateAnimation =
        new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(300);
    rotateAnimation.setFillAfter(true);
    rotateAnimation.setInterpolator(new AccelerateInterpolator());
    closeIcon.startAnimation(rotateAnimation);
    rotateAnimation.setAnimationListener(new RotateAnimation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        NewProfileActivity.this.finish();
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  /**
   * 退出登录后callback，跳转首页
   */
  public void LogoutCallBack() {
    // Shows the logout tip, then sets the avatar update flag to true in the account preferences.
    TipTool.onCreateTip(this, getString(R.string.new_prifile_exit));

    getSharePrefence(AccountSharePreference.class).updateAvatar(true);
    // 停掉IM服务
    Intent serviceIntent = ServiceUtil.createExplicitFromImplicitIntent(this,
        new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
    // The null check skips starting the disconnect service when no explicit intent could be built.
    // The IM login below runs either way.
    if (serviceIntent != null) {
      startService(serviceIntent);
    }
    // 登录IM
    IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount()
        , getSharePrefence(AccountSharePreference.class).IMCurrentPass());
    // finish is the overridden one below, so the slide-out transition plays here too.
    NavigateManager.startMainActivity(this);
    finish();
  }

  /**
   * Both close and LogoutCallBack end up here. overridePendingTransition has to come straight
   * after super.finish to replace the default exit transition.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.hold_long, R.anim.slide_bottom_out);
  }
}
