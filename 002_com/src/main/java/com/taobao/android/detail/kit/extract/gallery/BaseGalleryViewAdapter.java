/*
 * Base ViewPager adapter that keeps one URL string per page and leaves building each page to
 * subclasses through getView. The page count comes from the URL list. instantiateItem asks getView
 * for the page, attaches click and long-click listeners that forward to the gallery listener, and
 * adds the page to the container. destroyItem removes the view stored under the same position in a
 * position-keyed cache, which subclasses fill with putCacheView. Set the data and the listener
 * before pages are built, because listeners are attached only while a page is being created.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片墙页面的ViewPager适配器抽象基类
 */
public abstract class BaseGalleryViewAdapter extends PagerAdapter {

    protected Context context;

    protected List<String> mImageUrls;

    protected TMGalleryListener mGalleryListener;

    /**无数量限制*/
    private SparseArray<View> mCacheViews;

    public BaseGalleryViewAdapter(Context context) {
        this.context = context;
    }

    public void setGalleryListener(TMGalleryListener galleryListener) {
        this.mGalleryListener = galleryListener;
    }

    /**
     * 设置图片墙数据
     */
    public void setData(List<String> imageUrls) {
        this.mImageUrls = imageUrls;
    }

    public void setData(String[] imageUrls) {
        // A null array clears any existing list in place. Otherwise the array is copied element by
        // element, so later changes to the array do not reach the adapter.
        if (imageUrls != null) {
            mImageUrls = new ArrayList<>(imageUrls.length);
            for (String url : imageUrls) {
                mImageUrls.add(url);
            }
        } else if (mImageUrls != null) {
            mImageUrls.clear();
        }
    }

    public void clearData() {
        mImageUrls = null;
    }


    @Override
    public int getCount() {
        return (mImageUrls == null || mImageUrls.size() == 0) ? 0 : mImageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = null;
        // With no URLs nothing is added to the container and null is returned as the page key.
        if (mImageUrls != null && mImageUrls.size() > 0) {

            view = getView(position);

            // Listeners are attached only when a gallery listener is already set. The wrappers
            // read it again at event time, so it can still be swapped later.
            if(null != mGalleryListener){
                view.setOnClickListener(new AdapterClickListener(this));
                view.setOnLongClickListener(new AdapterLongClickListener(this));
            }

            container.addView(view, 0);
        }
        return view;
    }

    /**
     * 返回希望被添加到ViewPager中的View，请在这里完成所有的初始化。
     * 子类必须实现
     */
    public abstract View getView(int position);

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public View getCacheView(int position){
        // The cache is created lazily and sized to the current URL count as a capacity hint.
        if(null == mCacheViews){
            if(null != mImageUrls) {
                mCacheViews = new SparseArray<>(mImageUrls.size());
            }else{
                mCacheViews = new SparseArray<>();
            }
        }

        if(position <= mCacheViews.size()){
            return mCacheViews.get(position);
        }

        return null;
    }

    public void putCacheView(int position, View cacheView){
        if(null == mCacheViews){
            if(null != mImageUrls) {
                mCacheViews = new SparseArray<>(mImageUrls.size());
            }else{
                mCacheViews = new SparseArray<>();
            }
        }

        mCacheViews.put(position, cacheView);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(null != container) {
            container.removeView(getCacheView(position));
        }
    }
}
