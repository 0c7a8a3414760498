package com.taobao.android.detail.kit.extract.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager Adapter, 继承{@link PagerAdapter}
 */
public abstract class BaseGalleryViewAdapter extends PagerAdapter {

    /**
     * Picture URLs, one per page; getCount and instantiateItem treat a null list and an empty list
     * alike.
     */
    protected List<String> mImageUrls;

    /**
     * context
     */
    protected Context context;

    /**
     * 图片的点击和长按事件的回调函数
     */
    protected TMGalleryListener mGalleryListener;

    /**
     * 缓存的View
     */
    private SparseArray<View> mCacheViews;

    public BaseGalleryViewAdapter(Context context) {
        this.context = context;
    }

    public void setGalleryListener(TMGalleryListener galleryListener) {
        this.mGalleryListener = galleryListener;
    }

    public void setData(List<String> urls) {
        // Keeps the caller's list itself, so later changes to that list change what the adapter
        // reports.
        mImageUrls = urls;
    }

    public void setData(String[] urls) {
        // Copies the array into a new list. A null array instead empties the current list in
        // place, which also empties a list handed over earlier through setData(List).
        if (urls != null) {
            mImageUrls = new ArrayList<String>(urls.length);
            for (String url : urls) {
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
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Returns null and adds nothing when there are no URLs.
        View convertView = null;
        if (mImageUrls != null && mImageUrls.size() > 0) {

            convertView = getView(position);

            // Listeners are attached only if a gallery listener was set before this page was
            // created. The long-click handler returns false, so the event is not consumed.
            if (mGalleryListener != null) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mGalleryListener != null) {
                            mGalleryListener.onClick(view);
                        }
                    }
                });

                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (mGalleryListener != null) {
                            mGalleryListener.onLongClick(view);
                        }
                        return false;
                    }
                });
            }


            // Inserted at the front of the container's child list.
            container.addView(convertView, 0);
        }

        return convertView;
    }

    /**
     * 返回一个View
     */
    public abstract View getView(int postion);

    /**
     * 获取缓存View
     */
    public View getCacheView(int index) {

        // The cache is created lazily, with the URL count as its initial capacity when the URL
        // list is set.
        if (mCacheViews == null) {
            if (mImageUrls != null) {
                mCacheViews = new SparseArray(mImageUrls.size());
            } else {
                mCacheViews = new SparseArray();
            }
        }

        // Returns null without a lookup when index is greater than the number of cached entries;
        // otherwise SparseArray.get returns null for an absent key. With 3 entries, index 5 gives
        // null directly and index 3 is looked up.
        return index > mCacheViews.size() ? null : mCacheViews.get(index);
    }

    /**
     * 缓存View
     */
    public void putCacheView(int index, View view) {

        if (mCacheViews == null) {
            if (mImageUrls != null) {
                mCacheViews = new SparseArray(mImageUrls.size());
            } else {
                mCacheViews = new SparseArray();
            }
        }

        // A second put for the same index replaces the earlier view.
        mCacheViews.put(index, view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            // The page is found only through the cache, not through object. Each getView
            // implementation therefore needs to store every page with putCacheView under its
            // position for that page to be removed here.
            container.removeView(getCacheView(position));
        }
    }
}
