/*
 * Provides the same banner carousel as a FrameLayout that can be placed directly in a list, since
 * create gives it AbsListView layout parameters. The constructor inflates the banner layout, sizes
 * the pager, styles the indicator, binds an adapter and starts an asynchronous
 * BannerFrameDataLoader load. Auto-advance uses message 0 every 4000 ms on a handler that
 * initAutoNextHandler creates once; stopAutoNext cancels it. Height changes reported by the
 * adapter go to BannerFrameSizeTask after 30 ms while auto-advance is not marked active.
 */
package com.taobao.ju.android.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.akita.widget.CirclePageIndicator;
import com.taobao.ju.android.R;
import com.taobao.ju.android.global.ScreenDimens;
import com.taobao.jusdk.model.OperationBanners;

public class BannerFrame extends FrameLayout implements BannerPagerAdapter$SizeChangeListener {

	private static final String TAG = BannerFrame.class.getSimpleName();

	BannerViewPager viewPager;
	int currentIndex = 0;

	BannerPagerAdapter adapter;
	Handler autoNextHandler;
	OperationBanners banners;
	BannerListener listener;
	CirclePageIndicator indicator;

	boolean isActived = false;

	/**
	 * Both dimensions fill the parent, using the layout params type an AbsListView expects from
	 * its children.
	 */
	public static BannerFrame create(Context ctx, BannerListener listener) {
		BannerFrame frame = new BannerFrame(ctx, listener);
		android.widget.AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(
				android.widget.AbsListView.LayoutParams.MATCH_PARENT,
				android.widget.AbsListView.LayoutParams.MATCH_PARENT);
		frame.setLayoutParams(lp);
		return frame;
	}

	public BannerFrame(Context context, BannerListener listener) {
		super(context);
		this.listener = listener;
		LayoutInflater.from(context).inflate(R.layout.frag_banner, this);
		viewPager = (BannerViewPager) findViewById(R.id.vp_banner);
		indicator = (CirclePageIndicator) findViewById(R.id.cpi_banner);
		ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
		// Provisional height at a 2.56 width-to-height ratio, rounded to nearest: a 720 px screen
		// gives 281.25 + 0.5, so 281 px.
		layoutParams.height = (int) (ScreenDimens.width / 2.56f + 0.5f);
		viewPager.setLayoutParams(layoutParams);
		viewPager.setPadding(0, 0, 0, 0);

		final float density = getResources().getDisplayMetrics().density;
		indicator.setRadius(3.0f * density);
		indicator.setPadding(4, 0, 4, 10);

		indicator.setPageColor(0xFF999999);
		indicator.setStrokeColor(0x999999);
		indicator.setFillColor(0XFFFFFFFF);

		// During construction the handler has not been created yet, so the pager starts with
		// swiping disabled.
		if (autoNextHandler != null) {
			viewPager.setSlidingEnabled(true);
			autoNextHandler.sendEmptyMessageDelayed(0, 4000);
		} else {
			viewPager.setSlidingEnabled(false);
		}
		viewPager.setOnPageChangeListener(new BannerFramePageListener(this));
		// The adapter is bound before the indicator is attached, so the indicator is given a pager
		// that already has one.
		updateAdapter();
		indicator.setViewPager(viewPager);
	}

	private void updateAdapter() {
		// With no adapter yet, a new one is created and filled asynchronously; otherwise a fresh
		// adapter is rebuilt from the stored banners and currentIndex is restored.
		if (adapter == null) {
			adapter = new BannerPagerAdapter();
			loadBannerData();
		} else {
			// Zero banners hides everything, and a single banner hides only the indicator.
			if (adapter.getCount() <= 0) {
				viewPager.setVisibility(View.GONE);
				indicator.setVisibility(View.GONE);
			} else if (adapter.getCount() == 1) {
				viewPager.setVisibility(View.VISIBLE);
				indicator.setVisibility(View.GONE);
			} else {
				viewPager.setVisibility(View.VISIBLE);
				indicator.setVisibility(View.VISIBLE);
			}
			// viewPager destroy and create then should be PagerAdapter create
			// and resotore the PagerAdapter data
			adapter = new BannerPagerAdapter();
			if (banners != null) {
				adapter.setBanners(banners, this);
			} else {
				loadBannerData();
			}
			viewPager.setCurrentItem(currentIndex, false);
		}
		viewPager.setAdapter(adapter);
	}

	/**
	 * Removes the pending advance messages and clears isActived, which lets onSizeChanged schedule
	 * resizes again.
	 */
	public void stopAutoNext() {
		if (autoNextHandler != null) {
			isActived = false;
			autoNextHandler.removeMessages(0);
		}
	}

	public void loadBannerData() {
		new BannerFrameDataLoader(this).fireOnParallel();
	}

	final void initAutoNextHandler() {
		// Only the first call creates the handler and schedules an advance 4000 ms later.
		if (autoNextHandler != null)
			return;
		autoNextHandler = new BannerFrameAutoNextHandler(this);
		autoNextHandler.sendEmptyMessageDelayed(0, 4000);
	}

	@Override
	public void onSizeChanged(int height) {
		// Resizes are deferred 30 ms, and they are only requested once the handler exists and
		// auto-advance is not marked active.
		if (!isActived && autoNextHandler != null) {
			autoNextHandler.postDelayed(new BannerFrameSizeTask(this), 30);
		}
	}
}
