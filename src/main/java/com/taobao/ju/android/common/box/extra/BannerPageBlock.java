/*
 * Puts a banner carousel into a page and fills it from a network request. addToPage builds a
 * BannerFrame for the type given in the extras and adds it to the container, then loadBannerData
 * requests banners for that type. A successful, non-null response is stored, and
 * updateBannerVisibility shows the frame with it, or hides the frame when the list is empty.
 * invalidate repeats the request. Lifecycle calls go to the frame, and onDestroy drops every
 * reference.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.sdk.network.HttpResponseFailureWapper;
import com.taobao.ju.android.sdk.network.HttpResponseSuccessWapper;
import com.taobao.ju.android.sdk.network.IResponseHandler;

public class BannerPageBlock implements PageBlock{
	public static final String EXTRA_BANNER_TYPE = "extra_banner_type";
	public static final String BUNDLE_KEY_BANNER_TYPE = "bannerType";

	private BannerFrame bannerFrame;
	Context context = null;
	/**
	 * Null until the first successful response, so the visibility update made inside addToPage
	 * returns without change on a first add.
	 */
	OperationBanners operationBanners;
	private String bannerType;
	OnPageBlockEventListener eventListener;



	@SuppressWarnings("ResourceType")
	public void addToPage(ViewGroup container,ViewGroup.LayoutParams layoutParams, Bundle extras) {
		this.context = container.getContext();

		// A missing type becomes an empty string, so the request always gets a non-null type.
		bannerType = extras.getString(EXTRA_BANNER_TYPE);
		if (bannerType == null) {
			bannerType = "";
		}

		bannerFrame = BannerFrame.newInstance(container.getContext(), bannerType,true);

		if(bannerFrame != null) {
			updateBannerVisibility();

			if (layoutParams != null) {
				container.addView(bannerFrame, layoutParams);
			}else {
				container.addView(bannerFrame);
			}
		}

		//去加载promotion data
		loadBannerData();
	}

    @Override
    public void addToPage(ViewGroup container, Bundle extras){
        addToPage(container,null,extras);
    }

	public void setId(int id){
		if (bannerFrame != null) {
			bannerFrame.setId(id);
		}
	}
	final void updateBannerVisibility(){
		if (operationBanners == null || bannerFrame == null) {
			return;
		}

		// The visibility decision rests on the response's model list; null or empty hides the
		// frame.
		if (operationBanners.model == null || operationBanners.model.size() == 0) {
			bannerFrame.setVisibility(View.GONE);
		}else{
			bannerFrame.setBannerData(operationBanners);
			bannerFrame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取运营位
	 */
	public void loadBannerData(){
		if(bannerFrame != null){
			// Each call makes a new request object; the block keeps no reference to it.
			BannerBusiness business = new BannerBusiness(context, null);
			business.getOperationBanners(bannerType, new IResponseHandler() {
				public boolean handleSuccess(HttpResponseSuccessWapper wapper) {
					boolean result = true;
					OperationBanners banners = (OperationBanners) wapper.getRes();
					// A null result reports failure and keeps the previous banners; a failed
					// request also changes nothing.
					if (banners != null) {
						operationBanners = banners;
						updateBannerVisibility();
					} else {
						result = false;
					}
					return result;
				}

				public boolean handleFailure(HttpResponseFailureWapper wapper) {
					return false;
				}
			});
		}
	}

	@Override
	public void onResume() {
		// No null check: onResume and onStop must be called only after addToPage and before
		// onDestroy, or they throw NullPointerException.
		bannerFrame.onResume();
	}

	@Override
	public void onStop() {
		bannerFrame.onStop();
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {
		bannerFrame.onDestory();
		context = null;
		// Once the frame is null, a response that arrives late stores its banners, but
		// updateBannerVisibility returns early.
		bannerFrame = null;
		operationBanners = null;
		eventListener = null;
	}

    public void setDelayAutoNext(boolean delayAutoNext){
        if (bannerFrame != null) {
            bannerFrame.setDelayAutoNext(delayAutoNext);
        }
    }

	public BannerFrame getBannerFrame(){
		return bannerFrame;
	}

	@Override
	public void invalidate(Fragment fragment) {
		// Invalidation only requests the banners again; the fragment is not used.
		loadBannerData();
		
	}

	@Override
	public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
		this.eventListener = listener;
	}

}
