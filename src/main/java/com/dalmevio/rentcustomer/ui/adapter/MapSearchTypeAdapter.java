package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.GroupItemEntity;

import java.util.ArrayList;

/**
 * Rent-type choices (any, whole, shared) of the map's community house list; rows as GroupAdapter
 * draws them, the chosen type marked as selected.
 */
public class MapSearchTypeAdapter extends GroupAdapter {

    public MapSearchTypeAdapter(Context context, ArrayList<GroupItemEntity> entities, String typeString) {
        super(context, entities, typeString);
    }
}
