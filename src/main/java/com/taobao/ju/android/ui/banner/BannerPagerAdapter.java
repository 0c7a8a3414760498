/*
 * Supplies a ViewPager with one remote-loaded image page per banner in an OperationBanners model.
 * Each page is a RemoteImageView that also serves as its own key, with a click listener for its
 * banner and a load listener bound to the pager container. Given the container and a loaded
 * bitmap, reSizeBanner recomputes the pager height from the bitmap's aspect ratio at full screen
 * width. It then either remeasures the container directly or reports the new height to the
 * registered size listener.
 */
package com.taobao.ju.android.ui.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.jusdk.model.OperationBanners;
import com.taobao.jusdk.model.OperationBanners$OperationBanner;

public class BannerPagerAdapter extends PagerAdapter {

	protected String TAG = BannerPagerAdapter.class.getSimpleName();
	private OperationBanners banners;
	/**
	 * Last applied pager height in pixels; it is 0 until an image is measured, so the first
	 * non-zero computed height triggers a resize.
	 */
	private int height = 0;

	private BannerPagerAdapter$SizeChangeListener sizeChangeListener;

	public void setBanners(OperationBanners banners,
			BannerPagerAdapter$SizeChangeListener sizeChangeListener) {
		// Replaces the data and refreshes the pager; if banners or its model is null, getCount
		// returns 0.
		this.banners = banners;
		this.notifyDataSetChanged();
		this.sizeChangeListener = sizeChangeListener;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The position indexes banners.model directly; the pager only asks for positions below
		// getCount.
		final OperationBanners$OperationBanner banner = banners.model.get(position);
		final Context ctx = container.getContext();
		final RemoteImageView imgView = new RemoteImageView(ctx, banner.image,
				false, true, false, false);
		imgView.setOnLoadOverListener(new BannerImageLoadListener(this, container));
		imgView.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgView.loadImage();
		imgView.setOnClickListener(new BannerClickListener(this, position, banner, ctx));
		// The view itself is returned as the page key, which matches the identity test in
		// isViewFromObject.
		container.addView(imgView);
		return imgView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return (banners == null || banners.model == null) ? 0
				: banners.model.size();
	}

	final void reSizeBanner(ViewGroup vg, Bitmap bitmap) {
		if (bitmap != null) {
			DisplayMetrics metrics = vg.getContext().getResources()
					.getDisplayMetrics();
			int screenWidth = metrics.widthPixels;
			int bitmapHeight =  bitmap.getHeight();
			int bitmapWidth  =  bitmap.getWidth();
			// Scales the bitmap to screen width while keeping its aspect ratio, and integer
			// division truncates the result: a 1080 px screen and a 640x250 bitmap give 1080 * 250
			// / 640 = 421.
			int bannerHeight = screenWidth * bitmapHeight / bitmapWidth;
			// Nothing is done when the height is unchanged, so further images with the same ratio
			// cause no relayout.
			if (bannerHeight != height) {
				// 一旦图片被load到内存, 就重新调整图片的尺寸
				ViewGroup.LayoutParams lp = vg.getLayoutParams();
				lp.height = bannerHeight;
				vg.setLayoutParams(lp);
				this.height = bannerHeight;
				// With two or fewer pages the container is remeasured in place; with more pages
				// the listener is told instead, and nothing is reported if no listener was set.
				if(this.getCount() <= 2){
					vg.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST),
							MeasureSpec.makeMeasureSpec(bannerHeight, MeasureSpec.EXACTLY));
				}else if (sizeChangeListener!= null) {
					sizeChangeListener.onSizeChanged(bannerHeight);
				}

				Log.i(TAG, "重设Banner高度 !Banner Width is:"+screenWidth+"  ,Banner高度调节为：:"+bannerHeight);
			}
		}
	}

	public int getVpHeight() {
		return height;
	}
}
