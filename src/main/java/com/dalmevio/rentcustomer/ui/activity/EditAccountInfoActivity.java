/*
 * Lets a user edit name, gender and avatar, seeded from the launching intent's user_name,
 * user_gender and user_avatar extras. gender and avatarPath hold the pending values: radio taps
 * change gender, and onNewIntent changes avatarPath when an images list arrives. Saving from the
 * title bar's right button or the save menu rejects a blank name and otherwise passes name, gender
 * and avatarPath to control.updateProfile. updateProfileCallBack then ends the screen, while going
 * home compares the current values with the original extras and warns before leaving.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class EditAccountInfoActivity extends BaseActivity<LoginControl> {

    ImageView avatarView;
    EditText nickNameEdit;
    ImageButton takePhotoButton;
    RadioButton manRadio;
    RadioButton womanRadio;
    RadioGroup sexGroup;
    TextView tipView1;
    TextView tipView2;
    ScrollView rootScrollView;
    ChowTitleBar titleBar;

    /**
     * Shared by initViews and onNewIntent: every load shows default_head while loading, for an
     * empty URI and on failure, and fades in over 200 ms.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Pending gender code, "M", "F" or "N"; initViews always overwrites this default.
     */
    private String gender = "M";
    private String avatarPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registestep3);
        // Injection must come before initViews, which reads the bound fields, and the options must
        // be built first because initViews may display the avatar with them.
        ButterKnife.inject(this);
        imageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .build();
        initViews();
        initTouchListener();
    }

    private void initViews() {
        titleBar.setParentActivity(this);
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The name is trimmed, so one of only spaces counts as blank, and the trimmed text
                // is what gets saved.
                if ("".equals(nickNameEdit.getText().toString().trim())) {
                    TipTool.onCreateToastDialog(EditAccountInfoActivity.this, "请输入您的姓名");
                } else {
                    control.updateProfile(nickNameEdit.getText().toString().trim(), gender, avatarPath);
                }
            }
            @Override
            public void onClickSecondRight() {

            }


        });
        tipView1.setVisibility(View.GONE);
        tipView2.setVisibility(View.GONE);

        nickNameEdit.setText(getIntent().getStringExtra("user_name"));
        // Moves the cursor to the end of the prefilled name.
        nickNameEdit.setSelection(nickNameEdit.getText().length());
        // An avatar load starts only for a non-empty URL; otherwise the view is left as inflated.
        if (getIntent().getStringExtra("user_avatar") != null &&
                !"".equals(getIntent().getStringExtra("user_avatar"))) {
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("user_avatar"),
                    avatarView, imageOptions);
        }
        // "N" marks a gender that is neither set to female nor male
        if ("F".equals(getIntent().getStringExtra("user_gender"))) {
            womanRadio.setChecked(true);
            gender = "F";
        } else if ("M".equals(getIntent().getStringExtra("user_gender"))) {
            manRadio.setChecked(true);
            gender = "M";
        } else {
            gender = "N";
        }
        // This is empty when no avatar extra was passed.
        avatarPath = getIntent().getStringExtra("user_avatar") != null ? getIntent().getStringExtra("user_avatar") : "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the original extras that the home
        // check compares against.
        super.onNewIntent(intent);
        ArrayList<ImageInfoEntity> imageInfoEntities = (ArrayList<ImageInfoEntity>) intent.getSerializableExtra("images");
        if (imageInfoEntities != null && imageInfoEntities.size() > 0) {
            avatarPath = imageInfoEntities.get(0).getImagePath();
            ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarView, imageOptions);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaves at once only when all three tests match: the untrimmed name equals
                // user_name, gender equals user_gender, and avatarPath is empty or equals
                // user_avatar. After picking a new image, avatarPath is a local path, so the third
                // test fails and the warning dialog appears instead.
                if (nickNameEdit.getText().toString().equals(getIntent().getStringExtra("user_name")) &&
                        gender.equals(getIntent().getStringExtra("user_gender")) &&
                        ("".equals(avatarPath) || avatarPath.equals(getIntent().getStringExtra("user_avatar")))) {
                    finish();
                } else {
                    TipDialog.onWarningDialog(this);
                }
                return true;
            case R.id.menu_save:
                // Same blank-name check as the title bar's right button.
                if ("".equals(nickNameEdit.getText().toString().trim())) {
                    TipTool.onCreateToastDialog(this, "请输入您的姓名");
                }else {
                    control.updateProfile(nickNameEdit.getText().toString().trim(), gender, avatarPath);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initTouchListener() {
        rootScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on every touch of the scroll view; returning false leaves the
                // event unconsumed so scrolling still works.
                KeyBoardUtil.hideKeyboard(EditAccountInfoActivity.this);
                return false;
            }
        });
    }

    public void onAvatarClick() {
        NavigateManager.ImagePick.gotoImagePickActivity(EditAccountInfoActivity.this, null, null);
    }

    public void onRbManCheck() {
        gender = "M";
    }

    public void onRbWomanCheck() {
        gender = "F";
    }


    /**
     * Shows a success tip, navigates to the profile screen and finishes this one.
     */
    public void updateProfileCallBack() {
        TipTool.onCreateTip(this, "修改成功");
        NavigateManager.backProfileActivity(EditAccountInfoActivity.this);
        finish();
    }
}
