package com.dalmevio.rentcustomer.ui.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.util.AppInfoUtil;
import com.dalmevio.rentcustomer.util.TipTool;

/**
 * Opens this app's page in the market app the user tapped, so the app can be rated there.
 */
public class MarketItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem<AppInfoEntity> {
    private Activity activity;

    public MarketItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickItem(AppInfoEntity item, IShareDetail shareDetail) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppInfoUtil.getCurrentPackageName(activity)));
        // Only the tapped market answers, not a chooser.
        intent.setPackage(item.getPkgName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.no_market));
        }
    }
}
