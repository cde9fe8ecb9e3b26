/*
 * Base for the drop-down filter panels: the one-argument constructor inflates the subclass layout
 * into this view and injects its fields, and the two-argument one then stores the filter type and
 * calls setUpView. Data arrives through fillData, which hands it to the subclass's setData and
 * then to onLoadFinish. A left title bar click hides the filter through the shared
 * RadioButtonManager. Subclasses report choices through the callback.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

import java.util.List;

public abstract class AbsDropFilter extends LinearLayout implements ChowTitleBar.OnClickTitleBar {
    @InjectView(R.id.title_bar)
    ChowTitleBar titleBar;
    /**
     * 按钮控制器
     */
    protected RadioButtonManager radioButtonManager;

    public AbsDropFilter(Context context) {
        super(context);
        // inflate runs before filterType is assigned and before any subclass constructor body, so
        // initLayout must not rely on instance fields.
        inflate(this);
    }

    public AbsDropFilter(Context context, EFilterType filterType) {
        this(context);
        this.filterType = filterType;
        setUpView();
    }

    /**
     * 初始化布局
     */
    public abstract int initLayout();

    /**
     * 将获取得数据设置到View
     */
    public abstract void setData(List data);

    /**
     * 加载view
     */
    public void inflate(ViewGroup root) {
        // Passing this as root attaches the layout to this view, so the injected views are its
        // children.
        View view = LayoutInflater.from(getContext()).inflate(initLayout(), root);
        ButterKnife.inject(this, view);
        titleBar.setListener(this);
        titleBar.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    public void fillData(List list) {
        setData(list);
        onLoadFinish();
    }

    public void setUpView() {

    }

    public void onLoadFinish() {

    }

    protected OnFilterViewClickCallBack callback;

    protected EFilterType filterType;

    public void setListener(OnFilterViewClickCallBack callBack) {
        this.callback = callBack;
    }

    public void setManager(RadioButtonManager manager) {
        this.radioButtonManager = manager;
    }

    //重置操作

    public void reset() {

    }

    @Override
    public void onClickLeft() {
        if (null != radioButtonManager) radioButtonManager.hideFilter();
    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }

}
