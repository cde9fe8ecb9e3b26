/*
 * Describes one share option: a title resource id, an icon resource id and the IShareAction that
 * performs the share. execute forwards a share detail to the action, and onActivityResult passes
 * activity results on to it.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.content.Intent;

import com.dalmevio.rentcustomer.ui.share.inter.IShareAction;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class ShareControlEntity {
    private int resTitle;
    private int resIcon;
    private IShareAction action;

    public ShareControlEntity(int resTitle, int resIcon, IShareAction action) {
        this.resTitle = resTitle;
        this.resIcon = resIcon;
        this.action = action;
    }

    public int getResTitle() {
        return resTitle;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public IShareAction getAction() {
        return action;
    }

    public void setAction(IShareAction action) {
        this.action = action;
    }

    public void execute(IShareDetail detail) {
        // A null action or null detail skips the call entirely, so BaseShare's empty-content toast
        // is never reached from here.
        if (action != null && detail != null) {
            action.onShare(detail);
        }
    }

    public void onActivityResult(int requestcode, int responseCode, Intent data) {
        if (action != null)
            action.onActivityResult(requestcode, responseCode, data);
    }
}
