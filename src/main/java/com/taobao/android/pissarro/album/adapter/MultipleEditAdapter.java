/*
 * Pages through prepared edit pages, each a PageItem that carries its own view and
 * FeatureGPUImageView; the adapter only attaches and detaches those views and fills the GPU view
 * with an image. A page whose item already holds a bitmap is shown at once and reported to
 * mOnBitmapLoadedListener. Otherwise the image is loaded from its path and delivered to a
 * FeatureImageLoadListener built with this adapter and the view.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.fragment.ImageMultipleEditFragment;
import com.taobao.android.pissarro.external.BitmapSize;
import com.taobao.android.pissarro.util.BitmapUtils;
import com.taobao.android.pissarro.view.FeatureGPUImageView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class MultipleEditAdapter extends PagerAdapter {
    private Context mContext;
    private List<ImageMultipleEditFragment.PageItem> mData;
    private int mCurrentPosition = -1;

    OnBitmapLoadedListener mOnBitmapLoadedListener;

    public MultipleEditAdapter(Context context, List<ImageMultipleEditFragment.PageItem> data) {
        mContext = context;
        mData = data;
    }

    public void setOnBitmapLoadedListener(OnBitmapLoadedListener onBitmapLoadedListener) {
        mOnBitmapLoadedListener = onBitmapLoadedListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageMultipleEditFragment.PageItem item = mData.get(position);
        View pageView = item.itemView;
        final FeatureGPUImageView GPUImageView = item.getGPUImageView();
        // The page view is reused from its PageItem rather than inflated, so it must have no
        // parent when the pager adds it; destroyItem removing it keeps that true.
        container.addView(pageView);
        if (item.data == null) {
            // The ratio is width over height as a float; a 1200 by 800 bitmap gives 1.5.
            GPUImageView.setRatio((float) item.bitmap.getWidth() / item.bitmap.getHeight());
            GPUImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            GPUImageView.setImage(item.bitmap);
            if(mOnBitmapLoadedListener != null){
                mOnBitmapLoadedListener.onBitmapLoaded(item.bitmap);
            }
        } else {
            String imageUri = item.data.getPath();
            // Loads at the size BitmapUtils picks for this context instead of the 300 by 300
            // thumbnail size used by the grid adapters.
            BitmapSize bitmapSize = BitmapUtils.getLoadedBitmapSize(mContext);
            ImageOptions options = new ImageOptions.ImageOptionsBuilder().override(bitmapSize.getWidth(), bitmapSize.getHeight()).build();
            PissarroConfigManager.getImageLoader().display(imageUri, options,  new FeatureImageLoadListener(MultipleEditAdapter.this, GPUImageView));
        }

        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public interface OnBitmapLoadedListener {
        public void onBitmapLoaded(Bitmap bitmap);
    }

}
