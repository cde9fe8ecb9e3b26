/*
 * A nearby place with a title, a detail line and a distance. Its natural order is by distance, so
 * sorting a list puts the closest place first.
 */
package com.dalmevio.rentcustomer.entity.map;

/**
 * 周边的一个地点, 按距离排序
 */
public class PoiEntity implements Comparable<PoiEntity> {
    private String title;
    private String detail;
    /**
     * An int distance. The unit is whatever the source that fills it uses.
     */
    private int distance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int compareTo(PoiEntity another) {
        // Ascending by distance. Comparing 120 with 300 gives -180, so the place at 120 sorts
        // first, and equal distances give 0.
        return distance - another.distance;
    }
}
