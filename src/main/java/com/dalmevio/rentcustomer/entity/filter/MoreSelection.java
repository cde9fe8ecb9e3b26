/*
 * Groups a set of SelectionEntity options under one "more" tab title with one value to send.
 * Through IFilterEntitySelections, warpEntity turns the group into a single condition, and
 * getChildList exposes the options as children.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreSelection implements IFilterEntitySelections, Serializable{
	// 需要拼装参数
	private String value;
	// 界面显示
	private String title;
	// 实际集合
	private List<SelectionEntity> selectionEntityList;

	public MoreSelection() {

	}

	/**
	 * Stores the given list itself, so later changes to that list show through
	 * getSelectionEntityList and getChildList.
	 */
	public MoreSelection(String title, String value,
                         List<SelectionEntity> selectionEntityList) {
		this.value = value;
		this.title = title;
		this.selectionEntityList = selectionEntityList;
	}

	public List<SelectionEntity> getSelectionEntityList() {
		return selectionEntityList;
	}

	public void setSelectionEntityList(
			List<SelectionEntity> selectionEntityList) {
		this.selectionEntityList = selectionEntityList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// Produces exactly one condition, keyed by EFilterType.MORE's query and carrying this
		// group's value. The individual options are not included.
		return new SelectionEntity[] { new SelectionEntity(title, EFilterType.MORE.getQuery(), value) };
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// The copy is needed because a List<SelectionEntity> cannot be returned as a
		// List<IFilterEntitySelections>. The loop needs selectionEntityList to be set; after the
		// no-arg constructor it stays null until setSelectionEntityList is called.
		List<IFilterEntitySelections> mLists = new ArrayList<IFilterEntitySelections>();

		for (SelectionEntity entity : getSelectionEntityList()) {
			mLists.add(entity);
		}
		return mLists;
	}

	@Override
	public EFilterType getFilterType() {
		return EFilterType.MORE;
	}

	@Override
	public boolean isCustomEntity() {
		return false;
	}

	@Override
	public String getFilterTitle() {
		return title;
	}

	@Override
	public void setIcon(int icon) {

	}

	/**
	 * The group has no icon: setIcon does nothing and this always returns -1.
	 */
	@Override
	public int getIcon() {
		return -1;
	}
}
