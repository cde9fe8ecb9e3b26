/*
 * Drives the home-screen RecyclerView. RentHouseMainManager holds the rows, and each row's numeric
 * type picks a layout and holder, which is then filled from that row's entity. The constructor
 * seeds two rows: a search header of type 0 and a pager row of type 1. A single MainViewPagerView
 * instance is shared by every pager holder. It reports changes through updateViewStatus and
 * updateViewPager, which reshape the manager's rows, may append a loading footer of type 203, and
 * ask the host to act through OnDataListChangeListener. Header and item taps go to the registered
 * listeners or to NavigateManager.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.ui.main.manager.RentHouseMainManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.views.MainViewPagerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RentHouseMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MainViewPagerView.OnChangedViewPagerListener{

    /**
     * Handed out by getData. The rows actually counted and bound come from manager, not from this
     * list.
     */
    private ArrayList<MainUIEntity> data = new ArrayList<>();
    private RentHouseMainManager manager;
    private Context context;
    private boolean canBeDeleted = false;
    /**
     * A single pager view shared across binds; each pager-row bind moves its view into that
     * holder's container.
     */
    private MainViewPagerView viewPagerView;
    private ArrayList<MainUIEntity> headEntities = new ArrayList<>();
    private ArrayList<MainUIEntity> footEntities = new ArrayList<>();
    /**
     * Read only in updateViewPager, where a null or empty list lets the recommend type ask the
     * host for data.
     */
    private ArrayList<MainUIEntity> recommendEntities = new ArrayList<>();
    private DisplayImageOptions imageOptions;
    private MainOpenSesameOnclick openSesameListener;
    private onClickCustomerHouseListener customerHouseListener;
    private onClickOrderListener orderListener;
    /**
     * First row touched by the partial refreshes. Row 0, the header, is left out, so its listeners
     * and horizontal list are not rebuilt.
     */
    private int startPosition=1;

    public void setOnClickCustomerHouseListener(onClickCustomerHouseListener customerHouseListener){
        this.customerHouseListener=customerHouseListener;
    }
    public interface onClickCustomerHouseListener{
        void onClickCustomerHouseListener(int clickPostion,int customerUid,boolean auth);
    }
    public void setOnClickOrderListener(onClickOrderListener orderListener){
        this.orderListener=orderListener;
    }
    /**
     * Receives 1 from the repair button and 2 from the clean button.
     */
    public interface onClickOrderListener{
        void onClickOrderListener(int orderType);
    }
    public RentHouseMainAdapter(Context context){
        this.context=context;
        initDataManager();
        viewPagerView = new MainViewPagerView(context);
        // The adapter receives the pager view's callbacks, updateViewStatus and updateViewPager.
        viewPagerView.setOnChangedViewPagerListener(this);
        initImageOptions();
    }

    /**
     * Passes the rows for this type to the manager, then rebinds every row, including the header.
     */
    public void initContentData(int type, ArrayList<MainUIEntity> entities){
        manager.initContentData(type, entities);
        notifyDataSetChanged();
    }

    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    private void initImageOptions() {
        // One placeholder drawable, default_img_null, covers the loading, empty-URI and
        // failed-download cases alike.
        imageOptions =new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();//创建配置过得DisplayImageOption对象
    }

    public ArrayList<MainUIEntity> getData() {
        return data;
    }
    private void initDataManager(){
        manager = new RentHouseMainManager();
        // Head rows are added in order: the header (type 0), then the pager row (type 1), whose
        // entity is the manager's pager item list.
        manager.addHeadItem(new MainUIEntity<>(0));
        manager.addHeadItem(new MainUIEntity<>(1, RentHouseMainManager.getViewPagerItems()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Types 2 and 3 both use item_home_recycler, and any unknown type uses
        // item_customer_house. All three cases share ViewItemHolder, so both layouts must carry
        // every id that holder requires.
        switch (viewType){
            case 0:
                view=LayoutInflater.from(context).inflate(R.layout.main_renthouse_header,parent,false);
                holder=new ViewHeaderHolder(view);
                break;
            case 1:
                view=LayoutInflater.from(context).inflate(R.layout.main_viewpager_layout,parent,false);
                holder=new ViewViewpagerHolder(view);
                break;
            case 2:      //推荐房源
                view=LayoutInflater.from(context).inflate(R.layout.item_home_recycler,parent,false);
                holder=new ViewItemHolder(view);
                break;
            case 3:     //附近委托房源
                view=LayoutInflater.from(context).inflate(R.layout.item_home_recycler,parent,false);
                holder=new ViewItemHolder(view);
                break;
            // main_loading gets a holder with no fields, so nothing is bound for type 203.
            case 203:
                holder=new FootLoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.main_loading,parent,false));
                break;
            // Types 204 and 202 share main_load_status. Only 204 gets text in onBindViewHolder;
            // 202 keeps whatever text the layout provides.
            case 204:
                holder=new FootNoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status,parent,false));
                break;
            case 202:
                holder=new FootFailedViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status,parent,false));
                break;
            default:
                view=LayoutInflater.from(context).inflate(R.layout.item_customer_house,parent,false);
                holder=new ViewItemHolder(view);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof checks are independent, and a holder matches at most one of them. Loading
        // and failed footers match none and are left as inflated.
        if (holder instanceof ViewHeaderHolder){


                ViewHeaderHolder head= (ViewHeaderHolder) holder;
                // Each header bind re-attaches the click listeners and builds a new horizontal
                // LinearLayoutManager and HeaderAwaysAdapter. Refreshes starting at startPosition
                // skip this work.
                bindHeaderClickListeners((ViewHeaderHolder)holder);
                LinearLayoutManager manager=new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // The five icons and five labels are paired by index, one shortcut each, so the
                // two arrays must keep the same length and order.
                int[] ids = {R.drawable.selector_home_home, R.drawable.selector_home_subway, R.drawable.selector_home_map, R.drawable.selector_home_apartment, R.drawable.icon_house_delegate_rent};
                String[] strs = {context.getResources().getString(R.string.home), context.getResources().getString(R.string.home_subway), context.getResources().getString(R.string.home_map), context.getResources().getString(R.string.home_apartment), context.getResources().getString(R.string.home_rent)};
                head.recyclerHorizontalView.setLayoutManager(manager);
                head.recyclerHorizontalView.setAdapter(new HeaderAwaysAdapter(context,ids,strs));
        }


        if (holder instanceof ViewViewpagerHolder){


                ViewViewpagerHolder view= (ViewViewpagerHolder) holder;
                // The pager row's entity is read as a raw ArrayList and pushed into the shared
                // pager view before its view is attached.
                viewPagerView.updateEntity((ArrayList) manager.getItem(position).getEntity());
                // Android's addView rejects a child that still has a parent. Clearing this
                // container first lets a rebind of the same holder re-add the shared view without
                // throwing.
                view.viewpagerContainer.removeAllViews();
                view.viewpagerContainer.addView(viewPagerView.getView());

        }


        if (holder instanceof ViewItemHolder){


                bindItemHolder(position,(ViewItemHolder)holder);

        }




        if (holder instanceof FootNoDataViewHolder){
            FootNoDataViewHolder noDataViewHolder=(FootNoDataViewHolder)holder;
            // Only the no-data footer gets text set here.
            noDataViewHolder.tvStatus.setText(R.string.no_data_nearby);

        }

    }

    private void bindItemHolder(int position, ViewItemHolder holder) {
        // The row's entity must be a HomePageRecommendHouse; any other entity class makes this
        // cast throw.
        final HomePageRecommendHouse house = (HomePageRecommendHouse) manager.getItem(position).getEntity();
        ImageLoader.getInstance().displayImage(house.getCover_photo(), holder.ivCoverPhoto, imageOptions);
        // home_recommend is filled with the title, rent area and rent type, in that order.
        String content = context.getResources().getString(R.string.home_recommend,house.getTitle(),house.getRent_area(),house.getRent_type());
        holder.tvAddress.setText(content);
        // Price and unit are joined with no separator; for example, "3000" and "/month" give
        // "3000/month".
        holder.tvHouseSalePrice.setText(house.getRent_price()+house.getRent_unit());
        // Type 2 shows the description in the distance slot and hides the nearby icon. Type 3
        // shows the formatted distance and shows the icon. Any other type sets neither.
        if(manager.getType(position) == 2){
            holder.tvDistance.setText(house.getDescription());
            holder.nearbyIcon.setVisibility(View.GONE);
        }else if(manager.getType(position) == 3){
            holder.tvDistance.setText(FormatUtil.getTwoPointDistance(house.getTwo_points_distance()));
            holder.nearbyIcon.setVisibility(View.VISIBLE);

        }
        // house is final so the listener can capture it; the tap opens the detail screen for that
        // house's uid.
        holder.llHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoRentHouseDetailActivity(context, house.getUid());
            }
        });
    }

    private void bindHeaderClickListeners(ViewHeaderHolder holder) {
        holder.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoSearchActivity(context);
            }
        });

        holder.mainCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // There is no null check here, so setMainOpenSesameOnclick must be called
                    // before this image can be tapped, or the tap throws a NullPointerException.
                    openSesameListener.openSesameOnclick();
            }
        });

        holder.btnOrderRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The order listener is optional; without one these taps do nothing.
               if (orderListener!=null){
                   orderListener.onClickOrderListener(1);
               }

            }
        });
        holder.btnOrderClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener!=null){
                    orderListener.onClickOrderListener(2);
                }
            }
        });
    }

    public interface MainOpenSesameOnclick {
        void openSesameOnclick();
    }

    public void setMainOpenSesameOnclick(MainOpenSesameOnclick openSesameListener) {
        this.openSesameListener = openSesameListener;
    }

    /**
     * The same manager type drives the layout choice in onCreateViewHolder and the text branches
     * in bindItemHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return manager.getType(position);
    }

    @Override
    public int getItemCount() {
        return manager.getCount();
    }

    @Override
    public void updateViewStatus(TypeName typeName) {
        // A null TypeName is ignored and triggers no refresh.
        if(typeName != null){
            // The pager view's current entities go back into the manager before toggleData
            // switches the content rows.
            manager.updateHead(4, viewPagerView.getViewEntities());
            manager.toggleData(typeName);
            // The loading footer (203) is added for "nearby_house" even when getNeedLoading is
            // false, and for any type when getNeedLoading is true.
            if("nearby_house".equals(typeName.getType()) || manager.getNeedLoading()){
                manager.addContentFootItem(new MainUIEntity<>(203));
            }
            // This is a full refresh, so the header row is rebound as well.
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateViewPager(TypeName typeName) {
        if(typeName != null){
            // "recommend_house" asks the host only while recommendEntities is null or empty,
            // "nearby_house" asks every time, and any other type only refreshes.
            switch (typeName.getType()){
                case "recommend_house":
                    if(recommendEntities == null || recommendEntities.size() == 0){
                        // dataListChangeListener is not null-checked, so
                        // setOnDataListChangeListener must be called before a recommend or nearby
                        // change arrives.
                        dataListChangeListener.changeRecommandAndNearbyType(typeName);
                    }
                    break;
                case "nearby_house":
                    dataListChangeListener.changeRecommandAndNearbyType(typeName);
                    break;
            }
            // Rebinds the rows from startPosition on and leaves the header alone.
            notifyItemRangeChanged(startPosition, getItemCount());
        }
    }

    /**
     * A footer row replaces the content rows, then the whole list is refreshed.
     */
    public void addFootItem(MainUIEntity footItemUIEntity){
        manager.addContentFootItem(footItemUIEntity);
        notifyDataSetChanged();
    }

    public void changeRecommandAndNearbyGetData(int position, RentHouseMainManager.OnCallNetworkDataListener listener){
        // The manager receives the position together with the caller's callback; the rows after
        // the header are rebound right after this call returns.
        manager.changeRecommandAndNearbyGetData(position, listener);
        notifyItemRangeChanged(startPosition, getItemCount());
    }

    /**
     * Lets the host respond when updateViewPager selects the recommend or nearby type.
     */
    public interface OnDataListChangeListener{
        void changeRecommandAndNearbyType(TypeName typeName);
    }
    private OnDataListChangeListener dataListChangeListener;

    public void setOnDataListChangeListener(OnDataListChangeListener dataListChangeListener){
        this.dataListChangeListener = dataListChangeListener;
    }

    static class ViewViewpagerHolder extends RecyclerView.ViewHolder{

        View topLine;

        LinearLayout viewpagerContainer;

        ViewViewpagerHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
    }
    /**
     * Holder for the loading footer. It injects nothing, so main_loading needs no particular ids.
     */
    static class FootLoadingViewHolder extends RecyclerView.ViewHolder{

        public FootLoadingViewHolder(View view){
            super(view);
        }
    }
    /**
     * Both this holder and the failed footer holder require the status id in main_load_status.
     */
    static class FootNoDataViewHolder extends RecyclerView.ViewHolder{
        TextView tvStatus;
        public FootNoDataViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
    }
    static class FootFailedViewHolder extends RecyclerView.ViewHolder{
        TextView tvStatus;

        public FootFailedViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }

    }

    static class ViewHeaderHolder extends RecyclerView.ViewHolder{

        TextView etSearch;

        LinearLayout llSearch;

        RecyclerView recyclerHorizontalView;

        ImageView mainCalculate;

        Button btnOrderRepair;

        Button btnOrderClean;

        ViewHeaderHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Used for type 2, type 3 and unknown types, so item_home_recycler and item_customer_house
     * must both provide all seven ids.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder{

        ImageView ivCoverPhoto;

        TextView tvHouseSalePrice;

        LinearLayout layoutSalePrice;

        TextView tvAddress;

        TextView tvDistance;

        ImageView nearbyIcon;

        LinearLayout llHomeItem;
        ViewItemHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }

    }
}
