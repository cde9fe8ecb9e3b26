/*
 * Full-screen splash screen that waits two seconds, then opens MainActivity and closes itself. A
 * Handler created in `initVariable` posts the delayed jump in `initEventAndData`. `onDestroy`
 * drops any pending jump so MainActivity does not open after this screen is gone. The back key is
 * swallowed, so the user cannot leave before the jump.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;

public class WelcomeActivity extends SimpleActivity {
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before calling super so the window is already full screen when the rest of creation
        // runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariable() {
        mHandler = new Handler();
    }

    @Override
    protected void initEventAndData() {
        // The delay is 2000 milliseconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNextView();
            }
        }, 2000);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void goToNextView() {
        gotoMain();
    }

    public void gotoMain() {
        MainActivity.startAc(this);
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on the welcome screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the event, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
