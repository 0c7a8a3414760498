/*
 * Supplies the carousel's pages as JuImageView instances, one per entry of banners.bannerDatas,
 * recycled through a pool of up to three views. instantiateItem takes a pooled view or makes one,
 * loads the banner image and tags the view with its position, and destroyItem returns it to the
 * pool. A click reads that tag to build tracking parameters through the UTCtrlCallback and
 * navigate to the banner's actionURL. reSizeBanner fixes the height once, then either measures the
 * child or tells the SizeChangeListener.
 */
package com.taobao.ju.android.common.banner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.callback.UTCtrlCallback;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.HashMap;

public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
	protected String TAG = BannerPagerAdapter.class.getSimpleName();

	private OperationBanners banners;
	/**
	 * Zero until reSizeBanner first runs; getVpHeight returns it.
	 */
	private int height = 0;
	private SizeChangeListener sizeChangeListener;
	private boolean mResizeBanner = false;
	/**
	 * Holds at most three views; release on a full pool drops the view, and releasing a view
	 * already in the pool throws IllegalStateException.
	 */
	private Pools.SimplePool<JuImageView> mPool = new Pools.SimplePool<JuImageView>(3);
	private UTCtrlCallback mUTCtrlCallback;

	/**
	 * 
	 * @param resizeBanner 是否重新设置Banner的高度
	 */
	public BannerPagerAdapter(boolean resizeBanner) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.mResizeBanner = resizeBanner;
	}
	
	private void addJuImageViewToPool(Context context) {
		// Fresh views are never already pooled, so release cannot throw here; once the pool holds
		// three, further views are discarded.
		for (int i = 0 ; i < 3; ++i) {
			mPool.release(newJuImageView(context));
		}
	}

	public void setBanners(Context context, OperationBanners banners, SizeChangeListener listener) {
		this.banners = banners;
		// Views are pre-filled only for two or more banners; with one banner, instantiateItem
		// creates its view on demand.
		if (getCount() > 1) {
			addJuImageViewToPool(context);
		}
		notifyDataSetChanged();
		this.sizeChangeListener = listener;
	}
	
	private JuImageView newJuImageView(Context context) {
		JuImageView imageView = new JuImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBoxDimen(DisplayUtils.getScreenWidth(context), 0);
		// Only with resizing on does the view report its dimensions back to this adapter through
		// AdapterDimenListener.
		if (mResizeBanner) {
			imageView.setOnDimenChangeListener(new AdapterDimenListener(this, imageView));
		}
		return imageView;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Position indexes bannerDatas directly, so it must be below getCount().
		OperationBanners.BannerData bannerData = this.banners.bannerDatas.get(position);
		Context context = container.getContext();
		JuImageView imageView = mPool.acquire();
		if (imageView == null) {
			imageView = newJuImageView(context);
		}
		imageView.setImageUrl(ImageUrlHelper.processUrl(bannerData.imageURL, ImageUrlHelper.Type.BANNER));
		// The tag is the data position that onClick uses to find the banner.
		imageView.setTag(position);
		imageView.setOnClickListener(this);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// The same view goes back to the pool for the next instantiateItem.
		mPool.release((JuImageView) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// Zero when either banners or its list is null.
		return (this.banners != null && this.banners.bannerDatas != null ? this.banners.bannerDatas.size() : 0) ;
	}

    final void reSizeBanner(ViewGroup child,int width,int height){
        // Applies only while the stored height is zero, e.g. (child, 1080, 303) sets lp.height to
        // 303, and a second call with 400 changes nothing; a height argument of 0 leaves it open
        // for the next call.
        if(this.height == 0){
           ViewGroup.LayoutParams lp = child.getLayoutParams();
           lp.height = height;
           child.setLayoutParams(lp);
           this.height = height;
           // With at most two pages the child is measured here, at most the given width and
           // exactly the new height; with more, the SizeChangeListener, which BannerFrame sets to
           // itself, is told instead.
           if(getCount()<=2){
        	   child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), 
        			   View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
           }else{
        	   if(sizeChangeListener!=null)
        	    this.sizeChangeListener.onSizeChanged(height);   
           }
           Logger2.i(TAG, "重设Banner高度 !Banner Width is:"+width+"  ,Banner高度调节为：:"+height);  
        }
    }

    public int getVpHeight(){
    	return this.height;
    }
    
	@Override
	public void onClick(View v) {
        // The tag set in instantiateItem; the bounds check skips a position beyond the current
        // list, e.g. after the banners shrink.
        int position = (Integer) v.getTag();
        if(banners.bannerDatas.size() -1>= position){
        	OperationBanners.BannerData bannerData = this.banners.bannerDatas.get(position);
        	JParamBuilder spmcntrlparam = addUTPoint(v,position, bannerData.name, bannerData.actionURL, bannerData.trackParams);
        	HashMap<String, String> spm = new HashMap<String, String>();
        	// With no tracking callback, addUTPoint returns null and the spm value is put as null.
        	spm.put(ParamType.PARAM_SPM_URL.getName(), spmcntrlparam == null ? null : spmcntrlparam.getSpm());
        	Bundle spmBundle = BundleUtils.convert(spm);
        	JuNavigator.from(v.getContext()).withExtras(spmBundle).toUri(bannerData.actionURL);
        }
	}
	
	public void setUTCtrlCallback(UTCtrlCallback callBack) {
		this.mUTCtrlCallback = callBack;
	}
	
	/**
	 * Click tracking runs only when a callback is set; the builder starts from the callback's
	 * params and adds position, url, title, extras and click params before reporting the click.
	 */
	private JParamBuilder addUTPoint(View v, int postion, String title, String url, JTrackParams trackParams) {
		JParamBuilder spmcntrlparam = null;
		if (mUTCtrlCallback != null) {
			spmcntrlparam = JParamBuilder.make(mUTCtrlCallback.getParam())
            .add(ParamType.PARAM_POS.getName(), Integer.valueOf(postion))
            .add(ParamType.PARAM_URL.getName(), url)
            .add(ParamType.PARAM_TITLE.getName(), title)
            .add(mUTCtrlCallback.getExtraParam())
            .add(TrackFacade.updateNextAndGetClickParams(trackParams))
            .setAsPreSpm();
			TrackFacade.click(v, spmcntrlparam);
		}
		return spmcntrlparam;
	}

	public interface SizeChangeListener {
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		public void onSizeChanged(int height);
	}
}
