/*
 * Drives the user profile screen: it shows the locally stored user, pushes avatar and birthday
 * changes to the server through UserRepository, and listens on RxBus for nickname, email, sex and
 * job changes made elsewhere. Avatar images come from the inherited pick flow. doTakeAvatarPhoto
 * or doSelectAvatarPhoto starts it, and the base class reports back through onLoadImageSuccess or
 * onLoadImageError. Each successful server update is saved locally before the view is refreshed,
 * so a later loadUserInfo sees the new values. Every method that touches mUserRepository needs
 * initRepository to have run first.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.newcode.base.AbsImagePickBuilder;
import com.dalmevio.rentcustomer.newcode.base.AbsImagePickPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.AvatarChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.EmailChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.JobChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.LogoutEvent;
import com.dalmevio.rentcustomer.newcode.model.event.NicknameChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.SexChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.UploadImageResponse;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.UserInfoContract;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.Date;

import rx.functions.Action1;

public class UserInfoPresenter extends AbsImagePickPresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter
{
    /**
     * Created in initRepository, not in either constructor, so it is null until that runs.
     */
    private UserRepository mUserRepository;
    /**
     * Stays null when the one-argument constructor is used, and is passed as-is to the base photo
     * methods.
     */
    private Fragment mFragment;
    private Activity mActivity;

    @Override
    protected void initRepository()
    {
        // Keeps whatever the base class sets up; this override only adds the user repository.
        super.initRepository();
        mUserRepository = new UserRepository();
    }

    public UserInfoPresenter(Activity activity)
    {
        mActivity = activity;
    }

    public UserInfoPresenter(Activity activity, Fragment fragment)
    {
        mActivity = activity;
        mFragment = fragment;
    }

    @Override
    protected void onLoadImageSuccess(UploadImageResponse response)
    {
        // A null response or an empty URI ends here silently, with no server call and no error
        // shown.
        if (null != response && !StringUtil.isEmpty(response.getUri()))
        {
            ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>()
            {
                @Override
                public void onSuccess(UserEntity userEntity)
                {
                    // The returned entity, not the uploaded URI, supplies the new avatar URL, both
                    // for the view and for the AvatarChangeEvent that other subscribers receive.
                    mUserRepository.saveNativeUserInfo(userEntity);
                    mView.showChangedAvatar(userEntity.getAvatar_url());
                    RxBus.getDefault().post(new AvatarChangeEvent(userEntity.getAvatar_url()));
                }

                @Override
                public void onError(BaseResponse response)
                {
                    mView.showError(response.getDesc());
                }
            };
            // The upload URI is sent to the server as the new avatar, and the callback is then
            // handed to addSubscrebe like the other requests in this class.
            mUserRepository.updateAvatar(response.getUri(), callBack);
            addSubscrebe(callBack);
        }
    }


    @Override
    protected void onLoadImageError(BaseResponse response)
    {
        mView.showError(response.getDesc());
    }

    @Override
    public void loadUserInfo()
    {
        // get local userinfo
        addSubscrebe(mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>()
        {
            @Override
            public void call(UserEntity userEntity)
            {
                // Shows the whole entity read from local storage; no server request is made here.
                mView.showUserInfo(userEntity);
            }
        }));

    }

    @Override
    public void logout()
    {
        // Only local login data is cleared and a LogoutEvent posted; this method sends nothing to
        // the server and does not touch its own view.
        mUserRepository.removeAllLoginUserInfo();
        RxBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Each call adds four more RxBus subscriptions, so calling it twice would deliver every change
     * event to the view twice.
     */
    @Override
    public void registEvents()
    {
        // nickName change
        addSubscrebe(RxBus.getDefault().toObservable(NicknameChangeEvent.class)
                          .subscribe(new Action1<NicknameChangeEvent>()
                          {
                              @Override
                              public void call(NicknameChangeEvent nicknameChangeEvent)
                              {
                                  // Empty nicknames are ignored, unlike sex and job below, which
                                  // go to the view without any check.
                                  if (!StringUtil.isEmpty(nicknameChangeEvent.getNickname()))
                                  {
                                      mView.showChangedName(nicknameChangeEvent.getNickname());
                                  }
                              }
                          }));

        // email change
        addSubscrebe(RxBus.getDefault().toObservable(EmailChangeEvent.class)
                          .subscribe(new Action1<EmailChangeEvent>()
                          {
                              @Override
                              public void call(EmailChangeEvent emailChangeEvent)
                              {
                                  // Same empty-value filter as the nickname handler.
                                  if (!StringUtil.isEmpty(emailChangeEvent.getEmail()))
                                  {
                                      mView.showChangedEmail(emailChangeEvent.getEmail());
                                  }
                              }
                          }));

        // sex change
        addSubscrebe(RxBus.getDefault().toObservable(SexChangeEvent.class)
                          .subscribe(new Action1<SexChangeEvent>()
                          {
                              @Override
                              public void call(SexChangeEvent sexChangeEvent)
                              {
                                  mView.showChangedSex(sexChangeEvent.getSex());
                              }
                          }));

        // job change
        addSubscrebe(RxBus.getDefault().toObservable(JobChangeEvent.class)
                          .subscribe(new Action1<JobChangeEvent>()
                          {
                              @Override
                              public void call(JobChangeEvent jobChangeEvent)
                              {
                                  mView.showChangedJob(jobChangeEvent.getJob());
                              }
                          }));
    }

    @Override
    public void changeBirthday(int year, int month, int day)
    {
        // The date is built at 08:00:00 rather than midnight and sent as the string form of its
        // timestamp; how month is counted follows DateUtil.parseDate.
        Date birtdayDate = DateUtil.parseDate(year, month, day, 8, 0, 0);
        ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>()
        {
            @Override
            public void onSuccess(UserEntity userEntity)
            {
                // The view shows the birthday string the server returned, not the date the user
                // picked.
                mUserRepository.saveNativeUserInfo(userEntity);
                mView.showChangedBirthday(userEntity.getBirthday());
            }

            @Override
            public void onError(BaseResponse response)
            {
                mView.showError(response.getDesc());
            }
        };
        mUserRepository.updateBirthday(String.valueOf(DateUtil.dateToTimestamp(birtdayDate)), callBack);
        addSubscrebe(callBack);
    }

    @Override
    public void doTakeAvatarPhoto()
    {
        // Both avatar actions use the same settings, with crop enabled and compression on at
        // compressSize(100, 100); keep them in step if one changes.
        AbsImagePickBuilder builder = new AbsImagePickBuilder().cropAble(true).compressSize(100, 100).isCompress(
                true);
        doTakePhoto(mActivity, mFragment, builder);
    }

    @Override
    public void doSelectAvatarPhoto()
    {
        AbsImagePickBuilder builder = new AbsImagePickBuilder().cropAble(true).compressSize(100, 100).isCompress(
                true);
        doSelectPhoto(mActivity, mFragment, builder);
    }
}
