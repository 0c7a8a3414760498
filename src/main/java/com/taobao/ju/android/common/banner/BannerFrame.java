/*
 * Builds a banner carousel from an inflated layout holding a BannerViewPager and a
 * LoopCirclePageIndicator, with a BannerPagerAdapter supplying the pages. setBannerData hands
 * banners to the adapter and refreshes the loop wrapper. With more than one banner it shows the
 * indicator, enables swiping and starts a Handler that is sent message 0 after INTERVAL
 * milliseconds. Page selection, onResume, onStop and onDestory restart, pause or drop that timer,
 * and the adapter calls back onSizeChanged once it fixes the banner height.
 */
package com.taobao.ju.android.common.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.extra.LoopCirclePageIndicator;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.jui.viewpager.LoopPagerAdapterWrapper;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.verify.Verifier;

/** 
 * 对CirclePageIndicator, ViewPager 的包装
 */
public class BannerFrame extends FrameLayout implements BannerPagerAdapter.SizeChangeListener {
	private static final String TAG = BannerFrame.class.getSimpleName();

	public static final String BANNER_TYPE_BRAND = "BRAND";
	public static final String BANNER_TYPE_LIFE = "LIFE";
	public static final String BANNER_TYPE_TODAY = "TODAY";
	/**
	 * Delay in milliseconds (4000) between timer messages; every place that schedules message 0
	 * uses it.
	 */
	private static final int INTERVAL = 1 * 4000;

	BannerViewPager mViewPager;
	LoopCirclePageIndicator mIndicator;
	BannerPagerAdapter mBannerPagerAdapter;
	boolean mDelayAutoNext = false;
	String type;
	/**
	 * Last position reported by onPageSelected.
	 */
	int mCurrentIndex = 0;
    /**
     * Cleared by onStop and onDestory; while false, onSizeChanged schedules a PageInitRunnable.
     */
    boolean isActived = false;
	
    private OperationBanners mBanners;
	/**
	 * Null until setBannerData sees more than one banner, and null again after onDestory; each
	 * method that touches it checks for null first.
	 */
	Handler autoNextHandler;

	public BannerFrame(Context context, String type,
			boolean isActivityJumpAnim) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.type = type;
		// Inflating with this frame as root attaches the layout's views to it, so the findViewById
		// calls below find them.
		LayoutInflater.from(context).inflate(R.layout.jhs_frag_banner, this);

		mViewPager = (BannerViewPager) findViewById(R.id.jhs_vp_banner);
		mViewPager.setOverScrollMode(OVER_SCROLL_NEVER);
		mIndicator = (LoopCirclePageIndicator) findViewById(R.id.jhs_cpi_banner);
		
		// set minimum height
		mViewPager.setMinimumHeight((int) (DisplayUtils.getScreenWidth(context) / 3.56f + 0.5f));
		
		// set circle indicator property
		float density = getResources().getDisplayMetrics().density;
		// The radius scales with density, e.g. 3 × 3.0 = 9 px on a density-3 screen; the padding
		// below is in raw pixels.
		mIndicator.setRadius(3 * density);
		mIndicator.setPadding(4, 0, 4, 10);
		// Colors are ARGB: an alpha of 0x33 is about 20% opacity and 0x7f about 50%.
		mIndicator.setPageColor(0x33000000);
		mIndicator.setStrokeWidth(2.0f);
		mIndicator.setStrokeColor(0x33FFFFFF);
		mIndicator.setFillColor(0x7fffffff);
		
		// The handler field is still null during construction, so sliding starts disabled;
		// setBannerData enables it once more than one banner is set.
		if (autoNextHandler != null) {
		    mViewPager.setSlidingEnabled(true);
		    autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
		} else {
		    mViewPager.setSlidingEnabled(false);
		}

		// set adapter
		initData(isActivityJumpAnim);

		// Runs after initData, so the pager already has its adapter when the indicator is
		// attached.
		mIndicator.setViewPager(mViewPager);

		// Replaces any listener set on the pager, so each event is forwarded to the indicator by
		// hand.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				mIndicator.onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				mIndicator.onPageSelected(position);
				mCurrentIndex = position;
				if (autoNextHandler != null) {
					// Removing first keeps only one pending message, so a swipe restarts the full
					// 4000 ms countdown instead of adding a second timer.
					autoNextHandler.removeMessages(0);
					autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
				}
			}

		});
	}
	
	public static BannerFrame newInstance(Context context, String type,
			boolean isActivityJumpAnim) {
		BannerFrame ret = new BannerFrame(context, type, isActivityJumpAnim);
		// AbsListView.LayoutParams is the params type a list view requires of its child views; the
		// frame fills both dimensions.
		ret.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		return ret;
	}

	/**
	 * Called only from the constructor, when no adapter exists yet, so it creates the adapter with
	 * the resize flag, sets it on the pager and installs the tracking callback.
	 */
	private void initData(boolean isActivityJumpAnim) {
		if (mBannerPagerAdapter == null) {
			mBannerPagerAdapter = new BannerPagerAdapter(isActivityJumpAnim);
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
				mBannerPagerAdapter.setBanners(getContext(), mBanners, this);
				LoopPagerAdapterWrapper adapterWrapper = mViewPager.getAdapterWrapper();
				if (adapterWrapper != null) {
					adapterWrapper.notifyDataSetChanged();
				}
			}
		}
		mViewPager.setAdapter(mBannerPagerAdapter);
		addUTCallback();
	}
	
	/**
	 * Drops the timer for good: after this, onResume does nothing until setBannerData with more
	 * than one banner creates a new handler.
	 */
	public void onDestory() {
		if (autoNextHandler != null) {
            isActived = false;
			autoNextHandler.removeMessages(0);
			autoNextHandler = null;
		}
	}

	/**
	 * Queues one message without removing pending ones; it pairs with onStop, which removes them.
	 */
	public void onResume() {
		if (autoNextHandler != null) {
			autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
		}
	}

	/**
	 * Pauses the timer but keeps the handler, so onResume can restart it.
	 */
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
	 * A null argument skips the data update but still applies the visibility rules to the
	 * adapter's current count; with zero pages nothing here changes.
	 */
	public void setBannerData(OperationBanners banners) {
	    if (banners != null) {
	        // Called before the adapter counts and indexes bannerDatas.
	        banners.converToBannerData();
    		mBanners = banners;
    		mBannerPagerAdapter.setBanners(getContext(), banners, this);
    		LoopPagerAdapterWrapper adapterWrapper = mViewPager.getAdapterWrapper();
    		if (adapterWrapper != null) {
    			adapterWrapper.notifyDataSetChanged();
    			// Jumps without animation to the wrapper's last position.
    			mViewPager.setCurrentItem(adapterWrapper.getCount() - 1, false);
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
		return mViewPager == null?0:mViewPager.getCurrentItem();
	}

	public BannerViewPager getViewPager() {
		return mViewPager;
	}
	
	private void initAutoNextHandler() {
		if (autoNextHandler == null) {
			autoNextHandler = new AutoNextHandler(this);
			autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
		}
	}

	@Override
	public void onSizeChanged(int height) {
	    // Posts PageInitRunnable 30 ms later only while isActived is false and a handler exists,
	    // which needs more than one banner and no onDestory since.
	    if (!isActived) {
	        if (autoNextHandler != null) {
	            autoNextHandler.postDelayed(new PageInitRunnable(this), 30);
	        }
	    }
	}

	private void addUTCallback() {
		mBannerPagerAdapter.setUTCtrlCallback(new BannerTrackCallback(this));
	}
	
	public void setDelayAutoNext(boolean delayAutoNext) {
		mDelayAutoNext = delayAutoNext;
	}
	
	/**
	 * The direction argument is ignored; any direction counts as scrollable once the adapter has
	 * two or more pages.
	 */
	public boolean canScrollHorizontal(int direction) {
		if (mBannerPagerAdapter != null && mBannerPagerAdapter.getCount() > 1) {
			return true;
		} else {
			return false;
		}
	}
}
