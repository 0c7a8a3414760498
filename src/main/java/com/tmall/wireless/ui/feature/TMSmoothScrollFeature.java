/*
 * Pauses and resumes image loading of TMImageView descendants of an AbsListView according to the
 * list's scroll state and a configurable mode. setHost makes the feature the list's scroll
 * listener, and wrapAdapter puts a SmoothAdapter around the list's adapter. onScrollStateChanged
 * records the state and the fling start time, which SmoothAdapter.getView then reads to flag each
 * item's image views as flinging and to decide whether to resume their loading. When scrolling
 * stops, the whole list is resumed and unflagged. The mode and the fling grace period come from
 * XML attributes in constructor, and setSmoothScrollMode can change the mode at runtime.
 */
package com.tmall.wireless.ui.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.tmall.uikit.feature.callback.AdapterCallback;
import com.tmall.uikit.feature.features.AbsFeature;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.util.ScreenInfo;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * 以 Feature 的方式在View层面统一管理 {@link android.widget.AbsListView} 中 TMImageView 的图片加载。
 * TMSmoothScrollFeature 提供了多种可配置的模式，也支持 runtime 直接进行模式切换。
 */
public class TMSmoothScrollFeature extends AbsFeature<AbsListView> implements OnScrollListener, AdapterCallback {
    /**
     * 只在滚动停止时恢复图片加载。
     */
    public static final int MODE_RADICAL = 0;
    /**
     * 智能加载，容器滚动时只恢复宽度超过屏幕宽度1/3的TMImageView，没有则只恢复最宽的TMImageView。
     */
    public static final int MODE_SMART = 1;
    /**
     * 惰性加载，快速滑动时不恢复图片加载。
     */
    public static final int MODE_LAZY = 2;
    /**
     * 总是恢复图片加载。
     */
    public static final int MODE_FAST = 3;
    /**
     * Time in milliseconds after a fling starts during which images are still resumed.
     */
    private long flingBeginLimit = 0;
    /**
     * Wall-clock milliseconds at which the list last entered SCROLL_STATE_FLING; FlingJustBegin
     * compares against it and pause hands it to the image load feature.
     */
    private long startFlingTime;
    /**
     * Default used when the feature is created without attributes; constructor replaces it when
     * attributes are present.
     */
    private int smoothScrollMode = MODE_FAST;
    /**
     * Last state from onScrollStateChanged, read by getView, pause and FlingJustBegin; it starts
     * idle, so items bound before any scroll are treated as idle.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    //for Smart Scroll
    /**
     * 最大的TMImageView
     */
    TMImageView maxImageView = null;
    /**
     * 是否含有大图
     */
    private boolean largeImageFound = false;

    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyle) {
        // With no attributes the mode stays MODE_FAST and flingBeginLimit stays 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMListView, defStyle, 0);
            if (a != null) {
                // The default mode depends on platform level: KitKat and later fall back to
                // MODE_FAST and older releases to MODE_SMART; an explicit smoothScroll attribute
                // wins either way.
                int currentApiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                    smoothScrollMode = a.getInt(R.styleable.TMListView_smoothScroll, MODE_FAST);
                } else {
                    smoothScrollMode = a.getInt(R.styleable.TMListView_smoothScroll, MODE_SMART);
                }
                // The TypedArray is recycled once the mode has been read and is not touched
                // afterwards.
                a.recycle();

                //按照不同的模式进行设置
                if (smoothScrollMode == MODE_RADICAL) {
                    flingBeginLimit = 0;
                } else if (smoothScrollMode == MODE_SMART || smoothScrollMode == MODE_LAZY) {
                    flingBeginLimit = 1000;
                }
            }
        }
    }

    public void setSmoothScrollMode(int mode) {
        // Takes effect on the next getView call, since getView reads the mode every time.
        smoothScrollMode = mode;
    }

    @Override
    public void setHost(AbsListView v) {
        super.setHost(v);
        // AbsListView holds a single OnScrollListener, so this replaces any listener set earlier,
        // and a listener set later would stop the state tracking this feature relies on.
        v.setOnScrollListener(this);
    }

    @Override
    public ListAdapter wrapAdapter(ListAdapter delegateAdapter) {
        // Null passes through unchanged, and an adapter that is already a SmoothAdapter is not
        // wrapped again, so repeated calls do not stack wrappers.
        if(delegateAdapter != null && !(delegateAdapter instanceof SmoothAdapter)) {
            return new SmoothAdapter(delegateAdapter);
        }
        return delegateAdapter;
    }

    /**
     * Wraps the delegate adapter and resumes image loading in its item views according to the scroll mode.
     */
    class SmoothAdapter extends BaseAdapter {
        /**
         * Target of every data, view-type and observer call of this wrapper.
         */
        private ListAdapter mDelegateAdapter;

        public SmoothAdapter(ListAdapter delegateAdapter) {
            super();
            mDelegateAdapter = delegateAdapter;
        }

        @Override
        public int getCount() {
            return mDelegateAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegateAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegateAdapter.getItemId(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mDelegateAdapter.areAllItemsEnabled();
        }

        @Override
        public int getItemViewType(int position) {
            return mDelegateAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mDelegateAdapter.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return mDelegateAdapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return mDelegateAdapter.isEmpty();
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegateAdapter.isEnabled(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view gets the current fling flag before the delegate rebinds it, so its
            // image views already know whether the list is flinging when new images are set.
            if (convertView != null) {
                setScroll(convertView, mScrollState == SCROLL_STATE_FLING);
            }

            View delegateView = mDelegateAdapter.getView(position, convertView, parent);

            // The delegate may return a view other than convertView, so the returned view is
            // flagged too; a null view skips flagging, and resume ignores it.
            if (delegateView != null) {
                setScroll(delegateView,  mScrollState == SCROLL_STATE_FLING);
            }

            // A mode value outside the four constants leaves this false, so nothing is resumed
            // here for that item.
            boolean resumeView = false;

            switch (smoothScrollMode) {
                case MODE_RADICAL:
                    resumeView = (mScrollState == SCROLL_STATE_IDLE);
                    break;
                case MODE_SMART:
                case MODE_LAZY:
                    // Example with flingBeginLimit 1000: a fling that began 400 ms ago gives 400 <
                    // 1000 and resumes, while one that began 1500 ms ago does not; touch scrolling
                    // and idle always resume.
                    resumeView = (SCROLL_STATE_FLING != mScrollState);

                    if (FlingJustBegin()) {
                        resumeView = true;
                    }
                    break;
                case MODE_FAST:
                    resumeView = true;
            }

            if (resumeView) {
                // In MODE_SMART only a moving list goes through smartResume; when idle the whole
                // item is resumed as in the other modes.
                if (smoothScrollMode == MODE_SMART && (mScrollState != SCROLL_STATE_IDLE)) {
                    smartResume(delegateView);
                } else {
                    resume(delegateView);
                }
            }

            return delegateView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Forwarded only to a BaseAdapter delegate; for any other adapter the call does
            // nothing.
            if (mDelegateAdapter instanceof BaseAdapter) {
                ((BaseAdapter) mDelegateAdapter).notifyDataSetChanged();
            }
        }

        @Override
        public void notifyDataSetInvalidated() {
            if (mDelegateAdapter instanceof BaseAdapter) {
                ((BaseAdapter) mDelegateAdapter).notifyDataSetInvalidated();
            }
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the delegate itself, so the delegate's own change
            // notifications reach the list without passing through this wrapper.
            mDelegateAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDelegateAdapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only idle and fling trigger work below; touch scrolling just records the state for
        // getView.
        mScrollState = scrollState;
        
        if (scrollState == SCROLL_STATE_IDLE) {
            // On idle every visible item is resumed first and then unflagged, picking up images
            // that getView skipped while the list was moving.
            resume(view);
            setScroll(view, false);
        } else if (SCROLL_STATE_FLING== scrollState) {
            // This timestamp opens the grace window that FlingJustBegin checks.
            startFlingTime = System.currentTimeMillis();
        }
    }

    /**
     * 获得滚动状态
     *
     * @return 滚动状态
     */
    public int getScrollState() {
        return mScrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Get ImgLoadFeature from the indicate img view.
     */
    private ITMImageLoadFeature getImageLoadFeature(TMImageView imgView) {
        ITMImageLoadFeature imgLoadFeature = imgView.getImageLoadFeature();
        return imgLoadFeature;
    }

    /**
     * 将滚动状态传递给View树中的所有TMImageView。
     *
     * @param v    待处理的View
     * @param flag 是否滚动
     */
    private void setScroll(View v, boolean flag) {
        // Depth-first over the whole subtree; a ViewGroup is only recursed into and never receives
        // onScroll itself.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                setScroll(vg.getChildAt(i), flag);
            }
        } else if (v instanceof TMImageView) {
            TMImageView iv = (TMImageView) v;
            iv.onScroll(flag);
        }
    }

    /**
     * Does nothing; the arguments are ignored.
     */
    @Deprecated
    public void setImageViewTag(ImageView img, Object object) {
        //no-op.
    }

    /**
     * Smart Scroll模式下，找到其视图树中宽度最大的TMImageView。
     *
     * @param v 当前的View;
     * @return 一个TMImageView的引用;
     */
    private TMImageView getMaxImage(final View v) {
        // Accumulates into the maxImageView field rather than a local, so the caller must set it
        // to null first, and the field keeps the result after return.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                getMaxImage(vg.getChildAt(i));
            }
        } else if (v instanceof TMImageView) {
            if (maxImageView == null) {
                maxImageView = (TMImageView) v;
            } else if (v.getWidth() > maxImageView.getWidth()) {
                maxImageView = (TMImageView) v;
            }
        }
        return maxImageView;
    }

    /**
     * Smart Scroll模式下，遍历子View树，恢复其中宽度超过屏幕宽度1/3的图片控件。
     *
     * @param v view
     * @return 是否发现了大图
     */
    private boolean resumeLargeImage(final View v) {
        // Recursive calls record success in largeImageFound instead of returning it, so the result
        // is that field, which smartResume clears beforehand.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                resumeLargeImage(vg.getChildAt(i));
            }
        } else if (v instanceof TMImageView) {

            // Example: a screen width of 1080 gives 360, so a 361-pixel-wide image is resumed and
            // a 360-pixel one is not.
            int maxWidth = ScreenInfo.getInstance(getHost().getContext()).getScreenWidth() / 3;

            TMImageView imgView = (TMImageView) v;
            if (imgView.getWidth() > maxWidth) {
                largeImageFound = true;

                ITMImageLoadFeature imgLoadFeature = getImageLoadFeature(imgView);
                if (imgLoadFeature != null) {
                    imgLoadFeature.resume();
                }
            }
        }
        return largeImageFound;
    }

    /**
     * Smart Scroll模式下的恢复
     *
     * @param v 待恢复的View
     */
    private void smartResume(View v) {
        // Reset here because resumeLargeImage only ever sets the flag to true.
        largeImageFound = false;
        if (resumeLargeImage(v)) { // 有宽度超过屏幕宽度1/3的图片时已直接恢复，否则只恢复最大的图片
        } else {
            // Cleared so the previous item's largest image is not carried into this comparison.
            maxImageView = null;
            maxImageView = getMaxImage(v);
            if (maxImageView != null) {
                resume(maxImageView);
            }
        }
    }

    /**
     * 恢复View树中所有TMImageView的图片加载。
     *
     * @param v 待恢复的View
     */
    private void resume(View v) {
        // Resumes every TMImageView in the subtree; a null view or a non-image leaf is ignored.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                resume(vg.getChildAt(i));
            }
        } else if (v instanceof TMImageView) {
            TMImageView imgView = (TMImageView) v;
            ITMImageLoadFeature imgLoadFeature = getImageLoadFeature(imgView);
            if (imgLoadFeature != null) {
                imgLoadFeature.resume();
            }
        }
    }

    /**
     * Pauses every TMImageView in the subtree, passing the fling start time while the list is
     * flinging, and also releases the loader when isAutoRelease is set.
     */
    private void pause(View v, boolean isAutoRelease) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                pause(vg.getChildAt(i), isAutoRelease);
            }
        } else if (v instanceof TMImageView) {
            TMImageView imgView = (TMImageView) v;

            ITMImageLoadFeature imgLoadFeature = getImageLoadFeature(imgView);
        if (imgLoadFeature != null) {
            if (mScrollState == SCROLL_STATE_FLING) {
                imgLoadFeature.pause(startFlingTime);
            } else {
                imgLoadFeature.pause();
            }

            if (isAutoRelease) {
                imgLoadFeature.release();
            }
        }
        }
    }

    /**
     * Whether a fling started less than flingBeginLimit milliseconds ago.
     *
     * @return If it's just begin at fling, then return true.
     */
    private boolean FlingJustBegin(){
        // Outside a fling this is always false; with flingBeginLimit 0 the difference can never be
        // below it, so RADICAL and FAST get no grace period.
        if (SCROLL_STATE_FLING == mScrollState) {
            return Math.abs(System.currentTimeMillis() - startFlingTime) < flingBeginLimit;
        } else {
            return false;
        }
    }
}
