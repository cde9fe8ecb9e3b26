/*
 * Builds the rows for a home list: fixed header rows first, then one of three content lists chosen
 * by an integer mode. getItem and getCount expose header rows before the current list, and
 * positions past the end yield a new loading row. The last row of a content list may be a footer,
 * such as a loading or failure row. addContentFootItem swaps that footer, addContentData inserts
 * in front of it, and isMainData and isLoadingMore inspect it. change switches the mode and,
 * through OnCallNetworkDataListener, asks the caller to fetch data when the newly shown list has
 * nothing to show.
 */
package com.dalmevio.rentcustomer.ui.main.manager;

import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;

import java.util.ArrayList;

/**
 * 格式化首页数据 header list footer
 */
public class FormatMainManager {


    private ArrayList<MainUIEntity> headItems;

    private ArrayList<MainUIEntity> newHouseItems;

    private ArrayList<MainUIEntity> secondHouseItems;

    private ArrayList<MainUIEntity> agentItems;

    /**
     * Starts at 0, which matches no case, so until change is called currentList falls through to
     * the second-house list.
     */
    private int mode;

    // 模式: 5 新房, 6 中介圈, 7 二手房(默认)
    private ArrayList<MainUIEntity> currentList() {
        ArrayList<MainUIEntity> list;
        // Any value other than 5 or 6 selects the second-house list, so the returned list is never
        // null.
        switch (mode) {
            case 5:
                list = newHouseItems;
                break;
            case 6:
                list = agentItems;
                break;
            case 7:

                list = secondHouseItems;
                break;
            default:
                list = secondHouseItems;
                break;

        }

        return list;

    }

    /**
     * 初始化某个模式下的list集合
     *
     * @param mode 模式
     * @param list 初始话的集合
     */
    public void initContentData(int mode, ArrayList<MainUIEntity> list) {
        // Replaces the list for the given mode, which need not be the current one; an unknown mode
        // changes nothing.
        switch (mode) {
            case 5:
                newHouseItems.clear();
                newHouseItems.addAll(list);
                break;
            case 6:
                agentItems.clear();
                agentItems.addAll(list);
                break;
            case 7:
                secondHouseItems.clear();
                secondHouseItems.addAll(list);
                break;
        }
    }

    /**
     * 增加某个模式下的list集合
     *
     * @param mode 模式
     * @param list 增加的集合
     */
    public void addContentData(int mode, ArrayList<MainUIEntity> list) {
        switch (mode) {
            case 5:
                // Inserts in front of the last element, so an existing footer stays at the end:
                // with 4 rows the new ones go in at index 3. The target list must hold at least
                // one row, because an empty list gives index -1 and addAll throws.
                newHouseItems.addAll(newHouseItems.size() - 1, list);
                break;
            case 6:
                agentItems.addAll(agentItems.size() - 1, list);
                break;
            case 7:
                secondHouseItems.addAll(secondHouseItems.size() - 1, list);
                break;
        }
    }

    /**
     * 监听 切换item时获取的网络数据接口
     */
    public interface OnCallNetworkDataListener {
        void callNetworkData();
    }

    public FormatMainManager() {
        this.headItems = new ArrayList<>();
        this.newHouseItems = new ArrayList<>();
        this.secondHouseItems = new ArrayList<>();
        this.agentItems = new ArrayList<>();
    }

    /**
     * 增加头部item
     *
     * @param item
     */
    public void addHeadItem(MainUIEntity item) {
        headItems.add(item);
    }


    /**
     * 增加底部item
     *
     * @param item
     */
    public void addContentFootItem(MainUIEntity item) {
        // A trailing row that is not content (any type but 5, 6 or 7) is removed first, so only
        // one footer exists. For example, adding a 202 row to [7, 7, 203] yields [7, 7, 202]. An
        // empty list counts as content, so nothing is removed from it.
        if (!isMainData())
            currentList().remove(currentList().size() - 1);
        currentList().add(item);
    }


    /**
     * 获取第position个的entity
     *
     * @param position
     * @return
     */
    public MainUIEntity getItem(int position) {
        // With 2 head rows and 3 content rows, position 1 returns head row 1 and position 3
        // returns content row 1. Position 5 or more returns a freshly built loading row that is
        // never stored.
        int headSize = headItems.size();
        // 203: 加载中
        return currentList().size() + headSize <= position ?
                new MainUIEntity(203) :
                position < headSize ?
                        headItems.get(position) :
                        currentList().get(position - headSize);
    }

    /**
     * 获取第position个的type
     *
     * @param position
     * @return
     */
    public int getType(int position) {
        return getItem(position).getType();
    }

    /**
     * 获取总数量
     *
     * @return
     */
    public int getCount() {
        return headItems.size() + currentList().size();
    }

    /**
     * 移除加载中的headItem remove 头部header中的正在加载item
     *
     * @param type
     */
    public void removeHeadLoading(int type) {
        // Scans from the end and removes only the last header row of that type.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            if (type == headItems.get(i).getType()) {
                headItems.remove(i);
                break;
            }
        }
    }

    /**
     * 特色新房和新房专题list集合
     *
     * @param list
     */
    public void addNewHouseData(ArrayList<MainUIEntity> list) {
        // Appends at the very end of the list, whatever the current mode, unlike addContentData,
        // which inserts before the last row.
        newHouseItems.addAll(list);
    }

    /**
     * 特色二手list集合
     *
     * @param list
     */
    public void addSecondHouseData(ArrayList<MainUIEntity> list) {
        secondHouseItems.addAll(list);
    }

    /**
     * 中介圈list集合
     *
     * @param list
     */
    public void addAgentData(ArrayList<MainUIEntity> list) {
        agentItems.addAll(list);
    }

    /**
     * 切换模式
     *
     * @param mode            模式
     * @param networkListener 回掉接口
     */
    public void change(int mode, OnCallNetworkDataListener networkListener) {
        // Does nothing when the mode is unchanged, so the listener is not called again for the tab
        // already shown.
        if (this.mode != mode) {
            this.mode = mode;
            // 202: 加载失败, 203: 加载中
            if (currentList().size() == 0 || (currentList().size() == 1 && currentList().get(0).getType() == 202)) {
                // An empty list gets the loading row appended. For a lone failure row, isMainData
                // is false, so that row is replaced by the loading row. networkListener is only
                // used on this path.
                addContentFootItem(new MainUIEntity(203));
                networkListener.callNetworkData();
            }
        }

    }

    /**
     * 更新头部数据 比如城市和快捷入口
     *
     * @param type
     * @param entity
     */
    public void updateHead(int type, Object entity) {
        // Updates the payload in place on the last header row of that type; if no row matches,
        // nothing changes.
        for (int i = headItems.size() - 1; i >= 0; i--) {
            MainUIEntity mainUIEntity = headItems.get(i);
            if (mainUIEntity.getType() == type) {
                mainUIEntity.setEntity(entity);
                break;
            }
        }
    }

    /**
     * 底部判断是否加载更多
     *
     * @return
     */
    public boolean isLoadingMore() {
        // True only when the current list ends with a loading row; an empty list returns false.
        return currentList().size() > 0 ? currentList().get(currentList().size() - 1).getType() == 203 : false;
    }

    /**
     * 判断底部item是否在主数据类型中 相对应如 加载完更多等不在此之内
     *
     * @return
     */
    public boolean isMainData() {
        ArrayList<MainUIEntity> list = currentList();
        if (list.size() > 0) {
            int type = list.get(list.size() - 1).getType();
            // Types 5, 6 and 7 are the content row types, the same numbers that serve as modes.
            return type == 6 || type == 5 || type == 7;
        } else {
            return true;
        }

    }
}
