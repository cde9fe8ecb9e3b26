/*
 * Represents one sort choice from the sorter config: a sort field, an order direction and a
 * display title. warpEntity expands it into two conditions keyed by the ORDER and SORT queries.
 * Because those keys differ, both survive side by side in FilterConditionEntity.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class SortEntity implements ParserEntity, IFilterEntitySelections,
		Serializable {
	private String sort;
	private String order;
	private String title;
	@Ignore
	private int icon;

	public SortEntity() {
	}

	public SortEntity(String sort, String order, String title) {
		this.sort = sort;
		this.order = order;
		this.title = title;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Returns the title, so string conversion shows the label; it is null if no title was set.
		return title;
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// Always yields two entries, order first and then sort, both with the same title. A null
		// order or sort is passed through as a null value.
		return new SelectionEntity[] {
				new SelectionEntity(title, EFilterType.ORDER.getQuery(), order),
				new SelectionEntity(title, EFilterType.SORT.getQuery(), sort) };
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// Like SelectionEntity, a sort choice is a leaf and returns null for its children.
		return null;
	}

	@Override
	public EFilterType getFilterType() {
		return EFilterType.SORT;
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
		this.icon=icon;
	}

	@Override
	public int getIcon() {
		return icon;
	}
}
