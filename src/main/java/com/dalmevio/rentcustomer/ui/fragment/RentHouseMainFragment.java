/*
 * Home-page list of rental listings, with the door-opening and ordering actions reachable from it.
 * onCreateView builds the RecyclerView and adapter, and onViewCreated asks the adapter to switch
 * to recommended listings. It hands the adapter a callback that requests data through control, and
 * the callback methods below read results from modelMap and push them into the adapter. The
 * open-door flow branches on a bank deal count, taken from NewMainEntryActivity or fetched through
 * control, before it either fetches a single door or navigates to the door list. The order flow
 * keeps the chosen order type in orderType so that the later navigation callbacks can use it.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.OpendoorResultEntity;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.adapter.RentHouseMainAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.OrderHintDialog;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.ui.main.manager.RentHouseMainManager;
import com.dalmevio.rentcustomer.util.NetWorkUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.DividerItemDecoration;
import com.dalmevio.rentcustomer.views.MainViewPagerView;

import java.util.ArrayList;
import java.util.List;

public class RentHouseMainFragment extends BaseAsynFragment<SingleControl> implements RentHouseMainAdapter.MainOpenSesameOnclick, RentHouseMainAdapter.OnDataListChangeListener, RentHouseMainAdapter.onClickOrderListener {
    private RecyclerView recyclerView;
    private RentHouseMainAdapter adapter;
    LinearLayoutManager layoutManager;
    private OrderHintDialog orderHintDialog;
    /**
     * Order type carried from onClickOrderListener to the navigation callbacks; it stays 1 until a
     * click sets it.
     */
    private int orderType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.main_rent_home_fragment, null);
        recyclerView = (RecyclerView) layout.findViewById(R.id.main_layout);
        // initRecyclerView must run before setAdapterListener, because the adapter is created
        // there and would still be null otherwise.
        initRecyclerView();
        setAdapterListener();
        return layout;
    }

    private void setAdapterListener() {
        adapter.setMainOpenSesameOnclick(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts on recommended listings: "recommend_house" maps to code 2, which requests data
        // with an empty location string.
        changeRecommandAndNearbyType(new TypeName("recommend_house", "推荐房源"));
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        // This fragment implements both listener interfaces, so the adapter reports data changes
        // and order clicks straight back here.
        adapter = new RentHouseMainAdapter(getActivity());
        adapter.setOnDataListChangeListener(this);
        adapter.setOnClickOrderListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setMinimumHeight(2000);
    }

    /**
     * Maps the type key to a code, stores it as the RecyclerView tag and lets the adapter decide
     * when to call back for data. In the callback, code 2 requests with an empty location and code
     * 3 passes "longitude,latitude" from MainViewPagerView's static fields. Since toHouseTypeCode
     * only returns 2 or 3, one branch always runs. A null typeName does nothing.
     */
    @Override
    public void changeRecommandAndNearbyType(TypeName typeName) {

        if (typeName != null) {
            final int type = toHouseTypeCode(typeName.getType());
            recyclerView.setTag(type);
            adapter.changeRecommandAndNearbyGetData(type, new RentHouseMainManager.OnCallNetworkDataListener() {
                @Override
                public void callNetworkData() {
                    if (type == 2) { //推荐房源
                        control.getHomePageHouse(type, "");
                    } else if (type == 3) { //附近房源
                        control.getHomePageHouse(type, MainViewPagerView.longitude + "," + MainViewPagerView.latitude);
                    }
                }
            });
        }
    }

    /**
     * Reads the listing list under key 1 and the type under "type" from modelMap, wraps each item
     * with that type and hands both to the adapter. modelMap must hold an Integer under "type",
     * because the cast unboxes it.
     */
    public void getHomePageRecommendHouseCallBack() {
        List list = modelMap.getList(1);
        int type = (Integer) modelMap.get("type");
        ArrayList<MainUIEntity> mainUIEntities = buildUiEntities(type, list);
        adapter.initContentData(type, mainUIEntities);
    }

    /**
     * The fail and empty cases both add a footer entity rather than replace content, and differ
     * only in the code given to MainUIEntity: 202 here, 204 below.
     */
    public void getDataFail() {
        MainUIEntity failEntity = new MainUIEntity(202);
        adapter.addFootItem(failEntity);
    }

    public void getDataEmpty() {
        MainUIEntity emptyEntity = new MainUIEntity(204);
        adapter.addFootItem(emptyEntity);
    }

    /**
     * Wraps each element with the house type and keeps the order; an empty list gives an empty
     * result. Example: type 3 and a list of two listings yields two entities, each built as
     * MainUIEntity(3, item).
     */
    private <T> ArrayList<MainUIEntity> buildUiEntities(int houseType, List<T> list) {
        ArrayList<MainUIEntity> mainUIEntities = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            mainUIEntities.add(new MainUIEntity(houseType, list.get(i)));
        }
        return mainUIEntities;
    }

    /**
     * Unknown keys fall back to 2, so callers only ever get 2 or 3. The argument must not be null,
     * since a switch on a null String throws NullPointerException.
     */
    private int toHouseTypeCode(String type) {
        switch (type) {
            case "recommend_house":
                return 2;
            case "nearby_house":
                return 3;
        }
        return 2;
    }

    /**
     * Needs a login token; without one it opens login with request value 2. With a token, the bank
     * deal count from NewMainEntryActivity picks the action: 0 shows a no-deal dialog, 1 opens the
     * single door, and 2 or more opens the door list. A negative count is fetched through control
     * when the network is connected; otherwise a network-failure tip is shown. The cast assumes
     * the host activity is NewMainEntryActivity.
     */
    @Override
    public void openSesameOnclick() {
        if (UrlManager.checkToken()) {
            int bankDealCount = ((NewMainEntryActivity) getActivity()).getBankDealCount();
            if (bankDealCount >= 0) {
                if (bankDealCount == 0) {
                    TipDialog.onOKDialog(getActivity(), getString(R.string.no_bank_deal), getString(R.string.void_bank_no_deal));
                } else if (bankDealCount == 1) {
                    openSingleDoor();
                } else {
                    gotoDoorList();
                }
            } else {
                if (NetWorkUtil.isNetConnected()) {
                    control.getBankDealCount();
                } else {
                    TipTool.onCreateTip(getActivity(), getString(R.string.activites_list_page_detail_network_fail_tips), TipTool.Status.WRONG);
                }

            }
        } else {
            NavigateManager.goToLoginActivity(getActivity(), 2);
        }
    }

    /**
     * Same branching as openSesameOnclick, but on the count from the PersonalConfigEntity under
     * key 5, with a different message for zero. A negative count or a missing entity shows the
     * network-failure tip instead of fetching again, so this path never starts another request.
     */
    public void getBankDealCountCallBack() {
        PersonalConfigEntity personalConfigEntity = (PersonalConfigEntity) modelMap.get(5);
        if (personalConfigEntity != null) {
            int bankDealCount = personalConfigEntity.getBank_deal_count();
            if (bankDealCount >= 0) {
                if (bankDealCount == 0) {
                    TipDialog.onOKDialog(getActivity(), getString(R.string.no_bank_deal), getString(R.string.void_bank_deal));
                } else if (bankDealCount == 1) {
                    openSingleDoor();
                } else {
                    gotoDoorList();
                }
            } else {
                TipTool.onCreateTip(getActivity(), getString(R.string.activites_list_page_detail_network_fail_tips), TipTool.Status.WRONG);
            }
        } else {
            TipTool.onCreateTip(getActivity(), getString(R.string.activites_list_page_detail_network_fail_tips), TipTool.Status.WRONG);
        }

    }

    public void openSingleDoor() {
        control.getZhimaOpenDoorList();
    }

    /**
     * Shows a confirmation dialog with the property address from the ZhimaOpenDoorEntity under key
     * 1. Confirming sends its house id, turned into a String, to control.getzhimaOpenDoor. With no
     * entity, no dialog is shown.
     */
    public void getZhimaOpenDoorListCallBack() {
        final ZhimaOpenDoorEntity doorEntity = (ZhimaOpenDoorEntity) modelMap.get(1);
        if (doorEntity != null) {
            String content = getString(R.string.open_sasame, doorEntity.getProperty_address());
            TipDialog.onWarningDialog(getActivity(), "", content, "开门", R.color.font_red, new TipDialog.SureListener() {
                @Override
                public void onClick(View view) {
                    control.getzhimaOpenDoor("" + doorEntity.getHouse_id());
                }
            });
        }


    }

    /**
     * Only the result "opendoorfail" gets a dialog, and any other result shows nothing. Calling
     * equals on the literal keeps a null result from throwing.
     */
    public void getzhimaOpenDoorCallBack() {
        OpendoorResultEntity opendoorResultEntity = (OpendoorResultEntity) modelMap.get(1);
        if ("opendoorfail".equals(opendoorResultEntity.getOpendoor_result())) {
            TipDialog.onOkDialogWithPhone(getActivity(), getString(R.string.no_lock_message), getString(R.string.no_lock_title));
        }

    }


    public void gotoDoorList() {
        NavigateManager.goToOpenSesameActivity(getActivity());
    }


    /**
     * Without a token it opens login with request value -1 and leaves orderType unchanged. With a
     * token it stores the type before requesting the order house list.
     */
    @Override
    public void onClickOrderListener(int type) {
        if (UrlManager.checkToken()) {
            orderType = type;
            control.getOrderHouseList();
        } else {
            NavigateManager.goToLoginActivity(getActivity(), -1);
        }
    }

    /**
     * Navigates with the MyRentHouseEntity stored under key 2, while the multi-result case below
     * passes null instead.
     */
    public void getOnlyOneOrderHouseCallBack() {
        MyRentHouseEntity rentHouseEntity = (MyRentHouseEntity) modelMap.get(2);
        NavigateManager.goToOrderServiceActivity(getActivity(), orderType, rentHouseEntity);
    }

    public void getMultiOrderHouseListCallBack() {
        NavigateManager.goToOrderServiceActivity(getActivity(), orderType, null);
    }

    public void getEmptyOrderHouseListCallBack() {
        // Kept in a field; each call replaces the previous dialog reference.
        orderHintDialog = new OrderHintDialog(getActivity(), true, 0);
        orderHintDialog.showHintDialog();
    }
}
