package com.dalmevio.rentcustomer.ui.callback;

import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.util.List;

/**
 * What the filter drop-downs report back to the list they filter.
 */
public interface OnFilterViewClickCallBack {

    /**
     * 区域: bizArea is the chosen business area of the district.
     */
    void onDistrictBizItemClicked(District district, BizArea bizArea);

    /**
     * 价格: a preset price or a custom range; null when nothing was chosen.
     */
    void onClickPriceActionFilter(SelectionEntity selectionEntity);

    /**
     * 更多: one entry per condition row, in display order.
     */
    void onClickMoreActionFilter(List<SelectionEntity[]> list);
}
