/*
 * Binds SelectCommunityActivity's close icon, search box and result list from the given source,
 * and reset clears those three references. Each lookup is required, so a missing id fails in
 * findRequiredView. The description string passed with each lookup names the field or method for
 * that failure message.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SelectCommunityActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectCommunityActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
        target.closeIcon = (android.widget.ImageView) view;
        // Tapping the close icon calls target.close(), which finishes the activity.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.close();
                    }
                });
        target.searchEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.searchListView = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_search_list, "field 'mLvSearchList'");
    }

    /**
     * Drops the activity's view references; the click listener set on the close icon is not
     * removed.
     */
    public static void reset(SelectCommunityActivity target) {
        target.closeIcon = null;
        target.searchEditText = null;
        target.searchListView = null;
    }
}
