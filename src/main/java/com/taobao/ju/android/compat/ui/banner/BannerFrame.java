/*
 * Shows operation banners in a looping, swipeable pager with a dot indicator and advances it
 * automatically. The constructor inflates the layout, sizes the pager and indicator, and builds a
 * BannerPagerAdapter. Later, setBannerData feeds banners to that adapter and sets visibility by
 * banner count. Once there are two or more banners, it also starts the auto-advance handler. The
 * host must forward onResume, onStop and onDestory so that delayed message 0 on that handler is
 * reposted or removed. The adapter calls back through onSizeChanged after it first fixes the
 * banner height.
 */
package com.taobao.ju.android.compat.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.display.DisplayUtil;
import com.taobao.jusdk.model.OperationBanners;
import com.taobao.jusdk.widget.AdapterWrapper;

public class BannerFrame extends FrameLayout implements BannerPagerAdapter.SizeChangeListener {

    private static final String TAG = BannerFrame.class.getSimpleName();

    public static final String BANNER_TYPE_LIFE = "LIFE";

    public static final String BANNER_TYPE_BRAND = "BRAND";

    public static final String BANNER_TYPE_TODAY = "TODAY";

    private OperationBanners mBanners;

    /**
     * Package-private, like mCurrentIndex, isActived and autoNextHandler, so other classes in this
     * package can read or change it.
     */
    boolean mDelayAutoNext = false;

    int mCurrentIndex = 0;

    private static final int INTERVAL = 4000;

    public BannerFrame(Context context, String type, IJuImageLoader iJuImageLoader, boolean z) {
        super(context);
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.jhs_frag_banner, this);
        this.mViewPager = (BannerViewPager) findViewById(R.id.jhs_vp_banner);
        this.mViewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        this.mIndicator = (LoopCirclePageIndicator) findViewById(R.id.jhs_cpi_banner);
        // Keeps a 3.56:1 width-to-height ratio, rounded to the nearest pixel: a 1080 px wide
        // screen gives 1080 / 3.56 = 303.4, plus 0.5, truncated to 303.
        this.mViewPager.setMinimumHeight((int) (DisplayUtil.getScreenWidth() / 3.56f + 0.5f));
        float density = getResources().getDisplayMetrics().density;
        // A 3 dp radius converted to pixels, e.g. 6 px at density 2.
        this.mIndicator.setRadius(density * 3.0f);
        this.mIndicator.setPadding(4, 0, 4, 10);
        this.mIndicator.setPageColor(855638016);
        this.mIndicator.setStrokeWidth(2.0f);
        this.mIndicator.setStrokeColor(872415231);
        this.mIndicator.setFillColor(Integer.MAX_VALUE);
        // No handler is assigned yet while the constructor runs, so sliding starts disabled;
        // setBannerData turns it on once more than one banner is present.
        if (this.autoNextHandler != null) {
            this.mViewPager.setSlidingEnabled(true);
            this.autoNextHandler.sendEmptyMessageDelayed(0, 4000);
        } else {
            this.mViewPager.setSlidingEnabled(false);
        }
        // initData creates the adapter and installs it, so the indicator below binds to a pager
        // that already has one.
        initData(iJuImageLoader, z);
        this.mIndicator.setViewPager(this.mViewPager);
        this.mViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    public static BannerFrame newInstance(Context context, String str, IJuImageLoader iJuImageLoader, boolean z) {
        BannerFrame frameLayout = new BannerFrame(context, str, iJuImageLoader, z);
        // AbsListView params let the frame be added directly as an item of a list view.
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    private void initData(IJuImageLoader iJuImageLoader, boolean z) {
        // The first call only builds the adapter. A later call reuses it, reapplies the
        // none/one/several visibility rules and pushes any stored banners back in before resetting
        // it on the pager.
        if (this.mBannerPagerAdapter == null) {
            this.mBannerPagerAdapter = new BannerPagerAdapter(iJuImageLoader, z);
        } else {
            if (this.mBannerPagerAdapter.getCount() <= 0) {
                this.mViewPager.setVisibility(GONE);
                this.mIndicator.setVisibility(GONE);
            } else if (this.mBannerPagerAdapter.getCount() == 1) {
                this.mViewPager.setVisibility(VISIBLE);
                this.mIndicator.setVisibility(GONE);
            } else {
                this.mViewPager.setVisibility(VISIBLE);
                this.mIndicator.setVisibility(VISIBLE);
            }
            if (this.mBanners != null) {
                this.mBannerPagerAdapter.setBanners(this.mBanners, this);
                AdapterWrapper wrapper = this.mViewPager.getAdapterWrapper();
                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
            }
        }
        this.mViewPager.setAdapter(this.mBannerPagerAdapter);
        addUTCallback();
    }

    /**
     * Unlike onStop, this drops the handler, so onResume and onSizeChanged do nothing until
     * setBannerData creates a new one.
     */
    public void onDestory() {
        if (this.autoNextHandler != null) {
            this.isActived = false;
            this.autoNextHandler.removeMessages(0);
            this.autoNextHandler = null;
        }
    }

    /**
     * Each call queues one more message 0 after 4000 ms.
     */
    public void onResume() {
        if (this.autoNextHandler != null) {
            this.autoNextHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    public void onStop() {
        if (this.autoNextHandler != null) {
            this.isActived = false;
            this.autoNextHandler.removeMessages(0);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
    }

    public void setBannerData(OperationBanners operationBanners) {
        // Null input leaves the stored banners and adapter unchanged, but the visibility checks
        // below still run against the previous count.
        if (operationBanners != null) {
            operationBanners.converToBannerData();
            this.mBanners = operationBanners;
            this.mBannerPagerAdapter.setBanners(operationBanners, this);
            AdapterWrapper wrapper = this.mViewPager.getAdapterWrapper();
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
                // Jumps to the first banner without animation, and only when the pager has a
                // wrapper to refresh.
                this.mViewPager.setCurrentItem(0, false);
            }
        }
        // With zero banners visibility is left as it was. With, e.g., three banners, pager and
        // dots show, sliding turns on and the 4000 ms cycle starts.
        if (this.mBannerPagerAdapter.getCount() == 1) {
            this.mViewPager.setVisibility(VISIBLE);
            this.mIndicator.setVisibility(GONE);
        } else if (this.mBannerPagerAdapter.getCount() > 1) {
            this.mViewPager.setVisibility(VISIBLE);
            this.mIndicator.setVisibility(VISIBLE);
            this.mViewPager.setSlidingEnabled(true);
            initAutoNextHandler();
        }
    }

    public int getCurrentItem() {
        if (this.mViewPager == null) {
            return 0;
        }
        return this.mViewPager.getCurrentItem();
    }

    public BannerViewPager getViewPager() {
        return this.mViewPager;
    }

    BannerViewPager mViewPager;

    LoopCirclePageIndicator mIndicator;

    BannerPagerAdapter mBannerPagerAdapter;

    boolean isActived = false;

    Handler autoNextHandler;

    String type;

    private void initAutoNextHandler() {
        // Creates the handler at most once, so repeated setBannerData calls queue no extra first
        // message.
        if (this.autoNextHandler == null) {
            this.autoNextHandler = new AutoNextHandler(this);
            this.autoNextHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    @Override
    public void onSizeChanged(int i) {
        // Posts an AutoNextRunnable 30 ms later only when a handler exists and isActived is false.
        boolean z = true;
        if (this.isActived || this.autoNextHandler == null) {
            z = false;
        }
        if (z) {
            this.autoNextHandler.postDelayed(new AutoNextRunnable(this), 30);
        }
    }

    private void addUTCallback() {
        this.mBannerPagerAdapter.setUTCtrlCallback(new UTCallback(this));
    }

    public void setDelayAutoNext(boolean z) {
        this.mDelayAutoNext = z;
    }

    public boolean canScrollHorizontal(int i) {
        // True only when the adapter holds two or more banners.
        if (this.mBannerPagerAdapter == null || this.mBannerPagerAdapter.getCount() <= 1) {
            return false;
        }
        return true;
    }
}
