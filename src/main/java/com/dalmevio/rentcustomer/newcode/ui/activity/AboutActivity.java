/*
 * Shows app information. It titles the toolbar and fills in the installed version name. Taps on
 * the service-number and web-address texts become a phone call and a browser launch.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.util.IntentUtil;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

/**
 * 关于界面
 */
public class AboutActivity extends SimpleActivity{
    ImageView mIvAboutApp;
    TextView mTvAboutUrl;
    TextView mTvAboutService;
    TextView mTvAboutVersionNumber;

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initEventAndData() {
        setUpDefaultToolbar("关于暖家");
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        // If the lookup of this app's own package fails, info stays null and the version text
        // keeps what the layout set.
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (info != null) {
            mTvAboutVersionNumber.setText(String.format(getString(R.string.about_app_version_number),info.versionName));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_app;
    }

    public void callServiceNumber() {
        // Dashes are stripped before dialing, e.g. a shown 400-123-4567 becomes 4001234567.
        IntentUtil.callPhone(this,mTvAboutService.getText().toString().replace("-",""));
    }

    public void turnOnSystemBrowse() {
        // The displayed text is taken as a bare address and prefixed with the http scheme before
        // being opened.
        NavigateManager.gotoSystemBrowserActivity(this,new StringBuffer("http://"+mTvAboutUrl.getText().toString()).toString());
    }
}
