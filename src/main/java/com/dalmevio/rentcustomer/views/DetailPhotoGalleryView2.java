/*
 * Builds a detail-page section that, for a community, shows a horizontally scrolling strip of
 * rental house cards under a title with a highlighted room count, and for rent detail data only
 * reveals the rent hint block. fillContentView inflates the layout and binds the injected views.
 * It then lets shouldShowView decide, by the data's runtime type, whether the section is attached
 * to the parent. For community data the section is attached only when addRentHouseItems built at
 * least one card. Each card loads its cover photo through the shared image loader and opens the
 * house detail page on tap.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 相册的封装
 */
public class DetailPhotoGalleryView2 extends DetailViewInteface<Object> {

    /**
     * 房源接口，遵循该接口才能使用这么来做相册
     */
    public interface IGallerEntity {
        public String getCoverPhoto();
        public String getTitle();
        public String getRentPrice();
        public String getFloorStr();
        public String getRentArea();
        /**
         * getUid is the value handed to the rent house detail page when a card is tapped.
         */
        public String getUid();
    }

    /**
     * Photos are cached in memory and on disk, and no placeholder image is configured for loading,
     * an empty URI or a failed load.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)

            .showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null)


            .build();

    private FragmentManager fragmentManager;
    private Context context;

    private String  key;

    @InjectView(R.id.tv_title_rent_hint)
    TextView headerText;
    @InjectView(R.id.tv_community_details_hint)
    TextView communityText;
    @InjectView(R.id.iv_arrow)
    TextView subtitleText;
    @InjectView(R.id.ll_rent_hint)
    LinearLayout rentHintLayout;
    @InjectView(R.id.rl_community)
    RelativeLayout communityLayout;
    @InjectView(R.id.ll_content)
    LinearLayout houseListContainer;
    @InjectView(R.id.sv_hosue)
    HorizontalScrollView houseScrollView;
    @InjectView(R.id.ll_bottom)
    RelativeLayout moreHousesLayout;
    @InjectView(R.id.tv_content_location)
    TextView moreHousesButton;
    @InjectView(R.id.tv_content_title)
    TextView  titleText;

    public DetailPhotoGalleryView2(Activity activity, FragmentManager fragmentManager, String key) {
        super(activity);
        this.context = activity;
        this.fragmentManager = fragmentManager;
        this.key = key;
    }

    /**
     * With this constructor key stays null.
     */
    public DetailPhotoGalleryView2(Activity activity, FragmentManager fragmentManager) {
        super(activity);
        this.context = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void fillContentView(Object data, LinearLayout parent) {
        // Inflation and injection must come before shouldShowView, because it and its helpers
        // write into the injected views.
        View view = inflater.inflate(R.layout.detail_photogallerview, null);
        ButterKnife.inject(this, view);
        // The view is always built and filled, but is attached only when the check returns true.
        if (shouldShowView(data)) {
        	 parent.addView(view);
        }
    }

    /**
     * Returns true for rent detail data and for any other type, so those sections are always
     * attached; community data is attached only when its house list is non-empty.
     */
    private boolean shouldShowView(Object data) {
        if (data instanceof RentDetailEntity) {
            rentHintLayout.setVisibility(View.VISIBLE);
            RentDetailEntity rentDetailEntity = (RentDetailEntity)data;
        } else if (data instanceof CommunityDetailEntity) {
            rentHintLayout.setVisibility(View.GONE);
            communityLayout.setVisibility(View.GONE);
            // addRentHouseItems returns true for an empty list, so the negation keeps an empty
            // strip off the page.
            return !addRentHouseItems((CommunityDetailEntity) data);
        }
        return true;
    }

    /**
     * @param communityDetailEntity
     * @return 房源列表为空时返回 true，否则添加条目并返回 false
     */
    private boolean addRentHouseItems(CommunityDetailEntity communityDetailEntity) {
        List<RentHouseListEntity> houses = communityDetailEntity.getRent_house_list();
        if(houses == null || houses.size() == 0) {
            return true;
        }
        // The more button and title are only set up when at least one house exists; for an empty
        // list they stay as inflated.
        setupMoreButton(communityDetailEntity);
        setCommunityTitle(communityDetailEntity);
        int size = houses.size();
        // Every card but the last gets half the window width plus a right margin from
        // getLayoutParams. The last card is added without params, so it takes the container's
        // defaults instead. With three houses, cards 0 and 1 get the half width and margin, and
        // card 2 does not.
        for(int i = 0; i < houses.size(); i++) {
            // getItemView takes an IGallerEntity, so each RentHouseListEntity must be one for this
            // call to compile.
            View view = getItemView(houses.get(i));
            if(i != size - 1) {
                houseListContainer.addView(view,getLayoutParams());
            }else {
                houseListContainer.addView(view);
            }
        }
        return false;
    }

    private void setCommunityTitle(CommunityDetailEntity communityDetailEntity) {
        // Formats the community name and room count into the title resource, then colors the first
        // occurrence of the count's digits with #ea5550. With a count of 12, the first "12" in the
        // formatted title is colored; SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's
        // start take the color too.
        String titleString = activity.getResources().getString(R.string.tv_community, communityDetailEntity.getCommunity(), communityDetailEntity.getCommunity_rooms_count());
        SpannableString spannableString = new SpannableString(titleString);
        String rentCount = "" + communityDetailEntity.getCommunity_rooms_count();
        int start = titleString.indexOf(rentCount);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea5550")), start, start + rentCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        communityText.setText(spannableString);

    }

    private void setupMoreButton(final CommunityDetailEntity communityDetailEntity) {
        // The threshold uses the community's total room count, not the size of the loaded house
        // list: a count of 6 shows the button, and a count of 5 hides it.
        if(communityDetailEntity.getCommunity_rooms_count() > 5) {
            moreHousesButton.setVisibility(View.VISIBLE);
            moreHousesButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Opens the rent house search list for this community, passing its id as a
                    // string and its name.
                    NavigateManager.gotoSearchHouseListSpecialActivity(activity, EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, communityDetailEntity.getCommunity_id()+"", communityDetailEntity.getCommunity(), false);

                }
            });
        }else {
            moreHousesButton.setVisibility(View.GONE);
        }
    }


    /**
     * @param photoGallerEntity
     * 相册中相册的条目
     */

    public View getItemView(final IGallerEntity photoGallerEntity) {
        // A fresh card is inflated for each house with no parent; the caller decides its layout
        // params when adding it.
        View itemView = inflater.inflate(R.layout.detail_photogallery_item2, null);
        ImageView imagePhoto = (ImageView)itemView.findViewById(R.id.iv_gallery);
        // The load is asynchronous and uses displayOptions, so the image appears after this method
        // returns.
        ImageLoader.getInstance().displayImage(photoGallerEntity.getCoverPhoto(), imagePhoto, displayOptions);
        TextView tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
        TextView tvArea = (TextView)itemView.findViewById(R.id.tv_room_area);
        TextView tvFloor = (TextView)itemView.findViewById(R.id.tv_floor);
        TextView tvPrice = (TextView)itemView.findViewById(R.id.tv_prive);

        tvTitle.setText(photoGallerEntity.getTitle());
        // A trailing space is appended to area and floor, but not to title or price.
        tvArea.setText(photoGallerEntity.getRentArea() + " ");
        tvFloor.setText(photoGallerEntity.getFloorStr() + " ");
        tvPrice.setText(photoGallerEntity.getRentPrice());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is the Activity given to the constructor.
                NavigateManager.gotoRentHouseDetailActivity(context, photoGallerEntity.getUid());
            }
        });
        return itemView;
    }

    /**
     * Full window width, with the height wrapping its content.
     */
    public LinearLayout.LayoutParams getOnlyOneLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtil.getWindowWidth(activity);
        return layoutParams;
    }
    /**
     * Builds the same params as getLayoutParams: half the window width, for example 540 px on a
     * 1080 px window, with the inherited margin on the right.
     */
    public LinearLayout.LayoutParams getMarginRightLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.width = DisplayUtil.getWindowWidth(activity) * 1 / 2;
        return layoutParams;
    }
    /**
     * Used for every house card except the last one in addRentHouseItems.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        layoutParams.width = DisplayUtil.getWindowWidth(activity) * 1 / 2;
        return layoutParams;
    }
}
