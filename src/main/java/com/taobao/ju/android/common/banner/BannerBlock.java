/*
 * Wraps a banner frame as a page block. addToPage builds the frame for the banner type given in
 * the bundle, attaches it and requests banner data. The network callback stores the result, shows
 * or hides the frame, and notifies the block listener. Lifecycle calls are passed on to the frame,
 * and onDestroy drops the context, frame, data and listener.
 */
package com.taobao.ju.android.common.banner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.verify.Verifier;

/**
 * [Page Block]轮播横幅模块(BannerFrame的封装)
 */
public class BannerBlock implements PageBlock{
	OperationBanners banners;
	Context context;
	public static final String BUNDLE_KEY_BANNER_TYPE = "bannerType";

	public static final String EXTRA_BANNER_TYPE = "extra_banner_type";
	private BannerFrame bannerFrame;
	
	private String bannerType;
	
	public BannerBlock() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * @param parentView 父容器
	 */
	@Override
	public void addToPage(ViewGroup parentView, Bundle param){
		addToPage(parentView, null,param);
	}
	/**
	 * @param parentView 父容器
	 * @param customParams 自定义params
	 */
	public void addToPage(ViewGroup parentView, ViewGroup.LayoutParams customParams, Bundle param){
		// The context is kept for the network request that loadBannerData makes.
		this.context = parentView.getContext();
		
		// A missing type becomes the empty string, so a non-null type is passed to the frame and
		// the request.
		bannerType = param.getString(EXTRA_BANNER_TYPE);
		if(bannerType == null)
			bannerType="";
		
		bannerFrame = BannerFrame.newInstance(parentView.getContext(), bannerType, true);
		// When the factory returns null, nothing is attached and loadBannerData does nothing.
		if(bannerFrame != null){
			// Banners are usually still null at this point, so this only applies data kept from an
			// earlier load.
			updateVisibility();
			if(customParams != null)
				parentView.addView(bannerFrame, customParams);
			else
				parentView.addView(bannerFrame);
		}
		loadBannerData();
	}
	
	public void setId(int id){
		if(bannerFrame != null)
			bannerFrame.setId(id);
	}
	
	final void updateVisibility(){
		// Does nothing until data has arrived. A null or empty model hides the frame instead of
		// showing an empty carousel.
		if(banners != null && bannerFrame != null){
			if(banners.model == null || banners.model.size() == 0){
				bannerFrame.setVisibility(View.GONE);
			}
			else{
				bannerFrame.setBannerData(banners);
				bannerFrame.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void loadBannerData() {
		if(bannerFrame != null){
			BannerBusiness b = new BannerBusiness(context, null);
			b.getOperationBanners(bannerType, new BaseNetCallback<OperationBanners>() {
				@Override
				public void success(OperationBanners result) {
					banners = result;
					// A null result leaves the earlier data and visibility unchanged, and the
					// listener is not told.
					if(banners != null){
						updateVisibility();
						if(listener != null)
							listener.onBlockDataInitCompleted(null);
					}
				}
			});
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
	public void onDestroy() {
		bannerFrame.onDestory();
		context = null;
		bannerFrame = null;
		banners = null;
		listener = null;
	}
	
	public void setDelayAutoNext(boolean delay){
		if(bannerFrame != null)
			bannerFrame.setDelayAutoNext(delay);
	}
	
	public BannerFrame getBannerFrame(){
		return bannerFrame;
	}
	@Override
	public void invalidate(Fragment parentFragment) {
		// Invalidation reloads the banner data for the same type.
		loadBannerData();
	}
	OnPageBlockEventListener listener;
	@Override
	public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
		this.listener = listener;
	}

}
