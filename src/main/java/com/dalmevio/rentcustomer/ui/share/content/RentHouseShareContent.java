/*
 * Builds per-channel share payloads for one rental listing held as dataSource. The constructor
 * builds the listing link once from the cached current city and the listing uid, and stores it in
 * url. Each channel hook returns an anonymous IShareInfo that reads dataSource and url only when
 * its getters are called. All four share the same title source, an empty image and the same link.
 * They differ only in how the content text ends: WeChat and QQ stop at the area, Sina appends the
 * link and a tag, and SMS appends a fixed sentence.
 */
package com.dalmevio.rentcustomer.ui.share.content;

import android.content.Context;

import com.galmerel.module.share.info.IShareInfo;
import com.galmerel.module.share.templet.AbsWarpTemplateShare;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class RentHouseShareContent extends AbsWarpTemplateShare<RentDetailEntity> {

    public RentHouseShareContent(Context context, RentDetailEntity entity) {
        super(context, entity);
        // The current city is read from the "current_city" JSON entry kept by SPManager; its short
        // name becomes the host prefix of the link.
        CityEntity currentCity = SPManager.getInstance().getJson("current_city", CityEntity.class);
        // Without a cached city, url keeps its default null, and every getShareUrl below returns
        // that null. dataSource is usable here because super(context, entity) has already run.
        if (currentCity != null)
            url = String.format("http://%s.m.rentapp.example/rent/detail/%s", currentCity.getShort_name(), dataSource.getUid());
    }

    @Override
    public IShareInfo warpWeichatInfo() {
        // Fields are read at getter time, not when this object is built, so later changes to the
        // entity or url show up in the shared text.
        return new IShareInfo() {
            @Override
            public String getShareTitle() {
                // The title is delegated to CommonUtils.getShareRandomTitle, the same call used by
                // every channel and by HouseDetailShareImpl.
                return CommonUtils.getShareRandomTitle();
            }

            @Override
            public String getShareContent() {
                // Example: community "A", price "3000", district "B", room 2, living room 1, rent
                // type "整租", empty build area gives "A，3000元/月，B，2室1厅整租，0㎡，". No comma separates 厅
                // from the rent type, and the text keeps a trailing comma.
                StringBuffer Res = new StringBuffer();
                Res.append(((RentDetailEntity) dataSource).getCommunity()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRent_price()).append("元/月，");
                Res.append(((RentDetailEntity) dataSource).getDistrict()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRoom()).append("室");
                Res.append(((RentDetailEntity) dataSource).getLiving_room()).append("厅");
                Res.append(((RentDetailEntity) dataSource).getRent_type()).append("，");
                // An empty build area is shown as 0㎡ rather than being dropped, so the
                // comma-separated layout keeps the same number of parts.
                Res.append(IsNullOrEmpty.isEmpty(((RentDetailEntity) dataSource).getBuild_area()) ? "0㎡" : ((RentDetailEntity) dataSource).getBuild_area() + "㎡").append("，");
                return Res.toString();
            }

            @Override
            public String getShareImgUrl() {
                // No image is shared for any channel of a listing.
                return "";
            }

            @Override
            public String getShareUrl() {
                return url;
            }
        };
    }

    @Override
    public IShareInfo warpSinaInfo() {
        // Same fields as the WeChat payload, except that the content also carries the link.
        return new IShareInfo() {
            @Override
            public String getShareTitle() {
                return CommonUtils.getShareRandomTitle();
            }

            @Override
            public String getShareContent() {
                StringBuffer Res = new StringBuffer();
                Res.append(((RentDetailEntity) dataSource).getCommunity()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRent_price()).append("元/月，");
                Res.append(((RentDetailEntity) dataSource).getDistrict()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRoom()).append("室");
                Res.append(((RentDetailEntity) dataSource).getLiving_room()).append("厅");
                Res.append(((RentDetailEntity) dataSource).getRent_type()).append("，");
                Res.append(IsNullOrEmpty.isEmpty(((RentDetailEntity) dataSource).getBuild_area()) ? "0㎡" : ((RentDetailEntity) dataSource).getBuild_area() + "㎡").append("，");
                // The link and the "@好房APP" tag follow the trailing comma directly. With no cached
                // city, the link is appended as the text "null".
                return Res.append(url).append("@好房APP").toString();
            }

            @Override
            public String getShareImgUrl() {
                return "";
            }

            @Override
            public String getShareUrl() {
                return url;
            }
        };
    }

    @Override
    public IShareInfo warpQQInfo() {
        // Same payload as WeChat: the content ends at the area, and the link is only available
        // through getShareUrl.
        return new IShareInfo() {
            @Override
            public String getShareTitle() {
                return CommonUtils.getShareRandomTitle();
            }

            @Override
            public String getShareContent() {
                StringBuffer Res = new StringBuffer();
                Res.append(((RentDetailEntity) dataSource).getCommunity()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRent_price()).append("元/月，");
                Res.append(((RentDetailEntity) dataSource).getDistrict()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRoom()).append("室");
                Res.append(((RentDetailEntity) dataSource).getLiving_room()).append("厅");
                Res.append(((RentDetailEntity) dataSource).getRent_type()).append("，");
                Res.append(IsNullOrEmpty.isEmpty(((RentDetailEntity) dataSource).getBuild_area()) ? "0㎡" : ((RentDetailEntity) dataSource).getBuild_area() + "㎡").append("，");
                return Res.toString();
            }

            @Override
            public String getShareImgUrl() {
                return "";
            }

            @Override
            public String getShareUrl() {
                return url;
            }
        };
    }

    @Override
    public IShareInfo warpMessageInfo() {
        // Same fields as the other channels; only the ending of the content differs.
        return new IShareInfo() {
            @Override
            public String getShareTitle() {
                return CommonUtils.getShareRandomTitle();
            }

            @Override
            public String getShareContent() {
                StringBuffer Res = new StringBuffer();
                Res.append(((RentDetailEntity) dataSource).getCommunity()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRent_price()).append("元/月，");
                Res.append(((RentDetailEntity) dataSource).getDistrict()).append("，");
                Res.append(((RentDetailEntity) dataSource).getRoom()).append("室");
                Res.append(((RentDetailEntity) dataSource).getLiving_room()).append("厅");
                Res.append(((RentDetailEntity) dataSource).getRent_type()).append("，");
                Res.append(IsNullOrEmpty.isEmpty(((RentDetailEntity) dataSource).getBuild_area()) ? "0㎡" : ((RentDetailEntity) dataSource).getBuild_area() + "㎡").append("，");
                // The message body adds a fixed sentence; MessageShareImpl appends the link.
                return Res.append("带装修，新家电，房租挺便宜。").toString();
            }

            @Override
            public String getShareImgUrl() {
                return "";
            }

            @Override
            public String getShareUrl() {
                return url;
            }
        };
    }

    /**
     * Listing link shared by all four payloads. It is set only in the constructor, and only when a
     * current city is cached.
     */
    private String url;
}
