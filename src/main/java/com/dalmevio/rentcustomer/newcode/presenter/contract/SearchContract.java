/*
 * Search contract: the presenter takes a typed name, and the view shows the matching community
 * suggestions as a list.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;
import com.dalmevio.rentcustomer.newcode.model.SearchCommunityEntity;

import java.util.List;

public interface SearchContract
{
    interface View extends BaseView
    {
        void showAutoCompleteList(List<SearchCommunityEntity> list);
    }

    interface Presenter extends BasePresenter<View>
    {
        void getSearchAutoComplete(String name);
    }
}
