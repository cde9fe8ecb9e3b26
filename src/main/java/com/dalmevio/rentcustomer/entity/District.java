/*
 * Represents one district as a node in a filter tree. warpEntity turns it into a single selection
 * carrying its name, the DISTRICT query key and its id, and getChildList exposes its business
 * areas as the next level down. The filter type is fixed to DISTRICT, and the icon methods store
 * nothing.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域实体类
 */
public class District implements IFilterEntitySelections, Serializable {
    /**
     * 区域名称
     */
    private String district;
    /**
     * id
     */
    private String district_id;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 商圈
     */
    private List<BizArea> biz_area;

    public District() {
    }

    /**
     * This constructor leaves the coordinates null; only their setters fill them.
     */
    public District(String district, String district_id, List<BizArea> biz_area) {
        this.district = district;
        this.district_id = district_id;
        this.biz_area = biz_area;
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<BizArea> getBiz_area() {
        return biz_area;
    }

    public void setBiz_area(List<BizArea> biz_area) {
        this.biz_area = biz_area;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // Exactly one selection per district; its query key comes from EFilterType.DISTRICT rather
        // than from any field.
        return new SelectionEntity[]{
                new SelectionEntity(district, EFilterType.DISTRICT.getQuery(), district_id)
        };
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        // Copies into a new list so the result is typed by the interface; the stored biz_area list
        // is neither returned nor changed. Precondition: biz_area must be non-null, because the
        // for-each loop dereferences it.
        List<IFilterEntitySelections> list = new ArrayList<>();
        for (BizArea area : getBiz_area()) {
            list.add(area);
        }
        return list;
    }

    @Override
    public EFilterType getFilterType() {
        return EFilterType.DISTRICT;
    }

    @Override
    public String getFilterTitle() {
        return district;
    }

    /**
     * The argument is discarded, so getIcon keeps returning -1 after any call here.
     */
    @Override
    public void setIcon(int resId) {

    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    @Override
    public int getIcon() {
        return -1;
    }
}
