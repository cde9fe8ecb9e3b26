/*
 * Passes each activity result to the presenter after the base handling, so camera, album and crop
 * results reach the image-pick flow.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.content.Intent;

public abstract class AbsImagePickActivity<T extends AbsImagePickPresenter> extends BaseActivity<T>{


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }
}
