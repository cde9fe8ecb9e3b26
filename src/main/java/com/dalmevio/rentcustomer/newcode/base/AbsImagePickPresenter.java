/*
 * Base presenter that gets an image from the camera or the gallery, may rotate, crop or compress
 * it, and then uploads it. doTakePhoto and doSelectPhoto store the caller and the builder's
 * options, ask for a runtime permission and start an activity for a result. The host forwards that
 * result to onActivityResult, which routes on the request code to rotation, cropping or upload.
 * mImageFile is shared across these steps as the camera output, the crop output and often the
 * upload source. An upload result goes first to the subclass hook and then to the view.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.UploadImageResponse;
import com.dalmevio.rentcustomer.newcode.model.source.UploadRepository;
import com.dalmevio.rentcustomer.newcode.util.FileUtil;
import com.dalmevio.rentcustomer.newcode.util.ImageUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.util.LogUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 通过拍照或相册选择图片并上传的Presenter基类
 */
public abstract class AbsImagePickPresenter<V extends AbsImagePickContract.View> extends AbsPresenter<V>
        implements AbsImagePickContract.Presenter<V> {
    /**
     * The same codes are passed to startActivityForResult, so the host must forward the request
     * code unchanged.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CROP = 3;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private static final String TAG = "AbsImagePickPresenter ----- >";
    /**
     * Created in initRepository; uploadImage needs it to have run.
     */
    private UploadRepository mUploadRepository;
    /**
     * Replaced by each createImageFile call; the camera and the crop step both write into it.
     */
    private File mImageFile;
    private boolean mCropAble;
    private Fragment mFragment;
    private Activity mActivity;
    private boolean isCompress;
    private int mCompressX;
    private int mCompressY;

    @Override
    protected void initRepository() {
        mUploadRepository = new UploadRepository();
    }


    /**
     * @param activity must set.
     * @param fragment this can be null
     * @param builder  must set.
     */
    protected void doTakePhoto(final Activity activity, Fragment fragment, AbsImagePickBuilder builder) {
        // Stored before the permission request because the callback and the later onActivityResult
        // read these fields.
        mActivity = activity;
        mFragment = fragment;
        mCropAble = builder.isCropAble();
        mCompressX = builder.getCompressX();
        mCompressY = builder.getCompressY();
        isCompress = builder.isCompress();
        RxPermissions permissions = new RxPermissions(activity);

        permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

                // On grant the target file is created first; if it does not exist afterwards, the
                // camera is not launched.
                if (aBoolean) {
                    createImageFile();
                    if (mImageFile.exists()) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
                        // A non-null fragment starts the activity, so the result returns to that
                        // fragment rather than to the activity.
                        if (mFragment != null) {
                            mFragment.startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    }
                } else
                    ToastUtil.shortShow("未允许本应用获取拍照权限，请在设置中开启权限后重试");
            }
        });
    }

    protected void doSelectPhoto(final Activity activity, Fragment fragment, AbsImagePickBuilder builder) {
        mFragment = fragment;
        mActivity = activity;
        mCropAble = builder.isCropAble();
        mCompressX = builder.getCompressX();
        mCompressY = builder.getCompressY();
        isCompress = builder.isCompress();
        RxPermissions permissions = new RxPermissions(activity);

        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // A pick action on the gallery's external content URI, limited to image types.
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, REQUEST_ALBUM);
                    } else {
                        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
                    }
                } else
                    ToastUtil.shortShow("未允许本应用获取读取SD卡权限，请在设置中开启权限后重试");
            }
        });

    }


    private void createImageFile() {
        // Named by the current millisecond, so each call makes a new file in the app's own
        // external files folder, which needs no storage permission.
        mImageFile = new File(mActivity.getExternalFilesDir(null),
                System.currentTimeMillis() + ".jpg");
        // On IOException the view gets onLoadImageError; callers then check exists() before going
        // on.
        try {
            mImageFile.createNewFile();
        } catch (IOException e) {
            mView.onLoadImageError();
            LogUtils.i(TAG, "创建文件出错");

        }
    }

    /**
     * A content URI is resolved through the DATA column. Any other URI, or a query that returns no
     * cursor, no row or a null value, falls back to uri.getPath().
     */
    private String getImagePath(Uri uri) {
        String path = uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = mActivity.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Asks the system crop activity for a square 1:1 crop written into mImageFile; its result
     * comes back as REQUEST_CROP.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, REQUEST_CROP);
        } else {
            mActivity.startActivityForResult(intent, REQUEST_CROP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码为RESULT_OK时处理

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CAMERA:    // 当选择拍照时调用
                    // 是否需要处理图片角度
                    final int degree = ImageUtil.parseImageDegree(mImageFile.getAbsolutePath());
                    if (0 != degree) {
                        Observable.just(BitmapFactory.decodeFile(mImageFile.getAbsolutePath()))
                                .map(new Func1<Bitmap, Bitmap>() {
                                    @Override
                                    public Bitmap call(Bitmap bitmap) {
                                        return ImageUtil.rotateBitmap(bitmap, degree);
                                    }
                                }).map(new Func1<Bitmap, Boolean>() {
                            @Override
                            public Boolean call(Bitmap bitmap) {
                                FileUtil.saveBitmap(bitmap, mImageFile);
                                return true;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Boolean>() {
                                    // After the rotated file is saved, this takes the same
                                    // crop-or-upload branch as an unrotated photo.
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (mCropAble) {
                                            cropImage(Uri.fromFile(mImageFile));
                                        } else {

                                            mView.onStartUploadImage();
                                            uploadPic(mImageFile);
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        mView.onLoadImageError();
                                        LogUtils.i(TAG, "旋转图片角度失败");
                                    }
                                });
                    } else {
                        if (mCropAble) {
                            cropImage(Uri.fromFile(mImageFile));
                        } else {

                            mView.onStartUploadImage();
                            uploadPic(mImageFile);
                        }
                    }
                    break;
                case REQUEST_ALBUM:
                    // With crop on, a fresh mImageFile receives the cropped copy. Without crop,
                    // the chosen file is uploaded from the path getImagePath resolves.
                    Uri uri = data.getData();    // 获取uri
                    if (null != uri && mCropAble) {
                        createImageFile();
                        if (mImageFile.exists()) {
                            cropImage(uri);
                        }
                    } else {

                        mView.onStartUploadImage();
                        uploadPic(new File(getImagePath(uri)));
                    }
                    break;
                // The cropped image was written into mImageFile by cropImage's output setting.
                case REQUEST_CROP:
                    mView.onStartUploadImage();
                    uploadPic(mImageFile);
                    break;
            }
        }
    }

    /**
     * Compresses to mCompressX by mCompressY, writes the result over the same file and emits that
     * file.
     */
    private Observable<File> compressPic(final File file) {
        return Observable
                .just(ImageUtil.compressBitmap(file.getAbsolutePath(), mCompressX, mCompressY))
                .map(new Func1<Bitmap, File>() {
                    @Override
                    public File call(Bitmap bitmap) {
                        FileUtil.saveBitmap(bitmap, file);
                        return file;
                    }
                }).observeOn(Schedulers.io());
    }

    /**
     * Subclass hooks, called before the matching view callback.
     */
    protected abstract void onLoadImageSuccess(UploadImageResponse response);

    protected abstract void onLoadImageError(
            BaseResponse response);


    @Override
    public void uploadPic(File file) {
        if (isCompress) {
            // A size set with only one value, for example compressSize(800, 0), throws here before
            // anything is compressed.
            if (mCompressX == 0 || mCompressY == 0) {
                throw new RuntimeException("not set compress size");
            }
            // The subscription is registered through addSubscrebe; a compression failure reports
            // onLoadImageError.
            addSubscrebe(compressPic(file).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    uploadImage(file);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.onLoadImageError();
                    LogUtils.i(TAG, "压缩图片异常");


                }
            }));
        }else {
            uploadImage(file);
        }
    }



    /**
     * The callback runs the subclass hook and then notifies the view. It is handed both to the
     * repository and to addSubscrebe.
     */
    private void uploadImage(File file) {
        ApiCallBack<UploadImageResponse> callBack = new ApiCallBack<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse response) {

                onLoadImageSuccess(response);
                mView.onLoadImageSuccess();

            }

            @Override
            public void onError(BaseResponse response) {
                onLoadImageError(response);
                mView.onLoadImageError();
                LogUtils.i("CALLBACK--->", "上传图片失败");
            }
        };

        mUploadRepository.uploadPic(file, callBack);
        addSubscrebe(callBack);
    }
}
