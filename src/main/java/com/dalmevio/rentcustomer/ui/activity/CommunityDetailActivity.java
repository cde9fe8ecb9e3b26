/*
 * Shows a community's details. onCreate builds the section views, wires the back icon and asks the
 * control for the detail of the "community_id" extra. The control answers through
 * getCommunityDetailCallBack, which reads the entity from modelMap key 1. When that entity is null
 * the screen closes; otherwise each section view fills itself into containerLayout.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailInfoItemView;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;
import com.dalmevio.rentcustomer.views.DetailPhotoView;

/**
 * Class:CommunityDetailActivity<br>
 * Description:预览小区详情<br>
 */
public class CommunityDetailActivity extends BaseActivity<SingleControl> {

  LinearLayout containerLayout;
  ImageView backIcon;
  TextView titleText;
  /** 小区详情Entity */
  private CommunityDetailEntity communityDetail;
  /** 照片 */
  private DetailPhotoView photoView;
  /** 小区信息 */
  private DetailInfoItemView infoItemView;
  /** 照片列表 */
  private DetailPhotoGalleryView2 photoGalleryView;
  /** 可展开的文字 */
  private DetailExpandableTextView expandableTextView;

  /**
   * inject must come first because initListeners uses backIcon, and the section views must exist
   * before the request's callback can fill them.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_community_detail);
    ButterKnife.inject(this);
    initViews();
    initListeners();
    loadDetail();
  }

  /** 请求小区详情数据 */
  private void loadDetail() {
    control.getCommunityDetail(getIntent().getStringExtra("community_id"));
  }

  /** 初始化View */
  private void initViews() {
    // The section views are created once here and filled only when the data arrives.
    photoView = new DetailPhotoView(this, getSupportFragmentManager());
    infoItemView = new DetailInfoItemView(this);
    photoGalleryView = new DetailPhotoGalleryView2(this, getSupportFragmentManager());
    expandableTextView = new DetailExpandableTextView(this, 5);
  }

  /** 初始化View各种事件 */
  private void initListeners() {
    backIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  /** 获取小区详情成功回调 */
  public void getCommunityDetailCallBack() {
    // A missing detail closes the screen rather than leaving empty sections.
    communityDetail = (CommunityDetailEntity) modelMap.get(1);
    if (communityDetail == null) {
      finish();
    } else {
      fillViews(communityDetail);
    }
  }

  /** 填充View */
  private void fillViews(CommunityDetailEntity communityDetail) {
    // Every section gets the same container, filled in this order: photo first, then text, then
    // gallery.
    photoView.fillView(communityDetail, containerLayout);
    expandableTextView.fillView(communityDetail, containerLayout);
    photoGalleryView.fillView(communityDetail, containerLayout);
  }
}
