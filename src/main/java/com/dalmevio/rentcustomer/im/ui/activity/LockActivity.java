/*
 * Shows a name and a message taken from the starting intent over the lock screen, turning the
 * screen on when it opens.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

public class LockActivity extends Activity{
    @InjectView(R.id.tv_lock_name)
    TextView nameView;
    @InjectView(R.id.tv_lock_msg)
    TextView messageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // These flags let the window appear above the keyguard and wake the display.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.lock_layout);
        // Injection runs after setContentView, so the annotated views exist to be bound.
        ButterKnife.inject(this);
        showIntentData();
    }

    private void showIntentData() {
        // A missing "msg" or "name" extra yields null, which the TextView shows as empty text.
        messageView.setText(getIntent().getStringExtra("msg"));
        nameView.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
