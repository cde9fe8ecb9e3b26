/*
 * Connects an EditUserInfoActivity to its layout. inject looks up the required text field and
 * commit button through the ButterKnife finder, stores the field on the activity and sends commit
 * clicks to submit. reset clears the stored field reference.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class EditUserInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EditUserInfoActivity target, Object source) {
        target.mEtUserInfo = (EditText) finder.findRequiredView(source, R.id.et_userinfo, "field 'mEtUserInfo'");
        finder.findRequiredView(source, R.id.btn_commit, "method 'submit'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.submit();
                    }
                });
    }

    public static void reset(EditUserInfoActivity target) {
        target.mEtUserInfo = null;
    }
}
