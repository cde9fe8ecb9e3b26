package com.dalmevio.rentcustomer.ui.listener;

import com.dalmevio.rentcustomer.ui.share.ShareControlEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;

/**
 * Runs the tapped channel of the share sheet with the sheet's share detail.
 */
public class ShareItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem<ShareControlEntity> {

    @Override
    public void onClickItem(ShareControlEntity item, IShareDetail shareDetail) {
        // execute does nothing when the detail is null.
        item.execute(shareDetail);
    }
}
