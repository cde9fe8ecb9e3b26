/*
 * Represents one filter option: a display title, a query key and the value sent for that key. It
 * also carries @Ignore-marked selected, custom and icon state. Equality and hashCode use only the
 * key, which lets FilterConditionEntity keep one condition per key and lets contains find an entry
 * whatever its value.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class SelectionEntity implements ParserEntity, IFilterEntitySelections,
		Serializable {
	private String title;
	private String key;
	private String value;
	@Ignore
	private boolean isSelect;
	@Ignore
	private boolean isCustom;
	@Ignore
	private int icon;

	public SelectionEntity() {
	}

	public SelectionEntity(String title, String key, String value) {
		this.title = title;
		this.key = key;
		this.value = value;
	}

	public SelectionEntity(String title, String key, String value, int icon) {
		this(title, key, value);
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 *  是否是自定义条件
	 * @return 布尔值
	 */
    public boolean isCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

	@Override
	public EFilterType getFilterType() {
		// Upper-cases the key and looks up the enum constant by name; for example, key "district"
		// gives EFilterType.DISTRICT. A key with no matching constant makes valueOf throw
		// IllegalArgumentException, and a null key throws NullPointerException.
		return EFilterType.valueOf(key.toUpperCase());
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// A plain option is its own condition, so the array holds this same instance rather than a
		// copy.
		return new SelectionEntity[] { this };
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// A single option is a leaf and returns null rather than an empty list, so callers walking
		// children must check for null.
		return null;
	}

	@Override
	public boolean isCustomEntity() {
		return isCustom;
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

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SelectionEntity entity = (SelectionEntity) o;

		// Only the key is compared; title, value and the flags are ignored, so options
		// ("room_count", "1") and ("room_count", "2") are equal.
		if (key != null ? !key.equals(entity.key) : entity.key != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the key alone to stay consistent with equals; a null key hashes to 0.
		return key != null ? key.hashCode() : 0;
	}
}
