/*
 * Shows a carousel of banner images: a FrameLayout holds a paging view with a circle indicator
 * laid over its bottom. Data binding turns the bannerArray entries into BannerItems and then into
 * one clickable image view per entry, and the parent autoplay timer turns the pages. A click opens
 * the entry's URL with an spm parameter built by sendUtParams. sendUserTrack reports one
 * appearance per position. The image recycle manager calls reLoadImage(true) or reLoadImage(false)
 * as the banner enters or leaves the screen.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.WeAppActionType;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.taobao.weapp.data.WeAppDataParser;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.CirclePageIndicator;
import com.taobao.weapp.view.SliderTabViewPageAdapter;
import com.taobao.weapp.view.SmoothViewPager;
import com.taobao.weapp.view.WeBasicImageview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeAppBanner extends WeAppAutoplayView {
	public CirclePageIndicator mIndicator;
	public ArrayList<ImageView> imagesList;
	public ArrayList<BannerItem> bannerItemList;
	public Map<String,Serializable> params;
	/**
	 * Passed as the source of click actions and cleared in destroy.
	 */
	public WeAppBanner self = this;

	/**
	 * Carries the entry's jump URL and its position so the shared click handler can read them from
	 * the clicked view.
	 */
	public class SimpleImageView extends WeBasicImageview{
		public String jumpUrl;
		public int pos;
		
		public SimpleImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}
	
	/**
	 * pos is the entry's index in bannerArray and becomes the last segment of its spm string.
	 */
	class BannerItem{
		public String image;
		public String url;
		public int pos;
	
		public BannerItem(String image,String url, int pos){
			this.image = image;
			this.url = url;
			this.pos = pos;
		}
	}
	public WeAppBanner(Activity context, WeAppComponentDO componentDO,
			View parentView, WeAppEngine engine, Map<String, Object> attrs) {
		super(context, componentDO, parentView, engine, attrs);
	
	}

	@Override
	protected void init(){
		super.init();
		hidePoint();
		setAdapter();
		addTimer();
	}

	@Override
	protected void initView(){
		super.initView();
		view = new FrameLayout(getContext());
		mViewPager = new SmoothViewPager(getContext());
		mIndicator = new CirclePageIndicator(getContext());
		// The pager fills the width at the top with 10 dp padding on three sides and 13 dp at the
		// bottom. The indicator below is centred at the bottom.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL); 
		mViewPager.setLayoutParams(params);
		mViewPager.setPadding(ViewUtils.dip2px(10), ViewUtils.dip2px(10), ViewUtils.dip2px(10), ViewUtils.dip2px(13));
		params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		int padding = ViewUtils.dip2px(4);
		mIndicator.setPadding(padding, padding, padding, padding);
		mIndicator.setLayoutParams(params);
		if(engine != null){
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, view,mViewPager);
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, view,mIndicator);
			// Registering with the recycle manager is what lets it load or release this banner's
			// images by screen position.
			engine.getRecycleImageManager().addImage(this);
		}
	}
	
	@Override
	public ViewGroup getRealView() {
		return mViewPager;
	}

	public void hidePoint(){
		if(configurableViewDO != null && configurableViewDO.styleBinding != null && mStyleManager.isPointHide()){
			// INVISIBLE hides the dots but keeps their space in the layout.
			mIndicator.setVisibility(View.INVISIBLE);			
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void bindingData() {
		super.bindingData();
		// The userTrack map holds data-pool keys for wp_pk and wp_m, which are resolved against
		// the engine's shared pool; wp_app is always "weapp".
		if(configurableViewDO != null && configurableViewDO.dataBinding != null && configurableViewDO.dataBinding.get("userTrack") != null){
			Map<String,String> tracks = (Map<String, String>) configurableViewDO.dataBinding.get("userTrack");
			if(params == null){
				params = new HashMap<String, Serializable>();
			}
			params.put("wp_app", "weapp");
			if(engine != null){
				params.put("wp_pk", (String) WeAppDataParser.getObjectFromDataPool(tracks.get("wp_pk"), engine.getSharedDataPool()));
				params.put("wp_m", (String) WeAppDataParser.getObjectFromDataPool(tracks.get("wp_m"), engine.getSharedDataPool()));
			}
		}
		// Both lists are recreated on every binding, so views from an earlier binding are no
		// longer used by this component.
		imagesList = new ArrayList<ImageView>();
		bannerItemList = new ArrayList<BannerItem>();
		if(configurableViewDO.dataBinding != null && configurableViewDO.dataBinding.getString("bannerArray") != null){
			List<Map<String,String>> images = null;
			Object obj = configurableViewDO.dataBinding.get("bannerArray");
			// bannerArray is either a literal list of maps or a string key looked up through the
			// data manager. Any other type leaves images null, and no pages are built.
			if(obj instanceof List<?>){
				images = (List<Map<String,String>>)obj;
			}else if(obj instanceof String){
				images = (List<Map<String, String>>) mDataManager.getObjectFromDataPool((String) obj);
			}
			if(images != null){
				for(int i=0;i<images.size();i++){
					Map<String,String> map = images.get(i);
					String image = map.get("image");
					String url = map.get("url");
					bannerItemList.add(new BannerItem(image,url,i));
				}
				addBannerSubViews();
				// When an adapter is already attached, a fresh one replaces it so the pager shows
				// the rebuilt list.
				if(mViewPager.getAdapter() != null){
					setAdapter();
				}
			}
		}
	}
	
	public void addBannerSubViews(){
		if(bannerItemList != null){
			for(BannerItem item : bannerItemList){
				SimpleImageView imgv = new SimpleImageView(getContext(), null);				
				imgv.jumpUrl = item.url;
				imgv.pos = item.pos;
				imgv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicks on entries without a URL do nothing.
						if(!TextUtils.isEmpty(((SimpleImageView)v).jumpUrl)){
							// sendUtParams also fires the click tracking event. The spm value is
							// appended to the URL only when it is not empty.
							String params = sendUtParams(((SimpleImageView)v).pos);
							WeAppActionDO action = new WeAppActionDO();
							action.type = WeAppActionType.openURL.name();
							action.param = new HashMap<String,Object>();
							HashMap<String,Serializable> utParams = null;
							if(!StringUtils.isEmpty(params)){
								utParams = new HashMap<String,Serializable>();
								utParams.put("spm", params);
							}
							action.param.put("url", StringUtils.genURL(((SimpleImageView)v).jumpUrl, utParams));
							WeAppActionManager.excute(self, action);
						}
					}
				});
				imgv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
				imgv.setTag("isSharpening");
				if(engine != null){
					// The image is requested through the message center, not loaded directly here.
					engine.sendMessage(WeAppMessageCenter.MsgType.LOAD_IMAGE,this,imgv,item.image);
				}
				imagesList.add(imgv);
			}
		}
	}
	
	@Override
	public void setImage(ImageView imgv,String url){
		if(imgv != null && getImageAdapter() != null){
			// LOW quality is raised to NORMAL for banner pages. Other qualities are used as bound.
			if(WeAppImageQuality.LOW == mDataManager.getImageQualityFromDataBinding()){
				getImageAdapter().setImageDrawable(url, imgv, parentView,WeAppImageQuality.NORMAL);
			} else {
				getImageAdapter().setImageDrawable(url, imgv, parentView, mDataManager.getImageQualityFromDataBinding());
			}
			setVisible();
		}
	}
	
	public void setAdapter(){
		SliderTabViewPageAdapter adapter = new SliderTabViewPageAdapter(imagesList,null,mViewPager);
		mViewPager.setAdapter(adapter);
		mIndicator.setViewPager(mViewPager);
	}

	/**
	 * Builds app.page.module.position. For example, "weapp", "p1", "m2" and pos 3 give
	 * "weapp.p1.m2.3", which is also sent as a click event. The result is empty when params is
	 * null or any of the three parts is empty.
	 */
	public String sendUtParams(int pos) {
		if(params == null){
			return "";
		}
		String result;
		String wp_app = (String)params.get("wp_app");
		String wp_pk = (String)params.get("wp_pk");
		String wp_m = (String)params.get("wp_m");
		String position = String.valueOf(pos);
		
		boolean flag = TextUtils.isEmpty(wp_app) || TextUtils.isEmpty(wp_pk) || TextUtils.isEmpty(wp_m);
		if(flag){
			result = "";
		}else{
			result = wp_app + "." + wp_pk + "." + wp_m + "." + position;
			HashMap<String,Serializable> utParams = new HashMap<String,Serializable>();
			utParams.put("spm", result);
			getEngine().clickUserTrack("Image", "image", utParams);
		}
		return result;
	}
	
	@Override
	public void putUserTrackToManager() {
		engine.getUserTrackManager().addComponent(this);
	}


	@Override
	public boolean sendUserTrack() {
		// One appearance event per entry position is sent, each with its own spm.
		if (params!=null) {
			
			int pos = bannerItemList.size();
			String wp_app, wp_pk, wp_m;
			boolean flag;
			String result;
			for (int position = 0; position < pos; ++position) {
				String index = String.valueOf(position);
				wp_app = (String) params.get("wp_app");
				wp_pk = (String) params.get("wp_pk");
				wp_m = (String) params.get("wp_m");
				flag = TextUtils.isEmpty(wp_app) || TextUtils.isEmpty(wp_pk) || TextUtils.isEmpty(wp_m);
				if(!flag) {
					result = wp_app + "." + wp_pk + "." + wp_m + "." + index;
					HashMap<String,Serializable> utParams = new HashMap<String,Serializable>();
					utParams.put("spm", result);
					engine.appearUserTrack("Banner", "Banner", utParams);
				}
			}
		}
		// Always returns true, so the tracking manager drops this banner after its first on-screen
		// pass, even when nothing was sent.
		return true;
	}
	@Override
	public void destroy() {
		// super.destroy runs first and removes the autoplay timer messages.
		super.destroy();
		if(mViewPager!=null){
			mViewPager.removeAllViews();
			mViewPager = null;
		}
		
		if(imagesList!=null){
			imagesList.clear();
			imagesList = null;	
		}
		
		if(bannerItemList!=null){
			bannerItemList.clear();
			bannerItemList = null;
		}
	
		mIndicator = null;
		self = null;
	}
	
	public void reLoadImage(boolean isLoad){
		if(engine!=null){
			try {
				// Index i pairs imagesList and bannerItemList, which are filled in the same loop.
				// A null URL asks for each page's image to be released.
				for(int i=0;i< bannerItemList.size();i++){
					if(isLoad){
						engine.sendMessage(WeAppMessageCenter.MsgType.LOAD_IMAGE, this,imagesList.get(i),bannerItemList.get(i).image);
					}else{
						engine.sendMessage(WeAppMessageCenter.MsgType.LOAD_IMAGE, this,imagesList.get(i),null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
