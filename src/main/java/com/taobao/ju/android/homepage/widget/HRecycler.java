/*
 * Shows a list as horizontally paged items, each built from a layout that a ViewTypeSelector picks
 * per data object and wrapped in a centered FrameLayout. The built-in PagerAdapter creates and
 * binds a BaseViewHolder for each page and keeps it in mHolders, keyed by position. It destroys
 * that holder when the pager drops the page. Lifecycle calls and the page transformer reach
 * holders only through that map. Page scroll and selection events fan out to the registered
 * OnItemChangeListeners. Set the selector before updateData supplies a list, because pages built
 * without a selector stay empty.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件里可以放个横向的RecyclerView
 */
public class HRecycler extends ViewPager {
    /**
     * Holds only the holders of instantiated pages, keyed by adapter position. Entries are added
     * in instantiateItem and removed in destroyItem, so a page the pager has not created, or has
     * dropped, has no entry.
     */
    public SparseArrayCompat<BaseViewHolder> mHolders = new SparseArrayCompat<>();
    private PagerAdapter mAdapter = null;
    public List mData = null;
    public ViewTypeSelector mViewTypeSelector;
    public List<OnItemChangeListener> mOnItemSelecteds = new ArrayList<>();
    /**
     * Passed to every holder's bind call. updateData stores the outer list position here under the
     * key outListPosition.
     */
    public Bundle mBundle = new Bundle();
    /**
     * Fraction of the pager width each page takes when there is more than one page. Because it is
     * below 1, part of the next page shows beside the current one.
     */
    public float mPageWidth = 0.9066667f;

    public HRecycler(Context context) {
        this(context, null);
    }

    /**
     * 接口
     * item添加选中和动画监听
     */
    public interface OnItemChangeListener {
        void onItemSelected(int selected);

        void onItemScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public HRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns null when the current page has no holder, for example when it is not yet
     * instantiated or its data had no view type.
     */
    public BaseViewHolder getCurrentViewHolder() {
        if (mHolders != null) {
            int cur = getCurrentItem();
            if (mHolders.get(cur) != null) {
                return mHolders.get(cur);
            }
        }
        return null;
    }

    /**
     * With two or more pages this reports true in both directions, even at the first or last page.
     * A parent that checks this before intercepting a horizontal drag therefore leaves the drag to
     * this pager. With zero or one page the normal ViewPager answer is used.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null || mAdapter.getCount() <= 1) {
            return super.canScrollHorizontally(direction);
        } else {
            return true;
        }
    }

    private void init() {
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                if (mData == null) {
                    return 0;
                }
                return mData.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Calls the holder's onDestroy before detaching its view. The map entry is removed
                // even when no holder was stored for this position.
                BaseViewHolder holder = mHolders.get(position);
                if (holder != null) {
                    holder.onDestroy();
                    if (holder.itemView != null) {
                        container.removeView(holder.itemView);
                    }
                }
                mHolders.remove(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh FrameLayout wrapper. This wrapper, not the inflated layout,
                // is the object the pager matches through isViewFromObject and the view it hands
                // to the page transformer.
                FrameLayout viewItem = new FrameLayout(getContext());
                Object data = null;
                ViewType vt = null;
                BaseViewHolder viewHolder = null;
                // A position past the end of the list leaves data null, and null is still passed
                // to the selector.
                if (mData != null && mData.size() > position) {
                    data = mData.get(position);
                }
                if (mViewTypeSelector != null) {
                    vt = mViewTypeSelector.getViewType(data);
                }
                // Without a view type the wrapper stays empty and no holder is stored, so
                // lifecycle calls and getCurrentViewHolder skip this page.
                if (vt != null) {
                    View view =
                            LayoutInflater.from(getContext())
                                    .inflate(vt.getLayoutId(), container,
                                            false);
                    // Wrap-content with horizontal centering keeps a layout narrower than the page
                    // centered in its slot.
                    FrameLayout.LayoutParams lp =
                            new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    viewItem.addView(view, lp);
                    viewHolder = vt.getViewHolder(getContext(), container, viewItem);
                }
                if (viewHolder != null) {
                    mHolders.put(position, viewHolder);
                    // The item info treats this list as the only list: the in-list position equals
                    // the page position and the key is fixed at 0.
                    RecyclerDataMap.ItemInfo item = new RecyclerDataMap.ItemInfo();
                    item.position = position;
                    item.object = data;
                    item.inListPosition = position;
                    item.inList = mData;
                    item.key = 0;
                    viewHolder.bind(data, position, item, mBundle);
                }
                container.addView(viewItem);
                return viewItem;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public float getPageWidth(int position) {
                // A single page takes the full width instead of being drawn narrower with empty
                // space beside it.
                if (this.getCount() <= 1) {
                    return 1f;
                } else {
                    return mPageWidth;
                }
            }
        };
        setAdapter(mAdapter);
        // Scroll and selection callbacks go to each listener in registration order. Scroll-state
        // changes are not forwarded.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnItemSelecteds != null) {
                    for (OnItemChangeListener l : mOnItemSelecteds) {
                        l.onItemScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnItemSelecteds != null) {
                    for (OnItemChangeListener l : mOnItemSelecteds) {
                        l.onItemSelected(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //在这里写位移缩小代码吧
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The pager calls this for each attached page. The holder is found by comparing
                // its itemView with the page, so only a holder that implements HPageTransformer
                // and whose itemView is that page receives the offset. The offset is 0 when
                // centered, negative to the left and positive to the right.
                int len = mHolders.size();
                for (int i = 0; i < len; i++) {
                    BaseViewHolder b = mHolders.valueAt(i);
                    if (b instanceof HPageTransformer) {
                        HPageTransformer d = (HPageTransformer) b;
                        if (page == b.itemView) {
                            d.onTransform(page, position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Implemented by a BaseViewHolder to react to its page's offset during swipes.
     */
    public interface HPageTransformer {
        public void onTransform(View view, float position);
    }

    /**
     * Forwards to each held holder only, so pages that are not instantiated get no call.
     */
    public void onResume() {
        if (mHolders != null) {
            for (int i = 0; i < mHolders.size(); i++) {
                mHolders.valueAt(i).onResume();
            }
        }
    }

    public void onPause() {
        if (mHolders != null) {
            for (int i = 0; i < mHolders.size(); i++) {
                mHolders.valueAt(i).onPause();
            }
        }
    }

    /**
     * Holders stay in mHolders after this call, so a later destroyItem for the same position calls
     * onDestroy on them a second time.
     */
    public void onDestroy() {
        if (mHolders != null) {
            for (int i = 0; i < mHolders.size(); i++) {
                mHolders.valueAt(i).onDestroy();
            }
        }
    }

    /**
     * Null and already registered listeners are ignored. No method here removes a listener.
     */
    public void addOnItemChangeListener(OnItemChangeListener l) {
        if (l != null && !mOnItemSelecteds.contains(l)) {
            mOnItemSelecteds.add(l);
        }
    }

    public void setViewTypeSelector(ViewTypeSelector viewTypeSelector) {
        this.mViewTypeSelector = viewTypeSelector;
    }

    /**
     * Does nothing when given the same list instance, so changes made inside the current list are
     * not shown by passing it again. For a new list, setting the adapter again makes the pager
     * discard its current pages and rebuild them, binding holders with the new outListPosition and
     * page width.
     */
    public void updateData(List data, int outListPosition, float pageWidth) {
        if (mData != data) {
            this.mData = data;
            this.mBundle.putInt("outListPosition", outListPosition);
            this.mPageWidth = pageWidth;
            setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Delegates to setCurrentItem, which reports a page change to listeners through
     * onPageSelected.
     */
    public void updatePosition(int position) {
        setCurrentItem(position);
    }
}
