/*
 * Keeps the current filter conditions as an ordered list and turns them into request name-value
 * pairs. SelectionEntity equality compares only the key, so the list holds at most one condition
 * per key, and formatParams emits the pairs in insertion order.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FilterConditionEntity implements Serializable{
	private ArrayList<SelectionEntity> mFilterListConditions = new ArrayList<SelectionEntity>();

	/**
	 * 添加筛选条件
	 */
	public void addFilterCondition(SelectionEntity entity) {
		// Removing first replaces any earlier condition with the same key, even if its value
		// differs. The new entry then goes to the end, so re-adding a key moves it last in
		// formatParams.
		removeFilterCondition(entity);
		mFilterListConditions.add(entity);
	}

	public void removeFilterCondition(SelectionEntity entity) {
		if (mFilterListConditions.contains(entity))
			mFilterListConditions.remove(entity);
	}

	/**
	 * 清空所有的筛选条件
	 */
	public void clearCondition() {
		if (mFilterListConditions != null) {
			mFilterListConditions.clear();
		}
	}

	/**
	 * 整理列表所有参数
	 */
	public NameValuePair[] formatParams() {
		// The array is sized to the list, so with no conditions it is empty rather than null. Pair
		// i comes from condition i's key and value.
		NameValuePair[] params = new BasicNameValuePair[mFilterListConditions
				.size()];
		for (int i = 0; i < mFilterListConditions.size(); i++) {
			SelectionEntity entity = mFilterListConditions.get(i);
			params[i] = new BasicNameValuePair(entity.getKey(),
					entity.getValue());
		}
		return params;
	}

}
