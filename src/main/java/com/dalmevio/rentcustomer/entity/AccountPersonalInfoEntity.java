/*
 * Personal-info response bean carrying the account details plus lists of business areas and
 * communities.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountPersonalInfoEntity implements ParserEntity,Serializable {

    private PersonalInfoEntity account_info;

    private ArrayList<SpecificBizEntity> biz_areas;

    private ArrayList<SpecificCommunityEntity> communities;

    public ArrayList<SpecificCommunityEntity> getCommunities() {
        return communities;
    }

    public void setCommunities(ArrayList<SpecificCommunityEntity> communities) {
        this.communities = communities;
    }

    public PersonalInfoEntity getAccount_info() {
        return account_info;
    }

    public void setAccount_info(PersonalInfoEntity account_info) {
        this.account_info = account_info;
    }

    public ArrayList<SpecificBizEntity> getBiz_areas() {
        return biz_areas;
    }

    public void setBiz_areas(ArrayList<SpecificBizEntity> biz_areas) {
        this.biz_areas = biz_areas;
    }

    /**
     * Joins the area names with commas and no trailing separator. For example, areas A, B and C
     * give "A,B,C". A null or empty list gives "", and a null name is appended as "null".
     */
    public String getBizString() {
        StringBuffer result = new StringBuffer();

        if (biz_areas != null) {
            for (int i = 0; i < biz_areas.size(); i++) {
                result.append(biz_areas.get(i).getBiz_area_name());

                if (i != biz_areas.size() - 1) {
                    result.append(",");
                }
            }
        }

        return result.toString();
    }



}
