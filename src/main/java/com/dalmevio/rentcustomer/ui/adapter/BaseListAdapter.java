/*
 * Keeps the rows in an ArrayList and answers BaseAdapter's count, item and id queries from it by
 * position; subclasses supply getView and use the shared inflater. None of these mutators call
 * notifyDataSetChanged, so callers or subclasses must refresh after changing the data.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有服务的Adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * LayoutInflater
     */
    protected LayoutInflater inflater;
    /**
     * 该列表的数据集合
     */
    private ArrayList<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public BaseListAdapter(Context context, ArrayList<T> list) {
        this(context);
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up in the adapter.
        this.items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        items.clear();
    }

    public ArrayList<T> getData() {
        return items;
    }

    public void addALL(List<T> list) {
        // Null or empty input is ignored and leaves the items unchanged.
        if (null != list && list.size() != 0) {
            items.addAll(list);
        }
    }


    public void add(T v) {
        items.add(v);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeEntity(T object) {
        items.remove(object);
    }

}
