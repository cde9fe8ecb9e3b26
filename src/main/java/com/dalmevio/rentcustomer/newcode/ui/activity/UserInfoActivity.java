/*
 * Shows the signed-in user's profile and lets each field be edited, acting as the view for a
 * UserInfoPresenter. Loading starts through the presenter, which answers with `showUserInfo`; that
 * method caches the entity in `mUserEntity` and fills the labels and the calendar defaults. Edits
 * happen in other activities or in the two dialogs, and the presenter reports each result through
 * a `showChanged` method that updates both the label and the cached entity. `goToUpdateJob`,
 * `goToUpdateSex` and the `showChanged` methods dereference `mUserEntity`, so they need
 * `showUserInfo` to have run first.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.AbsImagePickActivity;
import com.dalmevio.rentcustomer.newcode.component.imageloader.ImageLoaderUtil;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.presenter.UserInfoPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.UserInfoContract;
import com.dalmevio.rentcustomer.newcode.ui.view.CalendarDialog;
import com.dalmevio.rentcustomer.newcode.ui.view.SimpleDialog;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.widget.CircleImageView;

import java.util.Calendar;
import java.util.Date;

/**
 * Image picking comes from the generic base, which is typed by this screen's presenter.
 */
public class UserInfoActivity extends AbsImagePickActivity<UserInfoPresenter> implements UserInfoContract.View {
    // Views and click handlers are bound by UserInfoActivity$$ViewInjector
    CircleImageView mIvAvatar;
    TextView mTvName;
    TextView mTvSex;
    TextView mTvPhone;
    TextView mTvEmail;
    TextView mTvJob;
    TextView mTvBirthDay;


    /**
     * Its default year, month and day come from the stored birthday in `showUserInfo`, so they
     * stay unset when no birthday exists.
     */
    private CalendarDialog mCalendarDialog;
    private SimpleDialog mSimpleDialog;
    /**
     * Null until `showUserInfo` runs, and kept in step with each `showChanged` update so the
     * choose screens receive current values.
     */
    private UserEntity mUserEntity;

    @Override
    protected void initVariable() {
        mCalendarDialog = new CalendarDialog(this);
        // The picked date goes straight to the presenter; the label only changes once
        // `showChangedBirthday` is called back.
        mCalendarDialog.setOnTimerCallback(new CalendarDialog.OnTimerCallback() {
            @Override
            public void onTimerCallback(int year, int month, int day) {
                mPresenter.changeBirthday(year, month, day);
            }
        });

        mSimpleDialog = new SimpleDialog(this);
        // Items come from the `upload_image` array, and the listener below relies on its order:
        // index 0 takes a photo, index 1 selects an existing one.
        mSimpleDialog.setData(getResources().getStringArray(R.array.upload_image));
        mSimpleDialog.setOnItemClickListener(new SimpleDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mPresenter.doTakeAvatarPhoto();
                } else if (position == 1) {
                    mPresenter.doSelectAvatarPhoto();
                }
                // The dialog closes for every position, including any beyond the two handled.
                mSimpleDialog.dismiss();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        setUpDefaultToolbar("个人设置", false);
        mPresenter.registEvents();
        // The presenter answers with `showUserInfo` on success or `showError` with a message.
        mPresenter.loadUserInfo();
    }

    @Override
    protected UserInfoPresenter getPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void showError(String message) {
        ToastUtil.shortShow(message);
    }

    public static void startAc(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation first. Only the positive button logs out and closes this screen; the
     * negative button just dismisses the dialog.
     */
    void logout() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("提示").setMessage("确定要退出吗？");
        alertDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.logout();
                        // Closes the profile screen right after the presenter's logout call.
                        finish();
                    }

                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create().show();
    }

    void doChangeAvatar() {
        mSimpleDialog.show();
    }


    void goToUpdateNickName() {
        EditUserInfoActivity.startAc(mContext, EditUserInfoActivity.TYPE_NICK_NAME);
    }

    void goToUpdateEmail() {
        EditUserInfoActivity.startAc(mContext, EditUserInfoActivity.TYPE_EMAIL);
    }

    void goToUpdateJob() {
        // Passes the current profession as the preselected value. This throws a
        // NullPointerException if clicked before `showUserInfo` has set `mUserEntity`.
        SingleChooseActivity.startAc(mContext, SingleChooseActivity.TYPE_JOB, mUserEntity.getProfession());
    }

    void goToUpdateSex() {
        SingleChooseActivity.startAc(mContext, SingleChooseActivity.TYPE_SEX, mUserEntity.getSex());

    }

    void showCalendarDialog() {
        mCalendarDialog.show();
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        this.mUserEntity = entity;
        // An empty nickname falls back to the phone number run through
        // `StringUtil.hideCompleteNumber`.
        mTvName.setText(StringUtil.isEmpty(entity.getNick_name()) ? StringUtil.hideCompleteNumber(entity.getPhone()) : entity.getNick_name());
        if (StringUtil.isEmpty(entity.getAvatar_url())) {
            mIvAvatar.setImageResource(R.drawable.set_head_portrait);
        } else {
            ImageLoaderUtil.getInstance().loadSmallAvatar(mContext, entity.getAvatar_url(), mIvAvatar);
        }
        mTvPhone.setText(StringUtil.getEmptyStrOrData(entity.getPhone()));
        mTvJob.setText(StringUtil.getEmptyStrOrData(entity.getProfession()));
        mTvSex.setText(StringUtil.getEmptyStrOrData(entity.getSex()));
        mTvEmail.setText(StringUtil.getEmptyStrOrData(entity.getEmail()));

        // The birthday is a numeric timestamp string. Empty or "0" means none is set, so the label
        // is blanked and the calendar keeps its own defaults.
        if (StringUtil.isEmpty(entity.getBirthday()) || "0".equals(entity.getBirthday())) {
            mTvBirthDay.setText("");
        } else {
            // `Integer.valueOf` throws NumberFormatException for a non-numeric value or one beyond
            // int range.
            mTvBirthDay.setText(DateUtil.timestampToString(Integer.valueOf(entity.getBirthday())));

            Date date = DateUtil.timestampToDate(Integer.parseInt(entity.getBirthday()));
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(date);
            mCalendarDialog.setDefaultYear(calendar.get(Calendar.YEAR));
            // `Calendar.MONTH` is zero-based, so March yields 2 and is passed as 3, giving the
            // dialog months 1 to 12.
            mCalendarDialog.setDefaultMonth(calendar.get(Calendar.MONTH) + 1);
            mCalendarDialog.setDefaultDay(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    void resetPassword() {
        RegistAndForgetPwdActivity.startAc(this, RegistAndForgetPwdActivity.TYPE_RESETPASSWORD);
    }

    @Override
    public void onStartUploadImage() {

    }

    @Override
    public void onLoadImageError() {

    }

    @Override
    public void onLoadImageSuccess() {

    }

    @Override
    public void showChangedName(String newName) {
        // The name label shows the new nickname directly, with no phone fallback even if it is
        // empty.
        mUserEntity.setNick_name(newName);
        mTvName.setText(newName);
    }

    @Override
    public void showChangedEmail(String newEmail) {
        mTvEmail.setText(newEmail);
        mUserEntity.setEmail(newEmail);
    }

    @Override
    public void showChangedJob(String newJob) {
        mTvJob.setText(newJob);
        mUserEntity.setProfession(newJob);
    }

    @Override
    public void showChangedSex(String newSex) {
        mTvSex.setText(newSex);
        mUserEntity.setSex(newSex);
    }

    @Override
    public void showChangedBirthday(String newBirthday) {
        // The new value has the same timestamp-string format as `getBirthday`, and is parsed to
        // int the same way.
        mTvBirthDay.setText(DateUtil.timestampToString(Integer.valueOf(newBirthday)));
        mUserEntity.setBirthday(newBirthday);
    }

    @Override
    public void showChangedAvatar(String imagePath) {
        // The picked image path replaces the avatar URL and is loaded through the same
        // small-avatar loader.
        mUserEntity.setAvatar_url(imagePath);
        ImageLoaderUtil.getInstance().loadSmallAvatar(this, imagePath, mIvAvatar);
    }

}
