/*
 * Adds sale fields to BaseHouseListEntity, formats a price label, defines identity by uid and can
 * convert itself into a FamilyEntity. Because equals and hashCode depend only on uid, sets and
 * maps treat two list entries with the same uid as one. The conversion parses the inherited
 * room-count and area strings into numbers, so their format matters here.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;

@SuppressWarnings("serial")
public class SaleHouseListEntity extends BaseHouseListEntity {

    private int is_new;
    private int if_deleted;
    private String sale_price;
    private String unit_price;


    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIf_deleted() {
        return if_deleted;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    /**
     * Runs sale_price through FormatUtil.getNoDecimalString and appends the resource string
     * unit_price_filter; the context is used for the lookup and must not be null.
     */
    @Override
    public String getPrice(Context context) {
        return FormatUtil.getNoDecimalString(getSale_price()).concat(context.getString(R.string.unit_price_filter));
    }

    @Override
    public boolean equals(Object o) {
        boolean isSame = false;
        // Compares exact classes instead of using instanceof, so an instance of a subclass never
        // equals a SaleHouseListEntity, even with the same uid.
        if (o != null && o.getClass() == getClass()) {
            SaleHouseListEntity n = (SaleHouseListEntity) o;
            // A null uid on either side makes the result false, even when both uids are null.
            if (this.getUid() != null && n.getUid() != null && this.getUid().equals(n.getUid())) {
                isSame = true;
            }
        }
        return isSame;
    }

    @Override
    public int hashCode() {
        // Matches equals: entries that are equal share a non-null uid and therefore a hash, and a
        // null uid hashes to 0.
        return getUid() == null ? 0 : getUid().hashCode();
    }

    public FamilyEntity createFamilyEntity() {
        FamilyEntity familyEntity = new FamilyEntity();
        familyEntity.setUid(this.getUid());
        familyEntity.setName(this.getCommunityName());
        // Each count string goes through Integer.parseInt, e.g. "3" gives 3. Null maps to 0, but
        // an empty or non-numeric string throws NumberFormatException and ends the conversion.
        familyEntity.setRoom_count(getBedrooms() == null ? 0: Integer.parseInt(getBedrooms()));
        familyEntity.setHall_count(getSittingrooms() == null? 0: Integer.parseInt(getSittingrooms()));
        familyEntity.setWashroom_count(getBathrooms() == null ? 0 : Integer.parseInt(getBathrooms()));
        familyEntity.setBalcony_count(getBalconies() == null ? 0 : Integer.parseInt(getBalconies()));
        familyEntity.setTowards(this.getOrientation());
        // Parsed as a double, e.g. "89.5" gives 89.5; null becomes 0, while a non-numeric string
        // throws NumberFormatException.
        familyEntity.setArea(getGross_area() == null ? 0 : Double.parseDouble(getGross_area()));
        familyEntity.setPhoto_url(this.getCoverPhoto());
        // Passes the raw sale_price string, not the formatted label that getPrice builds.
        familyEntity.setPrice(getSale_price());
        return familyEntity;
    }
}
