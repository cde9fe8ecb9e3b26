/*
 * Holds the filter state for an agent search (keyword, location, city, district, business area,
 * recommend flag) and turns it into request parameters through formatParams. The City, District
 * and BizArea setters copy ids and names from those objects into fields here. getDistrictText uses
 * the name fields to build a display label. Only ids and query values go into the parameters; the
 * names and isCurrentCity stay local to this object.
 */
package com.dalmevio.rentcustomer.entity.filter;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description:经纪人筛选参数的实体类
 */
public class FilterAgentConditionEntity implements Serializable {

    private String keyword;//关键字搜索

    private String city_id;//城市id
    private String district_id;//区县id
    private String biz_area_id;//商圈id

    private String city_name;//城市name
    private String district_name;//区县name
    private String biz_area_name;//商圈name

    private String latitude;//定位 纬度
    private String longitude;//定位 经度

    private String is_recommend;//是否推荐

    /**
     * Copied to and from City objects, but never sent by formatParams.
     */
    private boolean isCurrentCity = false;//是否为当前定位的城市

    /**
     * 加上参数
     */
    public NameValuePair[] formatParams() {
        // Pairs are added in a fixed order: keyword, latitude, longitude, city_id, is_recommend,
        // then district_id and biz_area_id when they qualify. Values that IsNullOrEmpty.isEmpty
        // rejects are left out entirely rather than sent empty.
        ArrayList<BasicNameValuePair> pairs = new ArrayList<>();
        addElement(pairs, "keyword", keyword);
        addElement(pairs, "latitude", latitude);
        addElement(pairs, "longitude", longitude);
        addElement(pairs, "city_id", city_id);
        addElement(pairs, "is_recommend", is_recommend);
        // district_id and biz_area_id must also pass IsNullOrEmpty.isEmptyZero before reaching
        // addElement, a stricter test than the other fields get.
        if (!IsNullOrEmpty.isEmptyZero(district_id)){
            addElement(pairs, "district_id", district_id);
        }
        if (!IsNullOrEmpty.isEmptyZero(biz_area_id)){
            addElement(pairs, "biz_area_id", biz_area_id);
        }
        // The array is sized to the list, so toArray fills it in place and the returned array has
        // exactly pairs.size() entries.
        NameValuePair[] nvps = new BasicNameValuePair[pairs.size()];
        pairs.toArray(nvps);
        return nvps;
    }

    /**
     * Adds the pair only when value is non-empty by IsNullOrEmpty.isEmpty.
     */
    private void addElement(ArrayList<BasicNameValuePair> pairs, String key, String value) {
        if (!IsNullOrEmpty.isEmpty(value)) {
            pairs.add(new BasicNameValuePair(key, value));
        }
    }

    public FilterAgentConditionEntity updateEntity(FilterConditionEntity entity) {
        return this;
    }

    public String getDistrictText(Context context) {
        String s = null;
        // Context is only read when district_name is non-empty, so a null context works as long as
        // there is no district name.
        if (!IsNullOrEmpty.isEmpty(getDistrict_name()) && !getDistrict_name().equals(context.getString(R.string.buxian))) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getCity_name() + "-" + getDistrict_name());
            // The business-area part is added only after a district; with city "A", district "B"
            // and a biz area equal to the buxian string, the result is "A-B".
            if (!IsNullOrEmpty.isEmpty(getBiz_area_name()) && !getBiz_area_name().equals(context.getString(R.string.buxian))) {
                buffer.append("-" + getBiz_area_name());
            }
            s = buffer.toString();
        } else {
            // With no district or a buxian district, only the city name is returned, even if a
            // business-area name is set; it is null when city_name is unset.
            s = getCity_name();
        }
        return s;
    }

    public City getCityEntity() {
        // Builds a new City on every call from the current id, name and current-city flag.
        City city = new City(getCity_name(), getCity_id());
        city.setCurrentCity(isCurrentCity());
        return city;
    }

    public void setCityEntity(City city) {
        // Appending "" turns the city id into a String for city_id.
        setCity_id(city.getId() + "");
        setCity_name(city.getName());
        setCurrentCity(city.isCurrentCity());
    }

    /**
     * Copies both district id and name; a null district throws NullPointerException before either
     * field changes.
     */
    public void setDistrictEntity(District district) {
        setDistrict_id(district.getDistrict_id());
        setDistrict_name(district.getDistrict());
    }

    public void setBizAreaEntity(BizArea bizArea) {
        // Copies id then name from bizArea; a null bizArea throws before either is set.
        setBiz_area_id(bizArea.getBiz_area_id());
        setBiz_area_name(bizArea.getBiz_area());
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isCurrentCity() {
        return isCurrentCity;
    }

    public void setCurrentCity(boolean isCurrentCity) {
        this.isCurrentCity = isCurrentCity;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getBiz_area_id() {
        return biz_area_id;
    }

    public void setBiz_area_id(String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    @Override
    public String toString() {
        // Shows only ids and names; keyword, coordinates, is_recommend and isCurrentCity are left
        // out.
        return "FilterAgentConditionEntity{" +
                "city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", district_name='" + district_name + '\'' +
                ", biz_area_id='" + biz_area_id + '\'' +
                ", biz_area_name='" + biz_area_name + '\'' +
                '}';
    }
}
