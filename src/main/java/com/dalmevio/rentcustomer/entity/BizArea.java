/*
 * Describes one business area used as a filter option. It turns itself into query selections in
 * one of two ways, depending on whether key is set. An empty key means a plain area: it filters by
 * the area id and also sends the coordinates as a position. A non-empty key marks a "nearby"
 * entry, whose own key becomes the query name.
 */
package com.dalmevio.rentcustomer.entity;

import android.text.TextUtils;

import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈
 */
public class BizArea implements IFilterEntitySelections, Serializable {

    private String biz_area;
    /**
     * Set only through the three-argument constructor or not at all; its emptiness decides both
     * isNear and the shape of warpEntity.
     */
    @Ignore
    private String key;
    private String biz_area_id;

    public BizArea( ) {
    }

    private String latitude;
    private String longitude;

    /**
     * Delegates to the two-argument constructor, then stores key, which makes the entry count as
     * nearby.
     */
    public BizArea( String biz_area, String key, String biz_area_id ) {
        this(biz_area, biz_area_id);
        this.key = key;
    }

    public BizArea( String biz_area, String biz_area_id ) {
        this.biz_area = biz_area;
        this.biz_area_id = biz_area_id;
    }

    /**
     * Leaves key null, so an entry built this way is never nearby and sends its coordinates in
     * warpEntity.
     */
    public BizArea( String biz_area, String biz_area_id, String latitude, String longitude ) {
        this.biz_area = biz_area;
        this.biz_area_id = biz_area_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getBiz_area_id( ) {
        return biz_area_id;
    }

    public void setBiz_area_id(String biz_area_id ) {
        this.biz_area_id = biz_area_id;
    }

    public String getBiz_area( ) {
        return biz_area;
    }

    public void setBiz_area(String biz_area ) {
        this.biz_area = biz_area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude ) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude ) {
        this.longitude = longitude;
    }

    @Override
    public String toString( ) {
        return biz_area;
    }

    /**
     * An empty key yields two selections: the area id under EFilterType.BIZ_AREA's query name, and
     * "position" set to latitude and longitude joined by a comma, e.g. "31.2,121.5". A set key
     * yields one selection that uses key as the query name.
     */
    @Override
    public SelectionEntity[] warpEntity( ) {
        //如果不属于附近的，则有自己的查询条件
        return TextUtils.isEmpty(key) ? new SelectionEntity[] {
            new SelectionEntity(this.biz_area, EFilterType.BIZ_AREA.getQuery(), this.biz_area_id),
            new SelectionEntity("", "position", latitude + "," + longitude) } : new SelectionEntity[] {
            new SelectionEntity(this.biz_area, this.key, this.biz_area_id) };
    }

    public boolean isNear( ) {
        //有 key 时表示附近
        return !TextUtils.isEmpty(key);
    }

    /**
     * A leaf option: it has no child list, its filter type is fixed to DISTRICT, it has no icon
     * (-1, and setIcon ignores its input) and it is not a custom entity.
     */
    @Override
    public List<IFilterEntitySelections> getChildList( ) {
        return null;
    }

    @Override
    public EFilterType getFilterType( ) {
        return EFilterType.DISTRICT;
    }

    @Override
    public void setIcon(int icon ) {
        
    }

    @Override
    public int getIcon( ) {
        return -1;
    }

    @Override
    public boolean isCustomEntity( ) {
        return false;
    }

    @Override
    public String getFilterTitle( ) {
        return biz_area;
    }
}
