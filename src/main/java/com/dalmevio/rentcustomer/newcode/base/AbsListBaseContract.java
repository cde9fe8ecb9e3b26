/*
 * Contract for paged lists. The repository fetches one page from a parameter map and reports to a
 * callback. The presenter's loadData(isRefresh) drives the fetching. The view receives the data,
 * the empty, error and end-of-data states, and a final success or error signal.
 */
package com.dalmevio.rentcustomer.newcode.base;

import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;

public interface AbsListBaseContract {

    interface Repository<T> extends BaseRepository {

        /**
         * 从接口获取列表数据
         */
        void getListData(HashMap<String, String> params, final ApiCallBack<PageListResponse<T>> callback);
    }

    interface View<T> extends BaseView {
        /**
         * UI展示列表数据
         *
         * @param mData
         */
        void showListData(List<T> mData);

        /**
         * Receives a snapshot of the old list, taken just before a refresh clears it.
         */
        void onRefresh(List<T> mData);

        void showloadComplete();

        void showListEmpty();

        void showLoadError();

        /**
         * Called last after a successful response, whether the page held data or not.
         */
        void loadDataSuccess();

        /**
         * Called last after a failed request.
         */
        void loadDataError();

    }

    interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * 获取列表数据
         *
         * @param isRefresh 是否需要下拉刷新
         */
        void loadData(boolean isRefresh);

    }
}
