/*
 * Runs a search screen: typing in the input requests autocomplete suggestions through the
 * FilterControl, the suggestions appear in a fading overlay panel, and tapping one either opens a
 * house list or hands the chosen community back to the calling activity. configureMode reads the
 * optional "filterListType" argument, and the title it sets later decides, in onResultSelected,
 * what a tap does. The public getAutoCompleteCommunityFinish and getAutoCompleteCommunityEmpty are
 * not called inside the class and receive the outcome of those requests. Whether the panel counts
 * as shown or hidden is read only from its alpha, using 0.5 as the threshold.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.SubWay;
import com.dalmevio.rentcustomer.entity.SubwaystationEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.adapter.SearchHotAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * The control field used for autocomplete requests and the modelMap read on success both come from
 * BaseAsynFragment, typed here to FilterControl.
 */
public class MainSearchFragment extends BaseAsynFragment<FilterControl> {

    /**
     * The view fields are bound by ButterKnife.inject in onCreateView and cleared by
     * ButterKnife.reset in onDestroyView, so they hold views only between those two calls.
     */
    @InjectView(R.id.search_input)
    EditText searchInput;
    @InjectView(R.id.search_panel)
    LinearLayout searchPanel;
    @InjectView(R.id.tv_message)
    TextView messageView;
    @InjectView(R.id.lv_result)
    ListView resultList;
    @InjectView(R.id.touch_mask)
    LinearLayout touchMask;
    @InjectView(R.id.tv_choose_sell_house)
    TextView titleView;
    @InjectView(R.id.layout_main_search)
    LinearLayout contentLayout;
    @InjectView(R.id.iv_back)
    ImageView backButton;
    @InjectView(R.id.iv_search_clear)
    ImageView clearButton;
    @InjectView(R.id.tv_hint)
    TextView hintView;

    private City selectedCity;
    /**
     * These are the two end values of the panel fade; showSearchPanel and hideSearchPanel compare
     * the current alpha against 0.5, midway between them, to decide which state the panel is in.
     */
    private float hiddenAlpha = 0f;
    private float shownAlpha = 1f;
    /**
     * Stays null when no "filterListType" argument was given; onSearchTextChanged and
     * setAdapterType then treat it as TYPE_HOUSE_RENT.
     */
    private EFilterList filterListType;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.main_search_fragment, null);
        ButterKnife.inject(this, view);
        // configureMode must run after inject because it changes bound views, and initPanel runs
        // before bindListeners so the initial hide happens without listeners attached.
        configureMode();
        loadSelectedCity();
        initPanel();
        bindListeners();
        return view;
    }

    private void configureMode() {
        if (getArguments() != null && getArguments().containsKey("filterListType")) { //租房时的搜索
            clearButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            filterListType = (EFilterList) getArguments().getSerializable("filterListType");
            // Every branch passes IME_ACTION_DONE, so the keyboard's action key reaches the DONE
            // branch of the editor action listener.
            switch (filterListType) {
                case TYPE_HOUSE_RENT:
                    setTitleAndHint(R.string.title_rent_house, R.string.hint_search_community_subway_bza, EditorInfo.IME_ACTION_DONE);
                    break;
                case TYPE_HOUSE_MAP:
                    setTitleAndHint(R.string.map_house, R.string.hint_search_community_subway_bza, EditorInfo.IME_ACTION_DONE);
                    break;
                case TYPE_PICK_COMMUNITY:
                    setTitleAndHint(R.string.choose_community,R.string.hint_search_community,EditorInfo.IME_ACTION_DONE);
                    break;
                // Any other enum value gets the rent-house title, so tapping a result opens a
                // house list exactly as in TYPE_HOUSE_RENT.
                default:
                    setTitleAndHint(R.string.title_rent_house, R.string.hint_search_community_subway_bza, EditorInfo.IME_ACTION_DONE);
            }
        } else {
            // Without arguments the title keeps its text from the layout, and onResultSelected
            // acts only if that text equals one of the three strings it compares.
            backButton.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        }
    }

    private void setTitleAndHint(int title, int hint, int imeOptions) {
        titleView.setText(title);
        searchInput.setHint(hint);
        searchInput.setImeOptions(imeOptions);
    }

    private void loadSelectedCity() {
        selectedCity = SpUtil.getSelectedCity(getActivity());
    }

    private void initPanel() {
        // Setting alpha to 0 first makes hideSearchPanel skip its fade, because 0 is not above
        // 0.5, so the panel starts hidden without animating; the call still hides the keyboard.
        ViewHelper.setAlpha(searchPanel, hiddenAlpha);
        hideSearchPanel();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // swallow touches so they don't reach the views below
        touchMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A tap on the panel's own background fades it out and dismisses the keyboard.
        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchPanel();
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchPanel();
                }
            }
        });
        // The click handler covers taps while the input already has focus, when the focus listener
        // would not fire again.
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPanel();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged(s);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handlded = false;
                String content = searchInput.getText().toString().trim();
                // Empty or whitespace-only text leaves handled false, so the system's default
                // handling of the key runs; DONE hides the keyboard, SEARCH is consumed with no
                // further work, and other actions return false.
                if (TextUtils.isEmpty(content)) {

                } else {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyBoardUtil.hideKeyboard(getActivity());
                        handlded = true;
                    } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        handlded = true;
                    }
                }
                return handlded;
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onResultSelected(parent, position);
            }
        });
        // Every scroll state change, including the start of a drag and the return to idle, hides
        // the keyboard so it does not cover the list.
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                KeyBoardUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                            int totalItemCount) {

            }
        });
        // Consuming every touch on the message view keeps taps on the no-data text from reaching
        // the views behind it.
        messageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The title text set in configureMode chooses the action. For example, TYPE_HOUSE_MAP sets
     * map_house, so a tap calls returnCommunityResultWithType; if no title matches, the tap only
     * hides the keyboard.
     */
    private void onResultSelected(AdapterView<?> parent, int position) {
        KeyBoardUtil.hideKeyboard(getActivity());
        String temp = titleView.getText().toString();
        if (temp.equals(getString(R.string.title_rent_house))) {//租房
            openCommunityHouses(parent, position);
        } else if (temp.equals(getString(R.string.map_house))) {//找房-地图
            returnCommunityResultWithType(parent, position);
        } else if (temp.equals(getString(R.string.choose_community))) {
            returnCommunityResult(parent, position);
        }
    }

    /**
     * Used for TYPE_PICK_COMMUNITY: it returns the name from getCommunity() and the id with
     * RESULT_OK, then finishes the activity.
     */
    private void returnCommunityResult(AdapterView<?> parent, int position) {
        Community community = (Community) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("community_name", community.getCommunity());
        data.putExtra("community_id", community.getCommunity_id());
        getActivity().setResult(Activity.RESULT_OK,data);
        getActivity().finish();
    }

    private void returnCommunityResultWithType(AdapterView<?> parent, int position) {
        Community community = (Community) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        // Type 3 passes through as 3, and every other type, including 1 and 2, is reported as 4;
        // the count goes out as a string, so 12 becomes "12".
        if (community.getType() == 3) {
            data.putExtra("type", 3);
        } else {
            data.putExtra("type", 4);
        }
        data.putExtra("community_name", community.getName());
        data.putExtra("community_id", community.getCommunity_id());
        data.putExtra("community_count", community.getCount() + "");
        data.putExtra("search_lat",community.getLatitude());
        data.putExtra("search_lon",community.getLongitude());
        getActivity().setResult(Activity.RESULT_OK,data);
        getActivity().finish();
    }

    /**
     * Text is trimmed first. Non-empty input shows the panel and requests suggestions for the city
     * read from SpUtil at that moment; empty input hides the list and the message but leaves the
     * panel as it is.
     */
    private void onSearchTextChanged(Editable text) {
        final String input = text.toString().trim();
        if (input.length() > 0) {
            showSearchPanel();
            // Only TYPE_PICK_COMMUNITY requests community names alone; every other mode requests
            // the general suggestions whose type field openCommunityHouses branches on.
            switch (filterListType == null ? EFilterList.TYPE_HOUSE_RENT : filterListType){
                case TYPE_PICK_COMMUNITY:
                    control.getAutoCompleteOnlyCommunityName(SpUtil.getSelectedCity(getActivity()).getId(), input);
                    break;
                default:
                    control.getAutoCompleteCommunity(SpUtil.getSelectedCity(getActivity()).getId(), input);
                    break;
            }
        } else {
            hideResults();
        }
    }

    private void openCommunityHouses(AdapterView<?> parent, int position) {
        Community community = (Community) parent.getAdapter().getItem(position);
          /*1:商圈2:地铁3：小区信息*/
        int type = community.getType();
        // Each branch opens a list in TYPE_HOUSE_SEARCH_RENT mode with TYPE_HOUSE_RENT as the
        // second type, and only the search key differs: the business area id, a subway line and
        // station built from the suggestion, or the community id.
        switch (type) {
            case 1:
                NavigateManager.gotoSearchHouseListBIZActivity(getActivity(), EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, community.getBiz_area_id() + "", "搜索结果", false);
                break;
            case 2:
                SubWay subWay = new SubWay();
                subWay.setStation_line(community.getStation_line());
                subWay.setId(community.getStation_line_id() + "");
                SubwaystationEntity station = new SubwaystationEntity();
                station.setStation_name(community.getStation_name());
                station.setStation_line_id(community.getStation_line_id() + "");
                // The position is longitude, then latitude, joined by a comma, so 121.5 and 31.2
                // give "121.5,31.2".
                station.setPosition(community.getLongitude() + "," + community.getLatitude());
                NavigateManager.gotoSearchHouseWithSubwayListActivity(getActivity(), EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, "搜索结果", subWay, station);
                break;
            case 3:
                NavigateManager.gotoSearchHouseListActivity(getActivity(), EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, community.getCommunity_id(), "搜索结果", false);
                break;
            // Unknown types fall back to the community id search used for type 3.
            default:
                NavigateManager.gotoSearchHouseListActivity(getActivity(), EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, community.getCommunity_id(), "搜索结果", false);
                break;
        }
    }

    private void hideResults() {
        messageView.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
    }

    /**
     * The panel shows either the message or the list, never both; this method and showResults also
     * make the panel opaque at once, without a fade.
     */
    private void showMessage(String message) {
        ViewHelper.setAlpha(searchPanel, shownAlpha);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        resultList.setVisibility(View.GONE);
    }

    private void showResults() {
        ViewHelper.setAlpha(searchPanel, shownAlpha);
        messageView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
    }

    public void getAutoCompleteCommunityEmpty() {
        // Replaces any earlier list with the no-data message when the suggestions come back empty.
        showMessage(getString(R.string.search_result_rent_house_no_data));
    }

    public void getAutoCompleteCommunityFinish() {
        showResults();
        // modelMap must hold "listCommunity" before this call; a new adapter is built each time,
        // so the new results replace the previous list instead of being added to it.
        List data = modelMap.getList("listCommunity");
        SearchHotAdapter adapter = new SearchHotAdapter(getActivity());
        setAdapterType(adapter);
        adapter.addALL(data);
        resultList.setAdapter(adapter);
    }

    private void setAdapterType(SearchHotAdapter adapter) {
        // A null mode counts as TYPE_HOUSE_RENT, so the adapter gets type 2 only when picking a
        // community and type 1 in every other case.
        switch (filterListType == null ? EFilterList.TYPE_HOUSE_RENT : filterListType){
            case TYPE_PICK_COMMUNITY:
                adapter.setCurType(2);
                break;
            default:
                adapter.setCurType(1);
                break;
        }
    }

    private void showSearchPanel() {
        // The fade runs only when the panel is at or below 0.5 alpha, so repeated calls while it
        // is visible neither restart the animation nor clear the current results; the keyboard is
        // requested on every call.
        if (ViewHelper.getAlpha(searchPanel) <= 0.5f) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(hiddenAlpha, shownAlpha);
            alphaAnimation.setDuration(1000);
            // The real alpha is set to full before the one-second fade from 0 to 1 is drawn, and
            // hideResults removes results left over from the previous search.
            ViewHelper.setAlpha(searchPanel, shownAlpha);
            searchPanel.startAnimation(alphaAnimation);
            hideResults();
        }
        KeyBoardUtil.showKeyboard(searchInput);
    }

    private void hideSearchPanel() {
        // The fade runs only above 0.5 alpha; setFillAfter keeps the faded frame drawn, and the
        // end listener sets the real alpha to 0 so that showSearchPanel's next check sees the
        // panel as hidden.
        if (ViewHelper.getAlpha(searchPanel) > 0.5f) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(shownAlpha, hiddenAlpha);
            alphaAnimation.setDuration(1000);
            searchPanel.startAnimation(alphaAnimation);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewHelper.setAlpha(searchPanel, hiddenAlpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        KeyBoardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset clears the injected view fields that inject filled in onCreateView, so the
        // fragment stops holding the destroyed view hierarchy.
        ButterKnife.reset(this);
    }
}
