/*
 * One category of nearby places: its name and the places found for it.
 */
package com.dalmevio.rentcustomer.entity.map;

import java.util.List;

/**
 * 一类周边地点
 */
public class NearbyEntity {
    private String name;
    /**
     * The list passed in is stored as it is, not copied, so later changes by the caller show
     * through here.
     */
    private List<PoiEntity> infos;

    public NearbyEntity(String name, List<PoiEntity> infos) {
        this.name = name;
        this.infos = infos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PoiEntity> getInfos() {
        return infos;
    }

    public void setInfos(List<PoiEntity> infos) {
        this.infos = infos;
    }
}
