/*
 * Supplies banner pages to a ViewPager. Each page is a FrameLayout with a foreground drawable
 * wrapping one JuImageView that loads the banner image. A click on a page records a tracking event
 * and navigates to the banner's action URL. Image views are recycled through a small pool, filled
 * when more than one banner is set and refilled from destroyItem. In resize mode each new view
 * gets a BannerDimenChangeListener, and reSizeBanner fixes the pager height once, measuring it
 * directly or reporting it to the SizeChangeListener passed to setBanners.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.callback.UTCtrlCallback;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

public class BannerPagerAdapter extends PagerAdapter implements
                                                     View.OnClickListener {
    protected String TAG = BannerPagerAdapter.class.getSimpleName();
    /**
     * Capacity of the image view pool and the number of views addJuImageViewToPool releases into
     * it.
     */
    private final static int MAX_POOL_SIZE = 3;
    private Pools.SimplePool<JuImageView> mPool = new Pools.SimplePool<JuImageView>(
            MAX_POOL_SIZE);

    private OperationBanners banners;
    private SizeChangeListener sizeChangeListener;
    /**
     * Banner height in pixels fixed by the first reSizeBanner call; 0 means not yet sized.
     */
    private int height = 0;
    private boolean mResizeBanner = false;

    /**
     * A SimplePool already at capacity rejects further releases, so repeated calls keep at most
     * three views pooled.
     */
    private void addJuImageViewToPool(Context context) {
        for (int i = 0; i < MAX_POOL_SIZE; ++i) {
            mPool.release(newJuImageView(context));
        }
    }

    public BannerPagerAdapter(boolean isResizeBanner) {
        super();
        mResizeBanner = isResizeBanner;
    }

    /**
     * Replaces the banner source, pre-fills the pool only when there is more than one banner, and
     * notifies observers of the change.
     */
    public void setBanners(Context context, OperationBanners banners,
                           SizeChangeListener listener) {
        this.banners = banners;

        if (getCount() > 1) {
            addJuImageViewToPool(context);
        }
        this.notifyDataSetChanged();
        this.sizeChangeListener = listener;
    }

    private JuImageView newJuImageView(Context context) {
        JuImageView juImageView = new JuImageView(context);
        juImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                     ViewGroup.LayoutParams.MATCH_PARENT);
        juImageView.setLayoutParams(layoutParams);

        // Only in resize mode does the view get a BannerDimenChangeListener holding this adapter
        // and the view.
        if (mResizeBanner) {
            BannerDimenChangeListener callback = new BannerDimenChangeListener(this, juImageView);
            juImageView.setOnDimenChangeListener(callback);
        }
        return juImageView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position indexes bannerDatas directly, so it must be below getCount().
        OperationBanners.BannerData bannerData = banners.bannerDatas.get(position);

        Context context = container.getContext();
        FrameLayout frameLayout = new FrameLayout(context);

        frameLayout.setForeground(context.getResources().getDrawable(
                R.drawable.jhs_item_foreground));

        // Falls back to a fresh view when the pool is empty.
        JuImageView juImageView = mPool.acquire();
        if (juImageView == null) {
            juImageView = newJuImageView(context);
        }
        juImageView.setImageUrl(bannerData.imageURL);

        // A pooled view may still be attached to an earlier page, and a view can have only one
        // parent, so it is detached before being added.
        if (juImageView.getParent() != null) {
            ViewGroup parent = ((ViewGroup) juImageView.getParent());
            parent.removeView(juImageView);
        }

        frameLayout.addView(juImageView);

        // The tag carries the position that onClick reads back.
        frameLayout.setTag(position);
        frameLayout.setOnClickListener(this);

        container.addView(frameLayout);
        return frameLayout;
    }

    /**
     * Returns the page's image view to the pool; child 0 is the JuImageView because
     * instantiateItem adds nothing else. If the pool is full, the view is not kept.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        FrameLayout frameLayout = (FrameLayout) object;
        if (frameLayout != null) {
            JuImageView juImageView = (JuImageView) frameLayout.getChildAt(0);
            mPool.release(juImageView);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return banners == null || banners.bannerDatas == null ? 0 : banners.bannerDatas
                .size();
    }

    /**
     * Acts only while height is 0, so the first call fixes the height and later ones are ignored.
     * It sets the view group's height to proH. With at most two banners the group is measured with
     * the width as an upper bound and proH exact; otherwise the listener is told the new height.
     */
    final void reSizeBanner(ViewGroup viewGroup, final int width, final int proH) {
        if (height == 0) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.height = proH;
            viewGroup.setLayoutParams(layoutParams);
            height = proH;
            int count = getCount();
            if (count <= 2) {
                // Banner个数不超过2时，高度自行测量
                viewGroup.measure(View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(proH, View.MeasureSpec.EXACTLY));
            } else if (sizeChangeListener != null) {
                sizeChangeListener.onSizeChanged(proH);
            }
            LogUtil.i(TAG, "重设Banner高度 !"
                     + "Banner Width is:" + width
                     + "  ,Banner高度调节为：:" + proH);
        }
    }

    public interface SizeChangeListener {
        public void onSizeChanged(int vpHeight);
    }

    public int getVpHeight() {
        return height;
    }

    @Override
    public void onClick(View v) {
        // Positions past the end of the list are ignored, e.g. tag 3 with three banners, since 3 >
        // 2.
        int curItem = (Integer) v.getTag();
        if (banners.bannerDatas.size() - 1 < curItem) {
            return;
        }

        OperationBanners.BannerData bannerData = banners.bannerDatas.get(curItem);
        TrackBuilder trackBuilder = addUTPoint(v,curItem, bannerData.name,
                                               bannerData.actionURL, bannerData.trackParams);
        // The spm value is null when no tracking callback is set, because addUTPoint then returns
        // null.
        Map map = new HashMap();
        map.put(ParamType.PARAM_SPM_URL.getName(), trackBuilder ==null ?null : trackBuilder.getSpm());
        Bundle bundle = BundleUtils.convert(map);
        JuNavigator.from(v.getContext()).withExtras(bundle).toUri(bannerData.actionURL);
    }

    private UTCtrlCallback mUTCtrlCallback;

    public void setUTCtrlCallback(UTCtrlCallback utCtrlCallback) {
        mUTCtrlCallback = utCtrlCallback;
    }

    /**
     * Builds and reports a click event only when a callback is set. It starts from the callback's
     * base parameters, then adds the position, action URL and title. It then adds the callback's
     * extra parameters and the click parameters derived from the banner's track params. Returns
     * null without a callback.
     */
    private TrackBuilder addUTPoint(View view,int position, String urlText, String urlAction,JTrackParams trackParams) {
        TrackBuilder trackBuilder = null;
        if (mUTCtrlCallback != null) {
            trackBuilder = TrackBuilder.make(mUTCtrlCallback.getParam())
                    .add(ParamType.PARAM_POS.getName(), Integer.valueOf(position)).add(ParamType.PARAM_URL.getName(),urlAction)
                    .add(ParamType.PARAM_TITLE.getName(), urlText).add(mUTCtrlCallback.getExtraParam())
                    .add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(trackParams)));
            UserTrack.click(view,trackBuilder,false);
        }
        return trackBuilder;
    }

}
