/*
 * A two-column filter picker. The level one list shows parent entries, and the level two list
 * shows the children of currentSelection. setAdapterData or setAdapterDate loads the entries. A
 * click in level one switches currentSelection and refills level two, and a click in level two
 * reports the parent and child pair to the listeners. Level two is collapsed by giving level one
 * weight 0 and setting childHidden. Location callbacks store the location and set two flags; the
 * next data load uses the flags to enable or disable the near entry at row 0, and level-one clicks
 * use the location to block that entry.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.newcode.component.location.OnGetLocationListener;
import com.dalmevio.rentcustomer.ui.adapter.FilterAdapter;
import com.dalmevio.rentcustomer.ui.adapter.FilterLevelOneAdapter;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelLinear extends LinearLayout implements AdapterView.OnItemClickListener, OnGetLocationListener {
    /**
     * Receives the level-one entry and the clicked level-two entry, in that order, for each
     * level-two click.
     */
    public interface OnCustomItemClickListener {
        void onItemSureClickListener(IFilterEntitySelections... entities);
    }

    /**
     * Called for level-two clicks, and for a level-one click on the 不限 entry, which passes a
     * placeholder BizArea whose id is 0.
     */
    public interface OnDistrictBizItemClickListener {
        void onDistrictBizItemClicked(District district, BizArea biz);
    }

    /**
     * Clears only outOfArea, so the next setAdapterData skips removeDisableView; inBusinessArea is
     * left as it was.
     */
    public void removeNear() {
        this.outOfArea = false;
    }

    /**
     * Receives the located city when the near entry is clicked and that city does not contain the
     * selected city's name.
     */
    public interface OnLocationError {
        void locationNotIdentical(String city);
    }

    private ListView levelOneList;
    private ListView levelTwoList;

    private FilterLevelOneAdapter levelOneAdapter;
    private FilterAdapter levelTwoAdapter;

    /**
     * Level-one entries. When nearEnabled is set, setAdapterData puts the near entry at index 0 of
     * this same list.
     */
    private ArrayList<IFilterEntitySelections> dataList;
    /**
     * The level-one entry whose children level two shows. setCurrentSelection's search loop also
     * moves it as a side effect.
     */
    private IFilterEntitySelections currentSelection;
    private OnCustomItemClickListener customItemListener;
    private OnDistrictBizItemClickListener districtListener;

    private int levelTwoWidth;
    private int levelOneWidth;

    /**
     * Used as the start offset of the slide animation.
     */
    private int levelOneTargetWidth;

    /**
     * True while level two is collapsed. The next level-one click restores the weights and runs
     * the slide.
     */
    private boolean childHidden = false;


    /**
     * Must be set through isShowNear before setAdapterData for the near entry to be inserted and
     * checked in onItemClick.
     */
    private boolean nearEnabled = false;


    /**
     * Last result from onSucceed. It stays null until then, which lets clicks on the near entry
     * through.
     */
    private BDLocation location;

    private OnLocationError errorListener;

    /**
     * Clears both location flags, so the next setAdapterData leaves the near row disabled.
     */
    public void removeStatus() {
        inBusinessArea = false;
        outOfArea = false;
    }

    private boolean inBusinessArea = false;
    private boolean outOfArea = false;
    private Context context;

    public TwoLevelLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TwoLevelLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public TwoLevelLinear(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the weighted params given to addView are the only params the
        // list gets.
        levelOneList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelOneList.setOnItemClickListener(this);
        // Weights 2 and 1 are the expanded arrangement. Weight 0 on level one is the collapsed one
        // used elsewhere.
        addView(levelOneList, createLayoutParams(2));
        levelTwoList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelTwoList.setOnItemClickListener(this);
        addView(levelTwoList, createLayoutParams(1));
        // Read in the constructor before any layout pass, so both widths are 0. They are the end
        // positions of the slide.
        levelTwoWidth = levelTwoList.getWidth();
        levelOneWidth = levelOneList.getWidth();
    }

    /**
     * MATCH_PARENT width and WRAP_CONTENT height, with i as the weight.
     */
    private LayoutParams createLayoutParams(int i) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, i);
    }


    /**
     * The list must be an ArrayList with at least one entry because of the cast and get(0). Unlike
     * setAdapterData, this method adds no near entry and does not touch childHidden. It reuses
     * existing adapters, then passes both 不限 titles to setCurrentSelection.
     */
    public <P extends IFilterEntitySelections> void setAdapterDate(List<P> dataList) {
        //第一级的数据
        this.dataList = (ArrayList<IFilterEntitySelections>) dataList;
        currentSelection = dataList.get(0);
        if (levelOneAdapter == null) {
            levelOneAdapter = new FilterLevelOneAdapter(getContext(), dataList);
            levelOneList.setAdapter(levelOneAdapter);
        } else {
            levelOneAdapter.resetData(dataList);
        }
        if (levelTwoAdapter == null) {
            levelTwoAdapter = new FilterAdapter(getContext(), currentSelection.getChildList());
            levelTwoList.setAdapter(levelTwoAdapter);
        } else {
            levelTwoAdapter.resetData(currentSelection.getChildList());
        }
        setCurrentSelection("不限", "不限");
    }

    /**
     * Only stores the flag, which takes effect on the next setAdapterData.
     */
    public void isShowNear(boolean nearEnabled) {
        this.nearEnabled = nearEnabled;
    }

    public <P extends IFilterEntitySelections> void setAdapterData(List<P> dataList, boolean isChildHidden) {
        Logger.i("setAdapterData");
        //第一级的数据
        this.dataList = (ArrayList<IFilterEntitySelections>) dataList;
        childHidden = isChildHidden;
        // Taken before the near entry is inserted. With nearEnabled set, level two therefore
        // starts with the original first entry's children.
        currentSelection = dataList.get(0);
        // Level one always starts at weight 0, whatever isChildHidden says. The width is read
        // before the new params are laid out, so it is the width from the previous layout pass.
        levelOneList.setLayoutParams(createLayoutParams(0));
        levelOneTargetWidth = levelOneList.getWidth();
        if (nearEnabled) {
            // Inserted into the passed list itself, so each call with the same list adds another
            // near entry at the front.
            dataList.add(0, getNearData());
        }
        if (levelOneAdapter == null) {
            levelOneAdapter = new FilterLevelOneAdapter(getContext(), dataList);
            levelOneList.setAdapter(levelOneAdapter);
        } else {
            levelOneAdapter.resetData(dataList);
        }

        if (nearEnabled) {
            // Row 0 is disabled right after the adapter receives the list; the location flags
            // below can lift this.
            levelOneAdapter.setDisableByPosition(0);
        }
        if (levelTwoAdapter == null) {
            levelTwoAdapter = new FilterAdapter(getContext(), currentSelection.getChildList());
            levelTwoList.setAdapter(levelTwoAdapter);
        } else {
            levelTwoAdapter.resetData(currentSelection.getChildList());
        }

        // Checked after the disable, so a located city in the business list re-enables the near
        // row.
        if (inBusinessArea) {
            levelOneAdapter.removeDisablePosition();
        }
        if (outOfArea) {
            levelOneAdapter.removeDisableView();
        }
    }

    /**
     * Builds the near entry: a District titled 附近 with three distance children whose values are
     * 1000m, 2000m and 3000m. The result is cast unchecked to whatever P the caller expects.
     */
    private <P extends IFilterEntitySelections> P getNearData() {
        List spaceSize = new ArrayList<>();
        spaceSize.add(new BizArea("1000米以内", "distance", "1000m"));
        spaceSize.add(new BizArea("2000米以内", "distance", "2000m"));
        spaceSize.add(new BizArea("3000米以内", "distance", "3000m"));
        return (P) new District("附近", "distance", spaceSize);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == levelOneList) {
            IFilterEntitySelections clicked = (IFilterEntitySelections) levelOneAdapter.getItem(position);
            // Blocks the near entry when the located city does not contain the selected city name.
            // Without a stored location there is nothing to compare, so the entry is not blocked.
            // The early return leaves currentSelection on the entry level two still shows.
            if (nearEnabled && "附近".equals(clicked.getFilterTitle())) {
                if (errorListener != null) {
                    City city = SpUtil.getSelectedCity(context);
                    // The check runs only while an error listener is set; otherwise the near entry
                    // is always accepted. The selected city is read from stored preferences.
                    if (location != null && !location.getCity().contains(city.getName())) {
                        errorListener.locationNotIdentical(location.getCity());
                        return;
                    }
                }
            }
            currentSelection = clicked;
            // Level two expands only when it was collapsed, so the slide runs once per collapse.
            if (childHidden) {
                childHidden = false;
                levelOneList.setLayoutParams(createLayoutParams(2));
                levelTwoList.setLayoutParams(createLayoutParams(1));
                startSlideAnimation();
            }
            //设置当前的选择
            levelOneAdapter.setSelectItem(currentSelection.getFilterTitle());
            levelTwoList.setAdapter(levelTwoAdapter);
            levelTwoAdapter.resetData(currentSelection.getChildList());
            // Choosing 不限 collapses level two again only when a district listener exists. The cast
            // requires level-one entries to be District objects in that case.
            if (currentSelection.getFilterTitle().equals("不限") && districtListener != null) {
                collapseSecondLevel();
                districtListener.onDistrictBizItemClicked((District) currentSelection, new BizArea("不限", "biz_area_id", "0"));
            } else {
                // Any set childHidden was already cleared above, so this branch always restores
                // weights 2 and 1.
                if (!childHidden) {
                    levelOneList.setLayoutParams(createLayoutParams(2));
                    levelTwoList.setLayoutParams(createLayoutParams(1));
                }
            }
        } else if (parent == levelTwoList) {
            if (customItemListener != null) {
                // position indexes currentSelection's child list directly, so level two must still
                // show those same children.
                customItemListener.onItemSureClickListener(currentSelection, (IFilterEntitySelections) currentSelection.getChildList().get(position));
            }
            levelTwoAdapter.setSelectItem(((IFilterEntitySelections) currentSelection.getChildList().get(position)).getFilterTitle());
            if (districtListener != null) {
                districtListener.onDistrictBizItemClicked((District) currentSelection, (BizArea) (currentSelection.getChildList().get(position)));
            }
        }
    }

    /**
     * Empties level two, gives level one weight 0 and marks the collapse, so the next level-one
     * click expands with the slide.
     */
    private void collapseSecondLevel() {
        if (levelTwoAdapter != null) {
            levelTwoAdapter.resetData(new ArrayList());
        }
        levelOneList.setLayoutParams(createLayoutParams(0));
        childHidden = true;
    }

    /**
     * Runs only once level two has an adapter. An empty title clears the level-one highlight, and
     * row 0 is enabled again.
     */
    public void resetAllStatus() {
        if (levelTwoAdapter != null) {
            collapseSecondLevel();
            levelOneAdapter.setSelectItem("");
            levelOneAdapter.removeDisablePosition();
        }
    }

    private void startSlideAnimation() {
        // Both lists start at translationX levelOneTargetWidth and move together over 1000 ms to
        // the widths read in initView.
        ObjectAnimator levelOneAnim = ObjectAnimator.ofFloat(levelOneList, "translationX", levelOneTargetWidth, levelOneWidth);
        ObjectAnimator levelTwoAnim = ObjectAnimator.ofFloat(levelTwoList, "translationX", levelOneTargetWidth, levelTwoWidth);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000);
        animSet.playTogether(levelOneAnim, levelTwoAnim);
        animSet.start();
    }


    public void resetCondition() {
        // Row 0 is checked even before any data is loaded; level two is refilled only once a
        // selection exists.
        levelOneList.setItemChecked(0, true);
        levelTwoList.setAdapter(levelTwoAdapter);
        if (currentSelection != null) {
            // Level two is refilled from the first entry, which becomes the current selection.
            currentSelection = dataList.get(0);
            levelTwoAdapter.resetData(currentSelection.getChildList());
            levelTwoList.setItemChecked(0, true);
        }
    }

    public void setListener(OnCustomItemClickListener listener) {
        customItemListener = listener;
    }

    /**
     * Only false has an effect, which is to disable row 0. The level-one adapter must already
     * exist, so call this after data is loaded.
     */
    public void setNearEnable(boolean nearEnable) {
        if (!nearEnable) {
            levelOneAdapter.setDisableByPosition(0);
        }

    }

    @Override
    public void onPrepare() {
        if (levelOneAdapter != null) {
            levelOneAdapter.setDisableByPosition(0);
            Logger.i("onPrepare");
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onSucceed(BDLocation location) {
        this.location = location;
        String cityName = location.getCity();
        if (SpUtil.isCityInOurBusinessList(context, cityName)) {
            inBusinessArea = true;
        } else {
            outOfArea = true;
        }
    }

    /**
     * Re-enables row 0 now, and sets the flag so that later setAdapterData calls re-enable it
     * again.
     */
    public void makeNearEnable() {
        if (levelOneAdapter != null) {
            levelOneAdapter.removeDisablePosition();
        }
        inBusinessArea = true;
    }

    public void setOnDistrictBizItemClickListener(OnDistrictBizItemClickListener listener) {
        this.districtListener = listener;
    }

    public void setCurrentSelection(String parentHeader, String childHeader) {
        boolean hasSet = false;
        // A null, empty or no-limit parent title checks row 0, empties level two and collapses it
        // with weight 0, without setting childHidden.
        if (parentHeader == null || "".equals(parentHeader) || parentHeader.equals(getContext().getString(R.string.buxian))) {
            levelOneList.setItemChecked(0, true);
            levelTwoAdapter.resetData(new ArrayList<>());
            levelOneList.setLayoutParams(createLayoutParams(0));
        } else {
            levelOneAdapter.setSelectItem(parentHeader);
            levelTwoAdapter.setSelectItem(childHeader);
            // Each pass moves currentSelection and refills level two. Without a match, both stay
            // on the last entry until setItem0Selection resets them.
            for (int i = 0; i < dataList.size(); i++) {
                currentSelection = dataList.get(i);
                levelTwoAdapter.resetData(currentSelection.getChildList());
                if (parentHeader.equals(currentSelection.warpEntity()[0].getFilterTitle())) {
                    levelOneList.setItemChecked(i, true);
                    if (childHeader == null || "".equals(childHeader) || childHeader.equals(getContext().getString(R.string.buxian))) {
                        levelTwoList.setItemChecked(0, true);
                    } else {
                        // The loop does not stop at a match, so every child with the same title
                        // gets checked in order.
                        for (int j = 0, len = currentSelection.getChildList().size(); j < len; j++) {
                            if (childHeader.equals(((IFilterEntitySelections) currentSelection.getChildList().get(j)).warpEntity()[0].getFilterTitle())) {
                                levelTwoList.setItemChecked(j, true);
                            }
                        }
                        // Weights are restored only when a specific child was named; a blank or
                        // no-limit child leaves the current weights.
                        levelOneList.setLayoutParams(createLayoutParams(2));
                        levelTwoList.setLayoutParams(createLayoutParams(1));
                    }
                    hasSet = true;
                    break;
                }
            }
            if (!hasSet) {
                setItem0Selection();
            }
        }

    }

    /**
     * Does nothing for null or empty data. Otherwise it points level two at the first entry's
     * children and checks row 0.
     */
    public void setItem0Selection() {
        if (dataList != null && dataList.size() > 0) {
            currentSelection = dataList.get(0);
            levelTwoAdapter.resetData(currentSelection.getChildList());
            levelOneList.setItemChecked(0, true);
            levelOneList.setItemChecked(0, true);
        }
    }

    /**
     * Without this listener, the near check in onItemClick is skipped entirely.
     */
    public void setErrorListener(OnLocationError listener) {
        errorListener = listener;

    }
}
