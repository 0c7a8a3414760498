/*
 * Adds a banner strip to a page container and fills it with operation banners fetched over the
 * network for a banner type read from the bundle. addToPage creates the frame, shows any data
 * already held, attaches the frame, then starts a request. That request's BannerDataListener
 * writes results into the shared banners field and calls updateBannerView. Lifecycle calls are
 * passed on to the frame, and onDestory clears context, which the listener checks before it
 * applies late data.
 */
package com.taobao.ju.android.compat.ui.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.compat.ui.banner.BannerFrame;
import com.taobao.jusdk.image.PhenixImageLoader;
import com.taobao.jusdk.model.OperationBanners;

import api.mtop.ju.service.BannerBusiness;

/**
 * 简单banner条。
 * 
 */
public class BannerBlock implements PageBlock {

	Context context;
	public static final String EXTRA_BANNER_TYPE = "extra_banner_type";
	public static final String BUNDLE_KEY_BANNER_TYPE = "bannerType";
	private BannerFrame bannerFrame;
	private String bannerType;

	OperationBanners banners;
	OnPageBlockEventListener eventListener;

	@Override
	public void addToPage(ViewGroup pageContainer, Bundle bundle) {
		this.addToPage(pageContainer, null, bundle);
	}

	/**
	 * 使用指定的布局参数添加banner条，lp为null时使用默认布局参数。
	 */
	public void addToPage(ViewGroup pageContainer, ViewGroup.LayoutParams lp,
			Bundle bundle) {

		context = pageContainer.getContext();

		// The bundle must not be null; a missing key becomes an empty string, so the frame and the
		// request get a non-null type.
		bannerType = bundle.getString(EXTRA_BANNER_TYPE);
		if(bannerType == null)
			bannerType = "";
		
		bannerFrame = BannerFrame.newInstance(pageContainer.getContext(),
				bannerType, PhenixImageLoader.getSharedPhenixImageLoader(),
				true);

		// If newInstance returns null, nothing is attached and loadBannerData sends no request.
		if (bannerFrame != null) {
			// This shows data from an earlier load before the frame is added; on the first call
			// banners is null, so nothing changes.
			updateBannerView();
			if (lp != null) {
				pageContainer.addView(bannerFrame, lp);
			} else {
				pageContainer.addView(bannerFrame);
			}
		}

		loadBannerData();

	}

	public void setId(int id){
		if(bannerFrame != null)
			bannerFrame.setId(id);
	}

	final void updateBannerView() {
		if (banners != null && bannerFrame != null) {
			// A null or empty model list hides the frame with GONE, so it takes no space in the
			// page.
			if (banners.model != null && banners.model.size() != 0) {
				bannerFrame.setBannerData(banners);
				bannerFrame.setVisibility(View.VISIBLE);
			} else
				bannerFrame.setVisibility(View.GONE);
		}
	}

	public void loadBannerData() {
		if (bannerFrame != null) {
			// Each call sends a new request, and its listener writes the results back into this
			// block.
			BannerBusiness bb = new BannerBusiness(context, null);
			bb.getOperationBanners(bannerType, new BannerDataListener(this));
		}

	}

	@Override
	public void onResume() {
		bannerFrame.onResume();
	}

	@Override
	public void onStop() {
		bannerFrame.onStop();
	}

	@Override
	public void onDestory() {
		bannerFrame.onDestory();
		// With context null, a response that arrives later is ignored by
		// BannerDataListener.onSuccess.
		this.context = null;
		bannerFrame = null;
		this.banners = null;
		eventListener = null;
	}

	/**
	 * 设置banner是否延迟自动翻页
	 */
	public void setDelayAutoNext(boolean bool) {
		if (bannerFrame != null)
			bannerFrame.setDelayAutoNext(bool);
	}
	
	public BannerFrame getBannerFrame(){
		return bannerFrame;
	}

	@Override
	public void invalidate(JuItemListFragment fragment) {
		// A refresh sends the request again with the stored banner type.
		this.loadBannerData();
	}

	@Override
	public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
		this.eventListener = listener;
	}


}
