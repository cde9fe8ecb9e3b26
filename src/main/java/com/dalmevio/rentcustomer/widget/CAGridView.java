/*
 * Shows a GridView of selectable entries whose state lives in an HListViewAdapter, in
 * single-select or multi-select mode as chosen by an XML attribute. The adapter exists only after
 * one of the setAdapter overloads has run, so every method that touches selection or data must be
 * called after that. A click updates the selection first and then notifies the optional external
 * listener. Single-select state is the adapter's selection position, while multi-select state
 * lives in each entity's selected flag.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;
import com.dalmevio.rentcustomer.ui.adapter.HListViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAGridView extends LinearLayout {

    @InjectView(R.id.gv_ca_grid_view)
    GridView gridView;

    /**
     * Optional; item clicks are forwarded to it only when it is non-null.
     */
    private OnCagvItemClickListener itemClickListener;

    /**
     * Column count handed to the GridView in setAdapter; the attribute default is also 2.
     */
    private int numColumns = 2;

    private boolean multiSelect = false;

    /**
     * Resets every entity's selected flag and redraws. It needs setAdapter to have run, since
     * adapter is null until then.
     */
    public void clear() {
        List<HListViewEntity> datas = adapter.getData();
        int datasLength = datas.size();
        for (int i = 0; i < datasLength; i++) {
            datas.get(i).setIsSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    private HListViewAdapter adapter;

    public CAGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CAGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.widget_ca_gridview, this));
    }

    /**
     * 读取属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CAGridViewStyle);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.CAGridViewStyle_cagv_multiSelect:// 是否 多选模式
                    multiSelect = typedArray.getBoolean(index, false);
                    break;
                case R.styleable.CAGridViewStyle_cagv_numColumns:// 最大列数
                    numColumns = typedArray.getInt(index, 2);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setAdapter(Context context, int arrayId) {
        // Builds one entity per string in the array resource, passing the string and its position:
        // an array of "A","B" gives entities ("A",0) and ("B",1).
        List<String> strings = Arrays.asList(getResources().getStringArray(arrayId));
        ArrayList<HListViewEntity> data = new ArrayList<HListViewEntity>();
        HListViewEntity hEntity;
        for (int i = 0; i < strings.size(); i++) {
            hEntity = new HListViewEntity(strings.get(i), i);
            data.add(hEntity);
        }
        setAdapter(context, data);
    }

    public void setAdapter(Context context, ArrayList<HListViewEntity> data) {
        // Each call creates a new adapter, so selection held by an earlier adapter is dropped.
        adapter = new HListViewAdapter(context, data);
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HListViewEntity selectEntity = (HListViewEntity) adapter.getItem(position);
                // Multi-select toggles the clicked entity's flag in place. Single-select goes
                // through setSelection, which records the position in the adapter.
                if (multiSelect) {
                    selectEntity.setIsSelected(!selectEntity.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    setSelection(position);
                }

                // Runs after the state change, so the listener already sees the updated selection.
                if (itemClickListener != null) {
                    itemClickListener.onCagvItemClick(parent, view, position, id);
                }
            }
        });
    }

    public void setSelection(int position) {
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
    }

    public int getSelection() {
        return adapter.getSelection();
    }

    public HListViewEntity getSelectionEntity() {
        // Looks up the entity at the position the adapter has recorded as selected.
        return (HListViewEntity) adapter.getItem(getSelection());
    }

    public List<HListViewEntity> getSelectionEntities() {
        // Collects, in data order, the entities whose selected flag is set. Clicks set these flags
        // only in multi-select mode, and clear resets them.
        List<HListViewEntity> selectedEntities = new ArrayList<HListViewEntity>();
        List<HListViewEntity> datas = adapter.getData();
        int datasLength = datas.size();
        for (int i = 0; i < datasLength; i++) {
            if (datas.get(i).isSelected()) {
                selectedEntities.add(datas.get(i));
            }
        }
        return selectedEntities;
    }

    public int getDataCount() {
        return adapter.getCount();
    }

    public List<HListViewEntity> getViewData() {
        return adapter.getData();
    }

    public void setSelections(ArrayList<String> selections) {
        // Null or empty input leaves the selection unchanged.
        if (selections == null || selections.size() <= 0) {
            return;
        }
        List<HListViewEntity> datas = adapter.getData();
        int size = selections.size();
        // Compares every requested string against every entity title. Each match records its
        // position in the adapter, so with several matches the adapter receives them in the order
        // found, and the last match found is the final call.
        for (int i = 0; i < size; i++) {
            int dataSize = datas.size();
            for (int j = 0; j < dataSize; j++) {
                String selection = selections.get(i);
                HListViewEntity data = datas.get(j);
                String title = data.getTitle();
                if (selection.equals(title)) {
                    setSelection(j);
                    adapter.setSelection(j);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnCagvItemClickListener(OnCagvItemClickListener itemClick) {
        this.itemClickListener = itemClick;
    }

    public interface OnCagvItemClickListener {
        void onCagvItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public int getMaxNumColumns() {
        return this.numColumns;
    }

    /**
     * Only stores the value; the GridView picks it up on the next setAdapter call.
     */
    public void setMaxNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }
}
