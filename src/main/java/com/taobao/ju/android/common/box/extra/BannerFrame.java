/*
 * Shows a horizontally paged banner strip with a circle page indicator, inflated from a layout
 * that holds a BannerViewPager and a LoopCirclePageIndicator. The constructor gives the pager a
 * BannerPagerAdapter and forwards every page event to the indicator. setBannerData fills the
 * adapter and picks which views are visible from the banner count. With more than one banner it
 * also starts a handler that receives message 0 every INTERVAL milliseconds. The host must relay
 * its lifecycle through onResume, onStop and onDestory, which reschedule or cancel that message.
 * The adapter reports height changes back through onSizeChanged.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.viewpager.LoopPagerAdapterWrapper;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class BannerFrame extends FrameLayout implements BannerPagerAdapter.SizeChangeListener {

    private static final String TAG = BannerFrame.class.getSimpleName();
    public static final String BANNER_TYPE_TODAY = "TODAY";
    public static final String BANNER_TYPE_BRAND = "BRAND";
    public static final String BANNER_TYPE_LIFE = "LIFE";

    Handler autoNextHandler;
    /**
     * Milliseconds before message 0 is delivered, both after setup and after every page selection.
     */
    private static final int INTERVAL = 4000;
    BannerViewPager mViewPager;
    BannerPagerAdapter mBannerPagerAdapter;
    boolean mDelayAutoNext = false;
    int mCurrentIndex = 0;
    /**
     * Cleared by onStop and onDestory; while it is false, onSizeChanged posts an ActivateRunnable.
     */
    boolean isActived = false;
    LoopCirclePageIndicator mIndicator;
    String type;

    private OperationBanners mBanners;

    public static BannerFrame newInstance(Context context, String type, boolean isResize) {
        BannerFrame bf = new BannerFrame(context, type, isResize);
        bf.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        return bf;
    }

    public BannerFrame(Context context, String type, boolean isResize) {
        super(context);
        this.type = type;
        int layoutId = R.layout.jhs_frag_banner;
        LayoutInflater.from(context).inflate(layoutId, this);

        mViewPager = (BannerViewPager) findViewById(R.id.jhs_vp_banner);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mIndicator = (LoopCirclePageIndicator) findViewById(R.id.jhs_cpi_banner);
        // Minimum pager height keeps a width-to-height ratio of 3.56, rounded to the nearest
        // pixel: a 1080 px wide screen gives 1080 / 3.56 + 0.5 = 303.9, which the cast truncates
        // to 303.
        final int minimumHeight = (int) ((float) DisplayUtils.getScreenWidth(context)
                / 3.56f + 0.5f);
        mViewPager.setMinimumHeight(minimumHeight);
        DisplayMetrics density = getResources().getDisplayMetrics();
        // Radius is 3 dp converted to pixels, e.g. 6 px at density 2.0.
        mIndicator.setRadius(3 * density.density);

        mIndicator.setPadding(4, 0, 4, 10);
        mIndicator.setPageColor(0x33000000);
        mIndicator.setStrokeWidth(2);
        mIndicator.setStrokeColor(0x33FFFFFF);
        mIndicator.setFillColor(0x7FFFFFFF);

        // The handler field is still null at this point, so the pager starts with sliding
        // disabled; setBannerData enables it later.
        if (autoNextHandler != null) {
            mViewPager.setSlidingEnabled(true);
            autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
        } else {
            mViewPager.setSlidingEnabled(false);
        }

        initData(isResize);

        mIndicator.setViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int item) {
                mIndicator.onPageSelected(item);
                mCurrentIndex = item;
                if (autoNextHandler != null) {
                    autoNextHandler.removeMessages(0);
                    autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    /**
     * Called only from the constructor, when no adapter exists yet, so it just creates one, sets
     * it on the pager and attaches the tracking callback; the count-based branch needs an existing
     * adapter.
     */
    private void initData(boolean isResize) {

        if (mBannerPagerAdapter == null) {
            mBannerPagerAdapter = new BannerPagerAdapter(isResize);

        } else {
            if (mBannerPagerAdapter.getCount() <= 0) {
                mViewPager.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
            } else if (mBannerPagerAdapter.getCount() == 1) {
                mViewPager.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.GONE);
            } else {
                mViewPager.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.VISIBLE);
            }

            if (mBanners != null) {
                mBannerPagerAdapter.setBanners(getContext(), mBanners,
                                               this);

                LoopPagerAdapterWrapper mAdapterWrapper = mViewPager
                        .getAdapterWrapper();
                if (mAdapterWrapper != null) {
                    mAdapterWrapper.notifyDataSetChanged();
                }
            }
        }
        mViewPager.setAdapter(mBannerPagerAdapter);
        addUTCallback();
    }

    /**
     * Removes pending message 0 and drops the handler, so onResume and onStop do nothing
     * afterwards until setBannerData, with more than one banner, builds a new one.
     */
    public void onDestory() {
        if (autoNextHandler != null) {
            isActived = false;
            autoNextHandler.removeMessages(0);
            autoNextHandler = null;
        }
    }

    public void onResume() {
        if (autoNextHandler != null) {
            autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    public void onStop() {
        if (autoNextHandler != null) {
            isActived = false;
            autoNextHandler.removeMessages(0);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
    }


    /**
     * Converts the banners, hands them to the adapter, refreshes the loop wrapper and jumps
     * without animation to the wrapper's last position. A null argument skips all of that but
     * still rechecks visibility against the banners already held. One banner hides the indicator;
     * more show it, enable sliding and start the handler once; zero changes nothing here.
     */
    public void setBannerData(OperationBanners banners) {
        if (banners != null) {
            banners.converToBannerData();
            mBanners = banners;

            mBannerPagerAdapter.setBanners(getContext(), mBanners,
                                           this);
            LoopPagerAdapterWrapper mAdapterWrapper = mViewPager.getAdapterWrapper();
            if (mAdapterWrapper != null) {
                mAdapterWrapper.notifyDataSetChanged();
                mViewPager.setCurrentItem(mAdapterWrapper.getCount() - 1, false);
            }
        }

        if (mBannerPagerAdapter.getCount() == 1) {
            mViewPager.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);


        } else if (mBannerPagerAdapter.getCount() > 1) {
            mViewPager.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.VISIBLE);
            mViewPager.setSlidingEnabled(true);
            initAutoNextHandler();
        }
    }

    public int getCurrentItem() {
        if (mViewPager == null)
            return 0;
        return mViewPager.getCurrentItem();
    }

    public BannerViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Builds a handler only if none exists, so repeated setBannerData calls never schedule a
     * second timer.
     */
    private void initAutoNextHandler() {
        if (autoNextHandler == null) {
            autoNextHandler = new AutoNextHandler(this);
            autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    /**
     * The height argument is unused; while the frame is inactive and a handler exists, an
     * ActivateRunnable is posted after 30 ms.
     */
    @Override
    public void onSizeChanged(int vpHeight) {
        if (!isActived && autoNextHandler != null) {
            autoNextHandler.postDelayed(new ActivateRunnable(this), 30L);
        }
    }

    private void addUTCallback() {
        mBannerPagerAdapter.setUTCtrlCallback(new BannerTrackCallback(this));
    }

    /**
     * The direction is ignored: scrolling is reported possible only when the adapter holds more
     * than one banner.
     */
    public boolean canScrollHorizontal(int direction) {
        return mBannerPagerAdapter != null && mBannerPagerAdapter.getCount() > 1;
    }

    public void setDelayAutoNext(boolean mDelayAutoNext) {
        this.mDelayAutoNext = mDelayAutoNext;
    }


}
