/*
 * Holds the rows for a rent-house home list: fixed header rows followed by either a recommended or
 * a nearby list. The list is selected by a type that toggleData sets from a tab item. getItem and
 * getCount expose header rows first, then the selected list. getNeedLoading and
 * changeRecommandAndNearbyGetData judge from the selected list whether data must be fetched, and
 * the latter calls back through OnCallNetworkDataListener. addContentFootItem replaces a list's
 * content with a single status row.
 */
package com.dalmevio.rentcustomer.ui.main.manager;

import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;

import java.util.ArrayList;

public class RentHouseMainManager {
    private ArrayList<MainUIEntity> headItems;
    private ArrayList<MainUIEntity> nearbyItems;
    private ArrayList<MainUIEntity> recommendItems;
    // 2: 推荐房源, 3: 附近出租
    private int selectedType;

    public RentHouseMainManager() {
        this.headItems = new ArrayList<>();
        this.nearbyItems = new ArrayList<>();
        this.recommendItems = new ArrayList<>();
        // Starts on the recommended list, matching the tab that getViewPagerItems marks as
        // checked.
        selectedType = 2;
    }

    private ArrayList<MainUIEntity> currentList() {
        ArrayList<MainUIEntity> list;
        switch (selectedType) {
            case 3:
                list = nearbyItems;
                break;
            case 2:
                list = recommendItems;
                break;

            default:
                list = recommendItems;
                break;

        }

        return list;

    }

    public void initContentData(int selectedType, ArrayList<MainUIEntity> initData) {
        // Writes the list for the given type regardless of the current selection; any other type
        // is ignored.
        switch (selectedType) {
            case 3:
                nearbyItems.clear();
                nearbyItems.addAll(initData);
                break;
            case 2:
                recommendItems.clear();
                recommendItems.addAll(initData);
                break;
        }
    }

    public int getCount() {
        return headItems.size() + currentList().size();
    }

    public int getType(int position) {
        return getItem(position).getType();
    }

    public void toggleData(TypeName item) {
        // A null item or an unknown type string keeps the current selection.
        if (item != null) {
            switch (item.getType()) {
                case "recommend_house":
                    selectedType = 2;
                    break;
                case "nearby_house":
                    selectedType = 3;
                    break;
            }
        }
    }

    // 202: 加载失败, 204: 无数据
    public boolean getNeedLoading() {
        // True when the selected list is empty or holds only a failure (202) or empty-state (204)
        // row.
        return currentList().size() == 0
                || (currentList().size() == 1 && currentList().get(0).getType() == 202)
                || (currentList().size() == 1 && currentList().get(0).getType() == 204);
    }

    public void changeRecommandAndNearbyGetData(int selectedType, RentHouseMainManager.OnCallNetworkDataListener networkListener) {
        // The test reads the field that toggleData sets, so toggleData must run first. The nearby
        // list always triggers a fetch; the recommended list does so only under the getNeedLoading
        // conditions.
        if (this.selectedType == 3 || currentList().size() == 0
                || (currentList().size() == 1 && currentList().get(0).getType() == 202)
                || (currentList().size() == 1 && currentList().get(0).getType() == 204)) {
            networkListener.callNetworkData();
        }
    }

    public void addContentFootItem(MainUIEntity item) {
        // Clears the selected list first, so the new row becomes its only row, which is the shape
        // getNeedLoading looks for.
        currentList().clear();
        currentList().add(item);
    }

    public boolean isMainData() {
        ArrayList<MainUIEntity> list = currentList();
        if (list.size() > 0) {
            int type = list.get(list.size() - 1).getType();
            // Only a trailing failure or empty-state row counts as non-content; a loading row
            // still counts as content.
            return !(type == 202 || type == 204);
        } else {
            return true;
        }

    }

    public MainUIEntity getItem(int position) {
        int headSize = headItems.size();
        // 203: 加载中
        return currentList().size() + headSize <= position ?
                new MainUIEntity(203) :
                position < headSize ?
                        headItems.get(position) :
                        currentList().get(position - headSize);
    }

    public void updateHead(int type, Object entity) {
        for (int i = headItems.size() - 1; i >= 0; i--) {
            MainUIEntity mainUIEntity = headItems.get(i);
            if (mainUIEntity.getType() == type) {
                mainUIEntity.setEntity(entity);
                break;
            }
        }
    }

    public void addHeadItem(MainUIEntity item) {
        headItems.add(item);
    }

    public interface OnCallNetworkDataListener {
        void callNetworkData();
    }

    public static ArrayList<TypeName> getViewPagerItems() {
        ArrayList<TypeName> list = new ArrayList<>();
        // These type strings must match the cases in toggleData for tab switches to take effect.
        TypeName recommend = new TypeName("recommend_house", "推荐房源");
        recommend.setChecked(true);
        list.add(recommend);
        TypeName nearby = new TypeName("nearby_house", "附近出租");
        list.add(nearby);
        return list;
    }
}
