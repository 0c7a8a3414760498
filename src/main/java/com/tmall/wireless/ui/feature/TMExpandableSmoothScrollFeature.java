/*
 * Throttles image loading in the rows of an ExpandableListView by scroll state. setHost installs
 * this feature as the list's scroll listener, so onScrollStateChanged records the state and the
 * fling start time and, on reaching idle, resumes every TMImageView under the list. wrapAdapter
 * puts a SmoothAdapter around the list adapter, and each group or child view it returns is checked
 * against smoothScrollMode and the recorded state to decide whether its images resume now,
 * partially, or wait for idle. The adapter and the listener share mScrollState, startFlingTime and
 * smoothScrollMode; maxImageView and largeImageFound are scratch fields that smartResume resets
 * before each tree walk.
 */
package com.tmall.wireless.ui.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tmall.uikit.feature.features.AbsFeature;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.util.ScreenInfo;
import com.tmall.wireless.ui.widget.TMImageView;

public class TMExpandableSmoothScrollFeature extends AbsFeature<ExpandableListView>
        implements AbsListView.OnScrollListener, TMExpandableAdapterCallback {
    private final String TAG = "TMExpandableSmoothScrollFeature";
    public static final int MODE_RADICAL = 0;
    public static final int MODE_SMART   = 1;
    public static final int MODE_LAZY    = 2;
    public static final int MODE_FAST    = 3;

    /**
     * Stays RADICAL unless constructor reads a value from XML attributes or setSmoothScrollMode
     * changes it.
     */
    private int               smoothScrollMode = MODE_RADICAL;
    /**
     * Last AbsListView scroll state; 0 equals SCROLL_STATE_IDLE, so a fresh feature counts as
     * idle.
     */
    private int               mScrollState     = 0;
    /**
     * Set when a fling starts; FlingJustBegin and pause(View, boolean) read it.
     */
    private long              startFlingTime;

    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyle) {
        // Without attributes the mode stays RADICAL; with attributes but no smoothScroll value,
        // KITKAT and later default to FAST, older releases to SMART.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMListView, defStyle,
                    0);
            if (a != null) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                    smoothScrollMode = a.getInt(R.styleable.TMListView_smoothScroll,
                            MODE_FAST);
                }else{
                    smoothScrollMode = a.getInt(R.styleable.TMListView_smoothScroll,
                            MODE_SMART);
                }
                a.recycle();
            }
        }
    }


    public void setHost(ExpandableListView host) {
        super.setHost(host);
        // AbsListView holds a single scroll listener, so any listener set on the host before this
        // one is replaced.
        host.setOnScrollListener(this);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;

        // The view here is the list itself, so the recursion reaches every attached row and
        // resumes images that the adapter left waiting during scrolling.
        if (scrollState == SCROLL_STATE_IDLE) {
            resume(view);
            setScroll(view, false);
        } else if (SCROLL_STATE_FLING == scrollState) {
            // Timestamp for the 300 ms window in FlingJustBegin and for pause(long) during a
            // fling.
            startFlingTime = System.currentTimeMillis();
        }
    }

    public void onScroll(AbsListView view, int i, int i1, int i2) {

    }

    public void setSmoothScrollMode(int mode) {
        smoothScrollMode = mode;
    }

    public int getScrollState() {
        return mScrollState;
    }


    /**
     * Walks nested ViewGroups depth-first and sets the scroll flag on every TMImageView it
     * reaches.
     */
    private void setScroll(View view, boolean scroll) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setScroll(child, scroll);
            }
        } else if (view instanceof TMImageView) {
            TMImageView imageView = (TMImageView) view;
            imageView.onScroll(scroll);
        }
    }


    private void resume(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                resume(child);
            }
        } else if (view instanceof TMImageView) {
            TMImageView imageView = (TMImageView) view;
            ITMImageLoadFeature feature = getImageLoadFeature(imageView);
            if (feature != null) {
                feature.resume();
            }
        }
    }

    private ITMImageLoadFeature getImageLoadFeature(TMImageView imageView) {
        return imageView.getImageLoadFeature();
    }


    /**
     * Scratch result for getMaxImage; smartResume must clear it first or a view from an earlier
     * row could win.
     */
    TMImageView maxImageView        = null;
    private   boolean   largeImageFound = false;

    /**
     * Keeps the widest TMImageView met so far; because the comparison is strict, a tie keeps the
     * first one found in child order.
     */
    private TMImageView getMaxImage(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                getMaxImage(child);
            }
        } else if (view instanceof TMImageView) {
            if (maxImageView == null) {
                maxImageView = (TMImageView) view;
            } else {
                if (view.getWidth() > maxImageView.getWidth()) {
                    maxImageView = (TMImageView) view;
                }
            }
        }
        return maxImageView;
    }

    /**
     * Resumes every image wider than a quarter of the screen; on a 1080 px wide screen that means
     * wider than 270 px. The returned flag accumulates across calls, so smartResume resets it
     * first.
     */
    private boolean resumeLargeImage(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                resumeLargeImage(child);
            }
        } else if (view instanceof TMImageView) {
            int screenWidth = ScreenInfo.getInstance(getHost().getContext()).getScreenWidth();
            if (view.getWidth() > (screenWidth / 4)) {
                largeImageFound = true;
                ITMImageLoadFeature feature = getImageLoadFeature((TMImageView) view);
                if (feature != null) {
                    feature.resume();
                }
            }
        }
        return largeImageFound;
    }

    /**
     * Example on a 1080 px screen: a row with images 200 px and 150 px wide has none above 270, so
     * the fallback resumes only the 200 px image. Views not yet laid out report width 0, so then
     * only the first image in child order is resumed.
     */
    private void smartResume(View convertView) {
        largeImageFound = false;
        boolean found = resumeLargeImage(convertView);
        if (!found) {
            maxImageView = null;
            TMImageView largeImageView = getMaxImage(convertView);
            if (largeImageView != null) {
                resume(largeImageView);
            }
        }
    }

    /**
     * During a fling the fling start time goes to pause(long); otherwise plain pause. With release
     * set, the feature is also released after pausing.
     */
    private void pause(View view, boolean release) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                pause(child, release);
            }
        } else if (view instanceof TMImageView) {
            TMImageView imageView = (TMImageView) view;
            ITMImageLoadFeature feature = getImageLoadFeature(imageView);
            if (feature != null) {
                if (mScrollState == SCROLL_STATE_FLING) {
                    feature.pause(startFlingTime);
                } else {
                    feature.pause();
                }
                if (release) {
                    feature.release();
                }
            }
        }
    }


    /**
     * True only during the first 300 ms of a fling, so LAZY and SMART still load rows bound just
     * as the fling starts.
     */
    private boolean FlingJustBegin() {
        return (SCROLL_STATE_FLING == mScrollState
                && Math.abs(System.currentTimeMillis() - startFlingTime) < 300);
    }


    public ExpandableListAdapter wrapAdapter(ExpandableListAdapter origin) {
        // Null stays null, and an adapter that is already a SmoothAdapter is returned as is, so
        // repeated calls never stack wrappers.
        if (origin != null && !(origin instanceof SmoothAdapter)) {
            SmoothAdapter newAdapter = new SmoothAdapter(origin);
            return newAdapter;
        }
        return origin;
    }

    /**
     * Decorator: view creation gets the throttling logic, and every other method forwards
     * unchanged to mDelegateAdapter.
     */
    class SmoothAdapter implements ExpandableListAdapter {
        private ExpandableListAdapter mDelegateAdapter;

        public SmoothAdapter(ExpandableListAdapter delegate) {
            super();
            mDelegateAdapter = delegate;
        }

        public final View getGroupView(int groupPosition, boolean isExpanded, View guestConvertView,
                                       ViewGroup parent) {
            // Must be read before the delegate call, because the delegate returns a non-null view
            // either way.
            boolean convertViewRecycled = guestConvertView != null;
            final View convertView = mDelegateAdapter.getGroupView(
                    groupPosition, isExpanded, guestConvertView, parent);
            // The flag is set on every row, before the resume decision, so images in a row bound
            // during a fling know the list is flinging.
            setScroll(convertView, SCROLL_STATE_FLING == mScrollState);
            boolean doSomething = false;
            // A freshly inflated group view always has its images resumed, whatever the mode.
            if (!convertViewRecycled) {
                doSomething = true;
            } else {
                switch (smoothScrollMode) {
                    // LAZY and SMART load unless flinging, except within the first 300 ms of a
                    // fling.
                    case MODE_LAZY:
                    case MODE_SMART:
                        doSomething = (SCROLL_STATE_FLING != mScrollState);
                        if (FlingJustBegin()) {
                            doSomething = true;
                        }
                        break;
                    // RADICAL loads only when idle; rows bound while scrolling wait for the idle
                    // pass in onScrollStateChanged.
                    case MODE_RADICAL:
                        doSomething = (SCROLL_STATE_IDLE == mScrollState);
                        break;
                    // FAST loads on every bind.
                    case MODE_FAST:
                        doSomething = true;
                        break;
                    // An unknown mode value resumes nothing here; images in such rows wait for the
                    // idle pass.
                    default:
                        break;
                }
            }

            if (doSomething) {
                boolean immediate = true;
                // SMART while not idle resumes only large images, or the single widest one; every
                // other case resumes all images in the row.
                if (smoothScrollMode == MODE_SMART) {
                    if (mScrollState != SCROLL_STATE_IDLE) {
                        smartResume(convertView);
                        immediate = false;
                    }
                }
                if (immediate) {
                    resume(convertView);

                }
            }
            return convertView;
        }

        /**
         * Unlike getGroupView there is no check for a fresh view, so the mode decides even for
         * newly inflated children; in RADICAL, a child row created while scrolling waits until
         * idle.
         */
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View guestConvertView, ViewGroup parent) {
            final View convertView = mDelegateAdapter.getChildView(
                    groupPosition, childPosition, isLastChild, guestConvertView, parent);
            setScroll(convertView, SCROLL_STATE_FLING == mScrollState);
            boolean doSomething = false;
            switch (smoothScrollMode) {
                case MODE_LAZY:
                case MODE_SMART:
                    doSomething = (SCROLL_STATE_FLING != mScrollState);
                    if (FlingJustBegin()) {
                        doSomething = true;
                    }
                    break;
                case MODE_RADICAL:
                    doSomething = (SCROLL_STATE_IDLE == mScrollState);
                    break;
                case MODE_FAST:
                    doSomething = true;
                    break;
                default:
                    break;
            }
            if (doSomething) {
                boolean immediate = true;
                // Here SMART uses smartResume when not idle, the same condition as
                // getGroupView.
                if (smoothScrollMode == MODE_SMART) {
                    if (mScrollState != SCROLL_STATE_IDLE) {
                        smartResume(convertView);
                        immediate = false;
                    }
                }
                if (immediate) {
                    resume(convertView);
                }
            }
            return convertView;
        }

        /**
         * All members from here to the end only forward to the wrapped adapter.
         */
        public void onGroupExpanded(int groupPosition) {
            mDelegateAdapter.onGroupExpanded(groupPosition);
        }

        public void onGroupCollapsed(int groupPosition) {
            mDelegateAdapter.onGroupCollapsed(groupPosition);
        }

        public boolean isEmpty() {
            return mDelegateAdapter.isEmpty();
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDelegateAdapter.unregisterDataSetObserver(observer);
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            mDelegateAdapter.registerDataSetObserver(observer);
        }

        public long getCombinedGroupId(long groupId) {
            return mDelegateAdapter.getCombinedGroupId(groupId);
        }

        public long getCombinedChildId(long groupId, long childId) {
            return mDelegateAdapter.getCombinedChildId(groupId, childId);
        }

        public boolean areAllItemsEnabled() {
            return mDelegateAdapter.areAllItemsEnabled();
        }

        public boolean hasStableIds() {
            return mDelegateAdapter.hasStableIds();
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return mDelegateAdapter.isChildSelectable(groupPosition, childPosition);
        }

        public int getGroupCount() {
            return mDelegateAdapter.getGroupCount();
        }

        public int getChildrenCount(int groupPosition) {
            return mDelegateAdapter.getChildrenCount(groupPosition);
        }

        public Object getGroup(int groupPosition) {
            return mDelegateAdapter.getGroup(groupPosition);
        }

        public Object getChild(int groupPosition, int childPosition) {
            return mDelegateAdapter.getChild(groupPosition, childPosition);
        }

        public long getGroupId(int groupPosition) {
            return mDelegateAdapter.getGroupId(groupPosition);
        }

        public long getChildId(int groupPosition, int childPosition) {
            return mDelegateAdapter.getChildId(groupPosition, childPosition);
        }
    }

}
