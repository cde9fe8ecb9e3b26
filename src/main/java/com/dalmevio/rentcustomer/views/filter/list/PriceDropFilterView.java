/*
 * Drop-down price panel that offers fixed price choices in a grid and a custom range on a range
 * bar, and reports either one through the callback's price action. setData fills the grid, sizes
 * the range bar from the last choice and preselects the first grid item. Tapping a grid item
 * submits it and resets the bar. Moving the bar clears the grid selection and builds a custom
 * entity, which the button under the bar submits.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.ConfigPriceAdapter;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeBar;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;

import java.util.List;

public class PriceDropFilterView extends AbsDropFilter {
    @InjectView(R.id.gv_config_price)
    GridView priceGrid;
    @InjectView(R.id.tv_title_range)
    TextView rangeTitle;
    @InjectView(R.id.rtb_rangeTextBar)
    RangeTextBar priceRangeBar;
    @InjectView(R.id.btn_reset)
    Button rangeResetButton;
    private ConfigPriceAdapter priceAdapter;
    private SelectionEntity selectedEntity;

    public PriceDropFilterView(Context context, EFilterType of) {
        super(context, of);

    }

    /**
     * 初始化布局
     */
    @Override
    public int initLayout() {
        return R.layout.activity_config_price;
    }

    @Override
    public void setUpView() {
        // Average price choices are shown in two columns.
        if (filterType.equals(EFilterType.AVERAGE_PRICE)) {
            priceGrid.setNumColumns(2);
        }
    }

    @Override
    public void setData(List data) {
        // The adapter is created on the first call and only refilled after that, so the grid keeps
        // one adapter.
        if (priceAdapter == null) {
            priceAdapter = new ConfigPriceAdapter(getContext());
            priceAdapter.addALL(data);
            priceGrid.setAdapter(priceAdapter);
        } else {
            priceAdapter.resetData(data);
        }
        setupRangeBar(data);
        priceAdapter.setSelect(0);
    }

    @Override
    public void reset() {
        priceGrid.setSelection(0);
        // setSelect toggles an item that is already selected, so the old choice is cleared first.
        if (priceAdapter != null) {
            priceAdapter.resetSelectStatus();
            priceAdapter.setSelect(0);
        }
        priceRangeBar.resetWithRedText();
        rangeResetButton.setVisibility(INVISIBLE);
    }

    private void setupRangeBar(List data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The tick count is derived from the last choice's value.
        int tickCount = calculateTickCount((SelectionEntity) data.get(data.size() - 1));
        rangeTitle.setText(filterType.getCustomTitle());
        priceRangeBar.setTickCount(tickCount);
        priceRangeBar.setRange(filterType.getRange());
        priceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // Both thumbs at the ends means no limit, so the first grid choice is selected
                // again and the submit button is hidden. Any narrower range clears the grid
                // selection.
                if (leftThumbIndex == 0 && rightThumbIndex == priceRangeBar.getTickCount() - 1) {
                    rangeResetButton.setVisibility(GONE);
                    priceAdapter.setSelect(0);
                } else {
                    rangeResetButton.setVisibility(VISIBLE);
                    priceAdapter.resetSelectStatus();
                }
                updateRangeSelection(priceRangeBar, filterType, leftThumbIndex, rightThumbIndex + 1);
                priceRangeBar.setTextColor(getResources().getColor(R.color.round_red));
            }
        });
    }

    private int calculateTickCount(SelectionEntity selectionEntity) {
        String query = selectionEntity.getValue();
        String[] split = query.split(":");
        // For example, a value with 5000 after the first colon and a range of 1000 gives 5 ticks.
        // A maximum below twice the range is raised to 2 ticks, so the bar keeps two ends. Integer
        // division drops any remainder.
        int max = Integer.valueOf(split[1]);
        int range = filterType.getRange();
        int tickCount = max / range;
        if (tickCount < 2) {
            tickCount = 2;
        }
        return tickCount;
    }

    private void updateRangeSelection(RangeTextBar rangeTextBar, EFilterType type, int startIndex, int endIndex) {
        String start = (startIndex == 0) ? "不限" : (startIndex * type.getRange()) + type.getUnit();
        String end = (endIndex == rangeTextBar.getTickCount()) ? "不限" : (endIndex * type.getRange()) + type.getUnit();
        rangeTextBar.setText(start, end);
        String customText = (startIndex * type.getRange()) + "-" + (end);
        String customQuery = "range:" + (startIndex * type.getRange()) + ";" + (endIndex * type.getRange());
        // Unlike the more panel, the type's query, not its enum name, is the entity's second
        // argument.
        selectedEntity = new SelectionEntity(customText, type.getQuery(), customQuery);
        selectedEntity.setIsCustom(true);
    }

    @OnClick(R.id.btn_reset)
    public void onClickPriceAction() {
        // Clears the grid so that only the range from the bar is submitted.
        priceAdapter.resetSelectStatus();
        submitPriceFilter();
    }

    @OnItemClick(R.id.gv_config_price)
    void selectPrice(int position) {
        priceAdapter.setSelect(position);
        // The grid's choice replaces any custom range, and the bar is reset to match.
        selectedEntity = priceAdapter.getSelectEntity();
        priceRangeBar.reset();
        rangeResetButton.setVisibility(GONE);
        submitPriceFilter();
    }

    private void submitPriceFilter() {
        // selectedEntity stays null until a grid item is tapped or the bar moves, and callback
        // must have been set through setListener.
        callback.onClickPriceActionFilter(selectedEntity);
    }

    @Override
    public void onClickSecondRight() {

    }

}
