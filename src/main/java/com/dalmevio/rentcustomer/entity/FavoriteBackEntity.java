/*
 * Carries the favorite state reported after a favorite is added or removed, as the int flag
 * is_favorite.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 收藏/取消收藏的返回
 */
public class FavoriteBackEntity implements ParserEntity, Serializable {
    private int is_favorite;

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }
}
