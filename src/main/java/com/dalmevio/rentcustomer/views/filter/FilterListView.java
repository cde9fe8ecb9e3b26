/*
 * Builds one dropdown filter panel whose layout is chosen once by the pull-list type (area, price,
 * more, list or two-level) and reports the user's choice through the registered callback.
 * Construction inflates the views for that type. setListData fills them, resetCondition returns
 * them to their first choice, and getDataFinish hides the area loading spinner. Price and more
 * panels share a range-bar path: thumb moves run through updateRangeText, which stores a custom
 * SelectionEntity in selectedEntity, and a later action-button click passes that entity to the
 * callback or to the more item that opened the custom panel.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.entity.filter.type.EMoreCondition;
import com.dalmevio.rentcustomer.entity.filter.type.EPullListType;
import com.dalmevio.rentcustomer.ui.adapter.ConfigPriceAdapter;
import com.dalmevio.rentcustomer.ui.adapter.FilterAdapter;
import com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeBar;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter dropdown panel whose layout is fixed by pullListType at construction. Each type builds
 * its own views and assigns only its own fields. The other fields stay null, so every type-specific
 * method must switch on the same value.
 */
@Deprecated
@TargetApi(11)
public class FilterListView extends LinearLayout implements View.OnClickListener,
        TwoLevelLinear.OnDistrictBizItemClickListener {
    private Context context;

    private GridView priceGrid;
    private ConfigPriceAdapter priceAdapter;
    private ListView listView;
    private LinearLayout moreContainer;

    private TwoLevelLinear twoLevelList;
    private RelativeLayout loadingLayout;
    private AnimationDrawable loadingAnimation;
    private RangeTextBar priceRangeBar;
    private TextView customTitle;
    private Button priceActionButton;
    private RelativeLayout customContainer;
    private Button customActionButton;
    private RangeTextBar customRangeBar;
    private TextView customTitleView;
    private ImageView closeIcon;
    /**
     * Set by onClickCustom to the item whose custom panel is open; the custom action button
     * appends the built range to this item.
     */
    private MoreConditionItemView currentMoreItem;
    /**
     * Height of the custom panel, measured after it is laid out; both the open and close slides
     * use it as the off-screen translationY.
     */
    private int customHeight;
    /**
     * Sets the price grid's column count, the price range step and the custom title shown for
     * TYPE_PRICE.
     */
    private EFilterType filterType;

    /**
     * All three values are stored before initViews because it switches on pullListType;
     * moreCondition is read later, only by setListData for TYPE_MORE.
     */
    public FilterListView(Context context, EFilterType filterType,
                          EPullListType pullListType, EMoreCondition moreCondition) {
        super(context);
        this.context = context;
        this.filterType = filterType;
        this.pullListType = pullListType;
        this.moreCondition = moreCondition;
        initViews();
    }

    /**
     * Given to each more item through moreCondition. When an item's custom label is tapped, it
     * slides the shared custom panel up from below and sets up its range bar for that item's
     * filter type.
     */
    public class ClickMoreConditionCustom implements MoreConditionItemView.OnCustomClickListener {

        @Override
        public void onClickCustom(final MoreConditionItemView view, EFilterType type) {
            // The item and type are remembered so that the custom action button and the range
            // listener apply to them.
            currentMoreItem = view;
            customFilterType = type;
            // The action button stays hidden until a thumb moves, so no range can be committed
            // before the user has set one.
            customActionButton.setVisibility(View.INVISIBLE);
            customContainer.setVisibility(View.VISIBLE);
            customTitleView.setText(type.getCustomTitle());
            customRangeBar.setTickCount(view.getTickCount());
            customRangeBar.setRange(type.getRange());
            customRangeBar.setOnRangeBarChangeListener(new RangeBarChangeListener());
            // Scrolling of the condition list is turned off while the panel is open;
            // animateCustomPanelClose turns it back on.
            moreScrollView.setEnabled(false);
            // Posted so that the height is read after the newly visible panel has been laid out;
            // before layout getHeight returns 0 and the slide would cover no distance.
            customContainer.post(new Runnable() {
                @Override
                public void run() {

                    customHeight = customContainer.getHeight();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(customContainer,
                            "translationY", customHeight, 0);
                    animator.setDuration(300);
                    animator.start();
                    // The close icon turns from -180 to 0 degrees, starting 200 ms into the 300 ms
                    // slide.
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(closeIcon, "rotation", -180, 0);
                    anim2.setDuration(300);
                    anim2.setStartDelay(200);
                    anim2.start();
                }
            });
        }
    }

    /**
     * Listens on the custom range bar; each thumb move shows the action button and rebuilds
     * selectedEntity.
     */
    public class RangeBarChangeListener implements RangeBar.OnRangeBarChangeListener {
        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            customActionButton.setVisibility(VISIBLE);
            // Bar indices start at 0, so the right index is shifted by one, as in the price
            // listener. E.g. with range 500, tick count 6 and indices 1 and 3, the labels become
            // 500 and 2000 plus the unit.
            updateRangeText(customRangeBar, customFilterType, leftThumbIndex, rightThumbIndex + 1);
        }
    }

    /**
     * Returns the current type's panel to its starting state: the first price option with an
     * unmoved bar, the first choice in each more item, no checked list row, or the two-level
     * list's own reset.
     */
    public void resetCondition() {
        switch (pullListType) {
            case TYPE_AREA:
                twoLevelList.resetCondition();
                break;
            case TYPE_PRICE:
                priceGrid.setSelection(0);
                // setSelect toggles an item that is already selected, so the old choice is
                // cleared first.
                if (priceAdapter != null) {
                    priceAdapter.resetSelectStatus();
                    priceAdapter.setSelect(0);
                }
                // The price action button is hidden because the range bar no longer holds a custom
                // choice.
                priceRangeBar.resetWithRedText();
                priceActionButton.setVisibility(INVISIBLE);
                break;
            case TYPE_MORE:
                // moreViews is empty until setListData has run for TYPE_MORE, so before that this
                // loop does nothing.
                int size = moreViews.size();
                for (int i = 0; i < size; i++) {
                    moreViews.get(i).resetSelect();
                }
                break;
            case TYPE_LIST:
                if (listView != null)
                    listView.clearChoices();
                break;
            case TYPE_TWO_LEVEL:
                twoLevelList.resetCondition();
                break;
            default:
                break;
        }
    }

    /**
     * Replaced on each TYPE_MORE setListData; item i is paired by position with entry i of the
     * list data.
     */
    private List<MoreConditionItemView> moreViews = new ArrayList<>();//更多的view集合
    private void initLayoutParams() {
        // The panel takes the full width and its height wraps the inflated content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Set only for TYPE_MORE; it is disabled while the custom panel is open.
     */
    private ScrollView moreScrollView;
    private EPullListType pullListType;
    /**
     * Type of the more item whose custom panel is open; it supplies the step and query that
     * RangeBarChangeListener uses.
     */
    private EFilterType customFilterType;
    private EMoreCondition moreCondition;

    private FilterAdapter listAdapter;
    private void initViews() {
        initLayoutParams();
        // Each type inflates into this view itself or adds its own list; types without a case get no
        // children.
        switch (pullListType) {
            case TYPE_AREA:
                // Inflating with this view as root attaches the layout and returns this view, so
                // the lookups below search the whole panel.
                View areaRoot = LayoutInflater.from(context).inflate(R.layout.widget_filter_two_level_v2, this);
                twoLevelList = ButterKnife.findById(areaRoot, R.id.lv_two_level_list);
                twoLevelList.setOnDistrictBizItemClickListener(this);
                loadingLayout = ButterKnife.findById(areaRoot, R.id.loading_rl);
                ImageView loadingImg = ButterKnife.findById(areaRoot, R.id.loading_img);
                loadingAnimation = (AnimationDrawable) loadingImg.getDrawable();
                // The loading spinner runs from construction until getDataFinish stops it.
                loadingAnimation.start();
                break;
            case TYPE_PRICE:
                View rootPriceView = LayoutInflater.from(context).inflate(R.layout.activity_config_price, this);
                priceGrid = ButterKnife.findById(rootPriceView, R.id.gv_price);
                // Average-price options are laid out in two columns; other price types keep the
                // column count from the layout.
                if(filterType.equals(EFilterType.AVERAGE_PRICE)){
                    priceGrid.setNumColumns(2);
                }
                priceRangeBar = ButterKnife.findById(rootPriceView, R.id.rtb_rangeTextBar);
                customTitle = ButterKnife.findById(rootPriceView, R.id.tv_custom_title);
                priceActionButton = ButterKnife.findById(rootPriceView, R.id.btn_price_action);
                priceActionButton.setOnClickListener(this);

                priceGrid.setOnItemClickListener(new GridViewListener());
                break;
            case TYPE_MORE:
                View rootMoreView = LayoutInflater.from(context).inflate(R.layout.layout_more_container, this);
                View actionButton = ButterKnife.findById(rootMoreView, R.id.bt_action);
                actionButton.setOnClickListener(this);
                moreContainer = ButterKnife.findById(rootMoreView, R.id.ll_more_condition_container);
                moreScrollView = (ScrollView) ButterKnife.findById(rootMoreView, R.id.scrollView);
                // Clears whatever the layout put in the container, because setListData adds the
                // item views itself.
                moreContainer.removeAllViews();
                // The stub is made visible before the custom panel's views are looked up below.
                View stubCustomView = findViewById(R.id.stub_custom_container);
                stubCustomView.setVisibility(VISIBLE);
                customContainer = ButterKnife.findById(rootMoreView, R.id.rl_container_custom);
                customTitleView = ButterKnife.findById(rootMoreView, R.id.tv_title_custom);
                customRangeBar = ButterKnife.findById(rootMoreView, R.id.rtb_rangeTextBar_custom);
                customActionButton = ButterKnife.findById(rootMoreView, R.id.btn_more_custom_action);
                closeIcon = ButterKnife.findById(rootMoreView, R.id.iv_close);
                closeIcon.setOnClickListener(this);
                customActionButton.setOnClickListener(this);
                break;
            case TYPE_LIST:
                // Inflated without attaching, so the ListView itself is returned and then added as
                // the only child.
                listView = (ListView) LayoutInflater.from(context).inflate(R.layout.listview_filter, this, false);
                addView(listView);
                break;
            case TYPE_TWO_LEVEL:
                // The two-level type builds its list in code and, unlike TYPE_AREA, gets no click
                // listener and no loading view.
                twoLevelList = new TwoLevelLinear(context);
                addView(twoLevelList);
                break;
            default:
                break;
        }
        setSaveEnabled(true);
    }


    /**
     * 从原父布局中移除，以便重新添加
     *
     * @param v view
     */
    private void detachFromParent(View v) {
        // A view can have only one parent and addView throws for a child that is still attached,
        // so the item is removed from its old parent first.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null)
            parent.removeView(v);
    }

    /**
     * Fills the panel from listData, whose element type depends on pullListType: for TYPE_PRICE
     * the entries are SelectionEntity objects, and for TYPE_MORE each entry is the list of choices
     * for the more item at the same index.
     */
    public void setListData(List listData) {
        switch (pullListType) {
            case TYPE_AREA:
                twoLevelList.setAdapterData(listData, true);
                break;
            case TYPE_PRICE:
                // The adapter is created only on the first call; later calls swap its data, so the
                // grid keeps the same adapter.
                if (priceAdapter == null) {
                    priceAdapter = new ConfigPriceAdapter(context);
                    priceAdapter.addALL(listData);
                    priceGrid.setAdapter(priceAdapter);
                } else {
                    priceAdapter.resetData(listData);
                }
                setupPriceRange(listData);
                // The first price option is selected again after every load.
                priceAdapter.setSelect(0);
                break;
            case TYPE_MORE:
                // moreCondition decides which items exist and in what order, and gives each item
                // ClickMoreConditionCustom as its custom click handler.
                moreViews = moreCondition.getListMoreViews(context, new ClickMoreConditionCustom());
                for (MoreConditionItemView view : moreViews) {
                    detachFromParent(view);
                    moreContainer.addView(view);
                }

                // Entry i goes to item i, so listData must not have more entries than there are
                // items.
                int size = listData.size();
                for (int i = 0; i < size; i++) {
                    List iFilterEntitySelectionses = (List) listData.get(i);
                    PickConditionAdapter adapter = new PickConditionAdapter(context);
                    moreViews.get(i).fillData(adapter, iFilterEntitySelectionses);
                }
                break;
            case TYPE_LIST:

                if (listAdapter == null) {
                    listAdapter = new FilterAdapter(context);
                    listAdapter.addALL(listData);
                    listView.setAdapter(listAdapter);
                    // Only the first load checks row 0; later reloads keep the list's current
                    // choices.
                    listView.setItemChecked(0, true);
                } else {
                    listAdapter.resetData(listData);
                }
                break;
            case TYPE_TWO_LEVEL:
                twoLevelList.setAdapterDate(listData);
                break;
            default:
                break;
        }
    }


    /**
     * Turns thumb ticks into labels and a custom SelectionEntity. Tick 0 on the left and the last
     * tick on the right show 不限; any other tick shows tick × range plus the unit. E.g. range 500,
     * tick count 6, ticks 2 and 4: labels 1000 and 2000 plus the unit, name 1000-2000 plus the
     * unit, value range:1000;2000. At the top tick the label reads 不限 but the value still carries
     * tick × range. The result replaces selectedEntity and is marked custom.
     */
    private void updateRangeText(RangeTextBar rangeTextBar, EFilterType filterType, int leftThumbIndex, int rightThumbIndex) {
        String leftText = (leftThumbIndex == 0) ? "不限" :
                leftThumbIndex * filterType.getRange() + filterType.getUnit();

        String rightText = (rightThumbIndex == rangeTextBar.getTickCount()) ? "不限" :
                rightThumbIndex * filterType.getRange() + filterType.getUnit();
        rangeTextBar.setText(leftText, rightText);
        String entityName = (leftThumbIndex * filterType.getRange()) + "-" + rightText;
        String entityValue = "range:" + (leftThumbIndex * filterType.getRange()) + ";" + (rightThumbIndex * filterType.getRange());
        selectedEntity = new SelectionEntity(entityName,
                filterType.getQuery(), entityValue);
        selectedEntity.setIsCustom(true);
    }

    /**
     * Last range built by updateRangeText, which the price and custom action buttons pass on; it
     * is null until a thumb has moved.
     */
    private SelectionEntity selectedEntity;

    /**
     * The last price option sets the bar's length, since computeTickCount turns its value into a
     * tick count. Null or empty data leaves the bar untouched.
     */
    private void setupPriceRange(List listData) {
        if (listData == null || listData.isEmpty())
            return;
        SelectionEntity endEntity = (SelectionEntity) listData.get(listData.size() - 1);
        int count = computeTickCount(endEntity);
        customTitle.setText(filterType.getCustomTitle());
        priceRangeBar.setTickCount(count);
        priceRangeBar.setRange(filterType.getRange());
        priceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // Both thumbs at the ends (right index tickCount - 1) means no limit: the custom
                // button hides and the first grid option is selected again. Any other span clears
                // the grid selection.
                if (leftThumbIndex == 0 && rightThumbIndex == priceRangeBar.getTickCount() - 1) {
                    priceActionButton.setVisibility(View.GONE);
                    priceAdapter.setSelect(0);
                } else {
                    priceActionButton.setVisibility(View.VISIBLE);
                    priceAdapter.resetSelectStatus();
                }
                /**
                 * rangeBar的index是从0开始算起的
                 */
                updateRangeText(priceRangeBar, filterType, leftThumbIndex, rightThumbIndex + 1);
                // The labels are drawn in the highlight color after a user move.
                priceRangeBar.setTextColor(context.getResources().getColor(R.color.round_red));
            }
        });
    }

    /**
     * Reads the number after the colon in the entity value and divides it by the filter step, with
     * a minimum of 2. E.g. key:3000 with range 500 gives 6, and key:500 with range 500 gives 1,
     * raised to 2. The value must contain a colon followed by digits, or the split index or
     * valueOf throws.
     */
    private int computeTickCount(SelectionEntity endEntity) {
        /**
         * 先获取到要需要处理的数字
         */
        String entityValue = endEntity.getValue();
        String regex = ":";
        String[] targetArray = entityValue.split(regex);
        int realValue = Integer.valueOf(targetArray[1]);
        int count = realValue / filterType.getRange();
        if (count < 2)
            count = 2;
        return count;
    }

    /**
     * Handles the four buttons wired in initViews. Each id belongs to one panel type, so only the
     * ids of the current type can arrive here.
     */
    @Override
    public void onClick(View v) {
        if (callback != null) {
            switch (v.getId()) {
                case R.id.btn_price_action:
                    // The grid loses its highlight because the committed range now defines the
                    // price.
                    priceAdapter.resetSelectStatus();
                    notifyPriceSelected(selectedEntity);
                    break;
                case R.id.iv_close:
                    animateCustomPanelClose();
                    break;
                case R.id.bt_action:
                    dispatchMoreAction();
                    break;
                case R.id.btn_more_custom_action:
                    // A custom entry gets its own icon before it is appended to the item that
                    // opened the panel; then the panel slides away.
                    selectedEntity.setIcon(R.drawable.selector_condition_area_mi_cust);
                    currentMoreItem.addCondition(selectedEntity);
                    animateCustomPanelClose();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reverses the open animation: the icon turns from 0 to 180 degrees at once, and the panel
     * slides down by customHeight from 200 ms to 500 ms. Hiding the panel and turning scrolling
     * back on are tied to the icon animation, which ends at 300 ms.
     */
    private void animateCustomPanelClose() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(customContainer, "translationY", 0, customHeight);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(closeIcon, "rotation", 0, 180);
        animator.setDuration(300);
        anim1.setDuration(300);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customContainer.setVisibility(View.GONE);
                moreScrollView.setEnabled(true);
            }
        });
        animator.setStartDelay(200);
        animator.start();
        anim1.start();
    }

    /**
     * Gathers each more item's current selection, one array per item in item order, and hands the
     * list to the callback; every item contributes, whether or not the user changed it.
     */
    private void dispatchMoreAction() {
        //获取选择的条件
        int size = moreViews.size();
        List<SelectionEntity[]> selectedEntities = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SelectionEntity[] entities = moreViews.get(i).getSelectFilterEntity();
            selectedEntities.add(entities);
        }

        callback.onClickMoreActionFilter(selectedEntities);
    }


    private void notifyPriceSelected(SelectionEntity entity) {
        callback.onClickPriceActionFilter(entity);
    }

    /**
     * Picking a preset price sends it straight to the callback, then resets the range bar and
     * hides the custom button.
     */
    private class GridViewListener implements AdapterView.OnItemClickListener {

        public GridViewListener() {
            super();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            priceAdapter.setSelect(position);
            notifyPriceSelected(priceAdapter.getSelectEntity());
            priceRangeBar.reset();
            priceActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Area picks from the two-level list are forwarded unchanged.
     */
    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        callback.onDistrictBizItemClicked(district, bizArea);
    }


    private OnFilterViewClickCallBack callback;

    public void setOnFilterActionClickCallBack(OnFilterViewClickCallBack callBack) {
        this.callback = callBack;
    }

    /**
     * Only TYPE_AREA starts the loading animation; for other types loadingAnimation is null and
     * this does nothing.
     */
    public void getDataFinish() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
