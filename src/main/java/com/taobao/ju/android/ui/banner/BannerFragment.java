/*
 * Shows a swipeable strip of operation banner images inside a fragment, with a circle indicator
 * and timed auto-advance. On the first view creation it makes a pager adapter and starts an
 * asynchronous load through BannerDataLoader. When the view is rebuilt it puts the stored mBanners
 * into a fresh adapter. Auto-advance is driven by message 0 on autoNextHandler every INTERVAL
 * milliseconds; the handler is created once by initAutoNextHandler and its messages are cancelled
 * in onDestroyView. Height changes reported by the adapter through onSizeChanged are deferred 30
 * ms to BannerSizeTask while auto-advance is not marked active.
 */
package com.taobao.ju.android.ui.banner;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.CirclePageIndicator;
import com.taobao.ju.android.R;
import com.taobao.ju.android.global.ScreenDimens;
import com.taobao.jusdk.model.OperationBanners;

/**
 * Banner
 */
public final class BannerFragment extends Fragment implements BannerPagerAdapter$SizeChangeListener {

	private static final String TAG = BannerFragment.class.getSimpleName();

	/**
	 * Delay in milliseconds before each auto-advance message, including the first one.
	 */
	private static final int INTERVAL = 4000;
	OperationBanners mBanners;
	BannerViewPager mViewPager;
	CirclePageIndicator mIndicator;
	/**
	 * Page index kept across view rebuilds so the pager can be returned to the same page.
	 */
	int mCurrentIndex = 0;
	Handler autoNextHandler;
	BannerPagerAdapter mBannerPagerAdapter;
	/**
	 * Cleared whenever auto-advance is stopped; onSizeChanged only schedules a resize while this
	 * is false.
	 */
	boolean isActived = false;
	BannerType type;

	public static BannerFragment newInstance(BannerType type) {
		BannerFragment fragment = new BannerFragment();
		fragment.type = type;
		return fragment;
	}

	public BannerFragment() {
		Log.v("fragment", "fragment");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Without removing message 0, the handler would keep advancing a pager whose view has been
		// destroyed.
		if (autoNextHandler != null) {
			isActived = false;
			autoNextHandler.removeMessages(0);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.frag_banner, null);
		mViewPager = (BannerViewPager) view.findViewById(R.id.vp_banner);
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.cpi_banner);

		// The adapter outlives the view, so a null adapter means this is the first view created
		// for this fragment instance.
		if (mBannerPagerAdapter == null) {
			mBannerPagerAdapter = new BannerPagerAdapter();
			loadBannerData();
		} else {
			// Visibility follows the previous adapter's count: zero banners hides both views, and
			// one banner hides only the indicator because there is nothing to page to.
			if (mBannerPagerAdapter.getCount() <= 0) {
				mViewPager.setVisibility(View.GONE);
				mIndicator.setVisibility(View.GONE);
			}else if (mBannerPagerAdapter.getCount() == 1) {
				mViewPager.setVisibility(View.VISIBLE);
				mIndicator.setVisibility(View.GONE);
			} else {
				mViewPager.setVisibility(View.VISIBLE);
				mIndicator.setVisibility(View.VISIBLE);
			}
			// viewPager destroy and create then should be PagerAdapter create
			// and resotore the PagerAdapter data
			mBannerPagerAdapter = new BannerPagerAdapter();
			// Banners that are already loaded go straight into the new adapter; otherwise the load
			// is started again.
			if (mBanners != null) {
				mBannerPagerAdapter.setBanners(mBanners, this);
			} else {
				loadBannerData();
			}
			mViewPager.setCurrentItem(mCurrentIndex, false);
		}

		mViewPager.setAdapter(mBannerPagerAdapter);
		ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
		// Provisional height at a 2.56 width-to-height ratio, rounded to nearest: a 1080 px screen
		// gives 1080 / 2.56 + 0.5 = 422.375, so 422 px, until BannerPagerAdapter.reSizeBanner
		// applies the real image ratio.
		layoutParams.height = (int) (ScreenDimens.width / 2.56f + 0.5f);
		mViewPager.setLayoutParams(layoutParams);
		mViewPager.setPadding(0, 0, 0, 0);

		final float density = getResources().getDisplayMetrics().density;
		// Indicator dots are 3 dp in radius, converted to pixels with the display density.
		mIndicator.setRadius(3.0f * density);
		mIndicator.setPadding(4, 0, 4, 10);

		mIndicator.setPageColor(0xFF999999);
		mIndicator.setStrokeColor(0x999999);
		mIndicator.setFillColor(0XFFFFFFFF);
		mIndicator.setViewPager(mViewPager);

		// The timer is restarted for a rebuilt view only if auto-advance was set up earlier; until
		// then swiping stays disabled.
		if (autoNextHandler != null) {
			mViewPager.setSlidingEnabled(true);
			autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
		} else {
			mViewPager.setSlidingEnabled(false);
		}
		mViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		return view;
	}

	public void loadBannerData() {
		new BannerDataLoader(this).fireOnParallel();
	}

	public int getCurrentItem() {
		// Returns 0 when no view has been created yet.
		return mViewPager == null ? 0 : mViewPager.getCurrentItem();
	}

	public BannerViewPager getViewPager() {
		return mViewPager;
	}

	/**
	 * Creates the handler only once and schedules its first advance; repeated calls do nothing.
	 */
	final void initAutoNextHandler() {
		if (autoNextHandler == null) {
			autoNextHandler = new BannerAutoNextHandler(this);
			autoNextHandler.sendEmptyMessageDelayed(0, INTERVAL);
		}
	}

	@Override
	public void onSizeChanged(int height) {
		// The resize is posted on the auto-advance handler with a 30 ms delay, so nothing is
		// scheduled before that handler exists.
		if (!isActived && autoNextHandler != null) {
			autoNextHandler.postDelayed(new BannerSizeTask(this), 30);
		}
	}
}
