/*
 * Drop-down panel of extra conditions, each a MoreConditionItemView supplied by the filter type's
 * EMoreCondition, plus a custom range panel that slides up over them. setData rebuilds the item
 * views and fills each with its own list of choices, and the action button passes every item's
 * selection to the callback in item order. Choosing custom on an item opens the panel, and moving
 * the range bar builds a custom SelectionEntity. The panel's button adds that entity to the item
 * before the panel slides away. Opening and closing post a SecondFilterChangeEvent on RxBus.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.entity.filter.type.EMoreCondition;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.SecondFilterChangeEvent;
import com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter;
import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeBar;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class MoreDropFilterView extends AbsDropFilter implements View.OnClickListener {
    @InjectView(R.id.bt_action)
    Button actionButton;
    @InjectView(R.id.sv_container)
    ScrollView scrollView;
    @InjectView(R.id.linear_container)
    LinearLayout containerLayout;
    @InjectView(R.id.vs_custom)
    ViewStub customStub;
    private RelativeLayout customPanel;
    private TextView customTitle;
    private RangeTextBar customRangeBar;
    private Button customActionButton;
    private ImageView customCloseIcon;
    private MoreConditionItemView activeConditionItem;
    /**
     * Rebuilt by updateRangeSelection on each thumb move and read by the panel's action button.
     */
    private SelectionEntity customSelection;
    List<MoreConditionItemView> moreConditionViews;
    private EMoreCondition moreCondition;
    /**
     * Measured when the panel opens and reused as the distance to slide it back down.
     */
    private int customPanelHeight;

    public MoreDropFilterView(Context context, EFilterType filterType) {
        super(context, filterType);
        // Set after super returns, so it is still null while setUpView runs; only later calls such
        // as setData use it.
        moreCondition = filterType.getEMoreCondition();
    }

    /**
     * 初始化布局
     */
    @Override
    public int initLayout() {
        return R.layout.layout_more_container;
    }

    @Override
    public void setUpView() {
        // The stub is inflated here, and its views are looked up below only after they exist.
        customStub.inflate();
        customPanel = ButterKnife.findById(MoreDropFilterView.this, R.id.rl_container_custom);
        customPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks so they do not reach the views below the panel
                return;
            }
        });
        customTitle = ButterKnife.findById(MoreDropFilterView.this, R.id.tv_title_custom);
        customRangeBar = ButterKnife.findById(MoreDropFilterView.this, R.id.rtb_rangeTextBar_custom);
        customActionButton = ButterKnife.findById(MoreDropFilterView.this, R.id.btn_more_custom_action);
        customCloseIcon = ButterKnife.findById(MoreDropFilterView.this, R.id.iv_close);
        customActionButton.setOnClickListener(this);
        customCloseIcon.setOnClickListener(this);
        // Runs after inflate set a transparent title bar, so this color replaces it for this
        // panel.
        titleBar.setBackgroundColor(getContext().getResources().getColor(R.color.bgColorHalfTran));
    }

    @Override
    public void setData(List data) {
        containerLayout.removeAllViews();
        // A fresh list of item views is fetched on each call, wired to a new listener for the
        // custom entry.
        moreConditionViews = moreCondition.getListMoreViews(getContext(), new ClickMoreConditionCustom());
        for (MoreConditionItemView moreConditionItemView : moreConditionViews) {
            // addView throws if the child still has a parent, so each view is first removed from
            // any old one.
            detachFromParent(moreConditionItemView);
            containerLayout.addView(moreConditionItemView);
        }
        // Entry i of data must be a List of choices for item view i, so data may not hold more
        // entries than there are item views.
        for (int i = 0; i < data.size(); i++) {
            List selectionEntities = (List) data.get(i);
            PickConditionAdapter pickConditionAdapter = new PickConditionAdapter(getContext());
            moreConditionViews.get(i).fillData(pickConditionAdapter, selectionEntities);
        }
    }

    private void updateRangeSelection(RangeTextBar rangeTextBar, EFilterType type, int startIndex, int endIndex) {
        // With range 1000, startIndex 0 and endIndex 3, the labels are the no-limit text and 3000
        // plus the unit, and the query is range:0;3000. On a five-tick bar, endIndex 5 gives a
        // no-limit end label but still 5000 in the query.
        String start = (startIndex == 0) ? "不限" : (startIndex * type.getRange()) + type.getUnit();
        String end = (endIndex == rangeTextBar.getTickCount()) ? "不限" : (endIndex * type.getRange()) + type.getUnit();
        rangeTextBar.setText(start, end);
        String customText = (startIndex * type.getRange()) + "-" + (end);
        String customQuery = "range:" + (startIndex * type.getRange()) + ";" + (endIndex * type.getRange());
        customSelection = new SelectionEntity(customText, type.name(), customQuery);
        customSelection.setIsCustom(true);
    }


    @Override
    public void reset() {
        if (moreConditionViews != null) {
            for (MoreConditionItemView moreConditionItemView : moreConditionViews) {
                moreConditionItemView.resetSelect();
            }
        }
    }

    private void detachFromParent(View v) {
        ViewGroup vg = (ViewGroup) v.getParent();
        if (vg != null) {
            vg.removeView(v);
        }
    }

    @OnClick(R.id.bt_action)
    public void onClickFilterAction() {
        int count = moreConditionViews.size();
        List<SelectionEntity[]> entities = new ArrayList<SelectionEntity[]>();
        for (int i = 0; i < count; i++) {
            entities.add(moreConditionViews.get(i).getSelectFilterEntity());
        }
        callback.onClickMoreActionFilter(entities);
    }

    public void closeCustomPanel() {
        // Slides the panel down by its measured height while the icon turns half a turn. The panel
        // becomes GONE when the 300 ms rotation ends, while the slide starts 200 ms later.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(customPanel, "translationY", 0, customPanelHeight);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(customCloseIcon, "rotation", 0, 180);
        translateAnim.setDuration(300);
        rotateAnim.setDuration(300);
        rotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customPanel.setVisibility(GONE);
            }
        });
        translateAnim.setStartDelay(200);
        translateAnim.start();
        rotateAnim.start();
        // Posted at once, not when the animations end.
        RxBus.getDefault().post(new SecondFilterChangeEvent(false));
    }


    @Override
    public void onClickSecondRight() {

    }

    @Override
    public void onClickRight() {
        if (null != radioButtonManager) radioButtonManager.resetMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_custom_action:
                // customSelection is set by now, because this button stays hidden until the range
                // bar moves off its full span, and that move runs updateRangeSelection.
                customSelection.setIcon(R.drawable.selector_condition_area_mi_cust);
                activeConditionItem.addCondition(customSelection);
                closeCustomPanel();
                break;
            case R.id.iv_close:
                closeCustomPanel();
                break;
        }
    }

    public class ClickMoreConditionCustom implements MoreConditionItemView.OnCustomClickListener {

        @Override
        public void onClickCustom(MoreConditionItemView moreConditionItemView, EFilterType filterType) {
            activeConditionItem = moreConditionItemView;
            // Hidden until the range bar reports a range narrower than its full span.
            customActionButton.setVisibility(GONE);
            customPanel.setVisibility(View.VISIBLE);
            customTitle.setText(filterType.getCustomTitle());
            // The tick count comes from the item, and a new listener carries this filter type to
            // updateRangeSelection.
            customRangeBar.setTickCount(moreConditionItemView.getTickCount());
            customRangeBar.setRange(filterType.getRange());
            customRangeBar.setOnRangeBarChangeListener(new RangeBarChangeListener(filterType));
            // Posted so the panel has been laid out after becoming visible and getHeight returns
            // its real height. The extra 5 starts the panel just below its own height.
            customPanel.post(new Runnable() {
                @Override
                public void run() {
                    customPanelHeight = customPanel.getHeight() + 5;
                    ObjectAnimator translateAnim = ObjectAnimator.ofFloat(customPanel, "translationY", customPanelHeight, 0);
                    translateAnim.setDuration(300);
                    translateAnim.start();
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(customCloseIcon, "rotation", -180, 0);
                    rotateAnim.setDuration(300);
                    rotateAnim.setStartDelay(200);
                    rotateAnim.start();
                    RxBus.getDefault().post(new SecondFilterChangeEvent(true));
                }
            });
        }
    }

    public class RangeBarChangeListener implements RangeBar.OnRangeBarChangeListener {
        EFilterType type;

        public RangeBarChangeListener(EFilterType type) {
            this.type = type;
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            // Both thumbs at the ends means no limit, so the custom button is hidden.
            if (leftThumbIndex == 0 && rightThumbIndex == customRangeBar.getTickCount() - 1) {
                customActionButton.setVisibility(GONE);
            } else customActionButton.setVisibility(VISIBLE);
            // Shifting the right index by one makes the last thumb position equal the tick count,
            // which is shown as no limit. For example, with tick count 5, thumbs 0 and 4 give
            // endIndex 5.
            updateRangeSelection(customRangeBar, type, leftThumbIndex, rightThumbIndex + 1);
        }
    }
}
