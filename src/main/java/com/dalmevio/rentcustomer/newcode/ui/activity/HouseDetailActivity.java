/*
 * Shows one rental house's detail page for the id passed under the "houseId" extra. initVariable
 * creates the section views and share panel and sets up the fading title bar. initEventAndData
 * hides the call button, asks the presenter for the detail and shows the loading dialog. When the
 * presenter answers through showHouseDetail, the entity is stored and the sections are appended to
 * llContainer with divider strips between them. From then on the favorite, share and call actions
 * respond. A favorite toggle goes through the presenter and returns via showFavoriteChange, which
 * updates the stored entity and the icon.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmerel.module.share.view.ShareView;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AgentInfoEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.presenter.HouseDetailPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.HouseDetailContract;
import com.dalmevio.rentcustomer.newcode.ui.view.MainScrollview;
import com.dalmevio.rentcustomer.newcode.util.IntentUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.ui.share.content.RentHouseShareContent;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.DetailHouseGoodsView;
import com.dalmevio.rentcustomer.views.DetailInfoItemView;
import com.dalmevio.rentcustomer.views.DetailLocationView;
import com.dalmevio.rentcustomer.views.DetailPhotoView;
import com.dalmevio.rentcustomer.views.DetailRoomateGalleryView;
import com.dalmevio.rentcustomer.views.DetailTitleView;

public class HouseDetailActivity extends BaseActivity<HouseDetailPresenter> implements HouseDetailContract.View {
    /**
     * The id, even null, is passed as is and read back in initVariable under the same key.
     */
    public static void startAc(Context context, String houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }


    /**
     * Set once showHouseDetail has run; share and favorite taps are ignored until then.
     */
    private boolean isLoadEnd;

    private RentDetailEntity detailEntity;

    private DetailPhotoView detailPhotoView;

    private DetailTitleView detailTitleView;

    private DetailInfoItemView detailInfoItemView;

    private DetailHouseGoodsView mGoodsView;

    private DetailRoomateGalleryView mDetailRoomateGalleryView;

    private DetailLocationView detailLocationView;

    private ShareView mShareView;

    private String houseId;

    /**
     * True after scroll progress has gone above 0.75 and false after it drops below 0.35.
     * setIvFavorite reads it to choose the dark or light outline icon.
     */
    private boolean isChangeToBlack;


    LinearLayout llContainer;
    View mBgViewBar;
    RelativeLayout mRlCallButton;
    ImageView mIvBack;
    ImageView mIvFavorite;
    ImageView mIvShare;
    MainScrollview mSvAlpha;


    @Override
    protected void initVariable() {
        houseId = getIntent().getStringExtra("houseId");
        isLoadEnd = false;
        isChangeToBlack = false;
        detailPhotoView = new DetailPhotoView(HouseDetailActivity.this, getSupportFragmentManager());
        detailTitleView = new DetailTitleView(HouseDetailActivity.this);
        detailInfoItemView = new DetailInfoItemView(HouseDetailActivity.this);
        mGoodsView = new DetailHouseGoodsView(HouseDetailActivity.this);
        // The roommate gallery receives the house id here, so houseId must be read before this
        // line.
        mDetailRoomateGalleryView = new DetailRoomateGalleryView(HouseDetailActivity.this, houseId);
        detailLocationView = new DetailLocationView(HouseDetailActivity.this, 1);

        mShareView = new ShareView(HouseDetailActivity.this, "分享");
        mShareView.initShare(HouseDetailActivity.this);
        // initAlphaAnimation sets images on the bound views, so those views must already be bound
        // when initVariable runs.
        initAlphaAnimation();
    }


    /**
     * Starts with a white title bar at alpha 0 and the default icons, and sets the scroll view's
     * alpha height to 100 dp converted to pixels. The listener switches the icons only past 0.75
     * (dark) or below 0.35 (default). Between the two thresholds the icons keep their last state,
     * so progress 0.5 after scrolling past 0.75 keeps the dark icons.
     */
    private void initAlphaAnimation() {
        mIvBack.setImageResource(R.drawable.nav_back_default);
        setIvFavorite();
        mBgViewBar.setBackgroundResource(R.color.white);
        mBgViewBar.setAlpha(0);
        mIvShare.setImageResource(R.drawable.ic_nav_share_default);
        mSvAlpha.setAlphaMaxHeight(DisplayUtil.dip2px(this, 100));
        mSvAlpha.setOnAnimateProgressListener(new MainScrollview.OnAnimateProgressListener() {
            @Override
            public void onAlpha(float progress) {
                if (progress > .75f) {
                    onMoreMaxHeight();
                } else if (progress < .35f) {
                    onReset();
                }
                // The bar's alpha follows progress on every callback, whatever the icon state.
                mBgViewBar.setAlpha(progress);
            }

            @Override
            public void onReset() {
                isChangeToBlack = false;
                mIvBack.setImageResource(R.drawable.nav_back_default);
                setIvFavorite();
                mIvShare.setImageResource(R.drawable.ic_nav_share_default);
            }

            @Override
            public void onMoreMaxHeight() {
                // The flag is set before setIvFavorite because that method reads it to pick the
                // icon.
                isChangeToBlack = true;
                mIvBack.setImageResource(R.drawable.nav_back);
                setIvFavorite();
                mIvShare.setImageResource(R.drawable.ic_nav_share);
            }

            @Override
            public void onLessMaxHeight() {

            }
        });
    }

    @Override
    protected void initEventAndData() {
        // The call button stays hidden and disabled until the detail arrives, when showHouseDetail
        // makes it visible.
        mRlCallButton.setEnabled(false);
        mRlCallButton.setVisibility(View.GONE);
        mPresenter.loadHouseDetail(houseId);
        mDialog.show();

    }


    /**
     * No entity, or an is_favorite other than 1, counts as not favorited and uses the dark or
     * light outline depending on isChangeToBlack. An is_favorite of 1 uses the pressed icon in
     * both bar states.
     */
    private void setIvFavorite() {
        if (detailEntity == null || detailEntity.getIs_favorite() != 1) {
            mIvFavorite.setSelected(false);
            if (isChangeToBlack) {
                mIvFavorite.setImageResource(R.drawable.ic_nav_focus);
            } else {
                mIvFavorite.setImageResource(R.drawable.ic_nav_focus_default);
            }
        } else {
            mIvFavorite.setSelected(true);
            mIvFavorite.setImageResource(R.drawable.ic_nav_focus_pressed);
        }
    }

    @Override
    public void showHouseDetail(RentDetailEntity entity) {
        isLoadEnd = true;
        detailEntity = entity;

        mDialog.dismiss();

        mRlCallButton.setVisibility(View.VISIBLE);
        // The button is enabled when the status equals the fixed literal checked here and disabled
        // for any other status; callAgent repeats the same check before dialing.
        if (detailEntity == null || detailEntity.getStatus().equals("出租中")) {
            mRlCallButton.setEnabled(true);
        } else {
            mRlCallButton.setEnabled(false);
        }
        // The favorite icon is redrawn now that the entity, and with it is_favorite, is known.
        setIvFavorite();
        // Each fillView or addView appends to llContainer. The call order is therefore the
        // top-to-bottom order on screen: photos, title, info items, goods, roommate gallery,
        // location.
        detailPhotoView.fillView(detailEntity, llContainer);

        detailTitleView.bindData(detailEntity);
        llContainer.addView(detailTitleView);
        // The divider after the title is a 1 px line. The later gaps are 10 dp strips in the
        // background color.
        llContainer.addView(createCutLineView(1, R.color.cut_line_color));

        detailInfoItemView.bindData(entity);
        llContainer.addView(detailInfoItemView);
        llContainer.addView(createCutLineView(DisplayUtil.dip2px(this, 10), R.color.background_color));
        mGoodsView.fillView(detailEntity.getGoods_info(), llContainer);
        llContainer.addView(createCutLineView(DisplayUtil.dip2px(this, 10), R.color.background_color));

        mDetailRoomateGalleryView.fillView(detailEntity, llContainer);
        llContainer.addView(createCutLineView(DisplayUtil.dip2px(this, 10), R.color.background_color));

        detailLocationView.fillView(detailEntity, llContainer);

        // Share content is built from the loaded entity. showShareView also requires isLoadEnd, so
        // the panel cannot open before this point.
        if (mShareView != null)
            mShareView.setShareInfo(HouseDetailActivity.this, new RentHouseShareContent(HouseDetailActivity.this, detailEntity));

    }


    /**
     * Builds a full-width strip of the given pixel height filled with the given color resource.
     * The height is in pixels, so callers convert dp first, as in dip2px(this, 10).
     */
    private View createCutLineView(int height, int bgId) {
        View cutLine = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        cutLine.setLayoutParams(lp);
        cutLine.setBackgroundResource(bgId);
        return cutLine;
    }


    /**
     * Writes the new state into the stored entity so the next toggleFavorite sends the updated
     * is_favorite, then redraws the icon.
     */
    @Override
    public void showFavoriteChange(boolean isLike) {
        if (!isLike) {
            detailEntity.setIs_favorite(0);
            ToastUtil.shortShow(getString(R.string.house_un_attention_success));
        } else {
            detailEntity.setIs_favorite(1);
            ToastUtil.shortShow(getString(R.string.house_attention_success));
        }
        setIvFavorite();
    }

    public void back() {
        finish();
    }

    /**
     * Does nothing until the detail and share content are in place.
     */
    public void showShareView() {
        if (mShareView != null && isLoadEnd && detailEntity != null) {
            mShareView.show();
        }
    }


    /**
     * Does nothing before the detail has loaded. With a token, the presenter gets the house id and
     * the current is_favorite value. Without one, login opens in the mode that just finishes
     * afterwards, which returns here.
     */
    public void toggleFavorite() {
        if (isLoadEnd && detailEntity != null) {
            if (UrlManager.checkToken()) {
                mPresenter.addRentHouseFavorite(houseId, detailEntity.getIs_favorite());
            } else {
                LoginActivity.startAcBackFinish(this);
            }
        }
    }

    /**
     * Dials only when the status matches the rentable literal, an agent is attached and the
     * agent's phone number is non-empty; any other tap is ignored.
     */
    public void callAgent() {
        if (detailEntity == null || !detailEntity.getStatus().equals("出租中")) {
            return;
        }
        AgentInfoEntity agentInfoEntity = detailEntity.getAgent_info();
        if (agentInfoEntity != null) {
            String phoneNum = agentInfoEntity.getAgent_tel();
            if (!IsNullOrEmpty.isEmpty(phoneNum)) {
                IntentUtil.callPhoneWithDialog(this, phoneNum);
            }
        }
    }

    /**
     * Back first closes an open share panel and consumes the key; otherwise normal back handling
     * applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mShareView != null && mShareView.isShowing()) {
            mShareView.close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected HouseDetailPresenter getPresenter() {
        return new HouseDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_house_detail;
    }

    @Override
    public void showError(String error) {
        mDialog.dismiss();
        ToastUtil.shortShow(error);
    }
}
