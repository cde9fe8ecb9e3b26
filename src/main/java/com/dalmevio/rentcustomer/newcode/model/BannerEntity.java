/*
 * Banner item with read-only fields for the picture URL, the redirect URL and the activity name,
 * all filled without setters.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

/**
 * 首页轮播图
 */
public class BannerEntity extends BaseEntity {
    private String mobile_banner_pic_url;
    private String mobile_redirect_url;
    private String activity_name;

    public String getMobile_banner_pic_url() {
        return mobile_banner_pic_url;
    }

    public String getMobile_redirect_url() {
        return mobile_redirect_url;
    }

    public String getActivity_name() {
        return activity_name;
    }
}
