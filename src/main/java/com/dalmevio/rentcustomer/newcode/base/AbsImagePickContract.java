/*
 * Pairs the view callbacks for upload start, success and error with the presenter calls that take
 * an activity result or upload a file.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.content.Intent;

import java.io.File;

public interface AbsImagePickContract{

    interface View extends BaseView {
        void onLoadImageSuccess();

        void onLoadImageError();

        void onStartUploadImage();
    }

    interface Presenter<V extends View> extends BasePresenter<V> {
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void  uploadPic(File file);
    }


}
