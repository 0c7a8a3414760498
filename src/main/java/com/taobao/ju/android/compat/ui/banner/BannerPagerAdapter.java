/*
 * Supplies one image page per banner to a view pager and turns taps into tracking plus navigation.
 * instantiateItem creates a JuImageView per position, loads its image through the injected loader
 * and tags it with its position. onClick reads that tag back, sends a click event through the UT
 * callback if one is set, and opens the banner's action URL. When the dimension flag is on, each
 * image reports size changes.
 */
package com.taobao.ju.android.compat.ui.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.display.DisplayUtil;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.widget.JuBaseImageView;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.OperationBanners;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.callback.UTCtrlCallback;

import java.util.HashMap;

public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    protected String tag = BannerPagerAdapter.class.getSimpleName();

    private OperationBanners banners;

    private SizeChangeListener sizeChangeListener;

    /**
     * Zero means the container height has not been fixed yet.
     */
    private int bannerHeight = 0;

    private boolean dimenCallbackEnabled = false;

    private UTCtrlCallback utCallback;

    private IJuImageLoader imageLoader;

    public BannerPagerAdapter(IJuImageLoader iJuImageLoader, boolean z) {
        this.imageLoader = iJuImageLoader;
        this.dimenCallbackEnabled = z;
    }

    public void setBanners(OperationBanners operationBanners, SizeChangeListener sizeChangeListener2) {
        this.banners = operationBanners;
        notifyDataSetChanged();
        this.sizeChangeListener = sizeChangeListener2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Positions run from 0 to getCount() - 1. getCount is 0 while banners or their list is
        // null, so pages are only requested after setBanners.
        OperationBanners.BannerData bannerData = this.banners.bannerDatas.get(i);
        JuImageView juImageView = new JuImageView(viewGroup.getContext());
        juImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        juImageView.setBoxDimen(DisplayUtil.getScreenWidth(), 0);
        if (this.dimenCallbackEnabled) {
            juImageView.setOnDimenChangeListener(new DimenChangeListener(this, viewGroup));
        }
        this.imageLoader.setImageDrawable(ImageUrlHelper.processUrl(bannerData.imageURL, ImageUrlHelper.Type.BANNER), juImageView);
        // onClick uses this position tag to find the banner again.
        juImageView.setTag(Integer.valueOf(i));
        juImageView.setOnClickListener(this);
        viewGroup.addView(juImageView);
        return juImageView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The listener is cleared so a removed view stops reporting size changes.
        if (obj instanceof JuBaseImageView) {
            ((JuBaseImageView) obj).setOnDimenChangeListener(null);
        }
        viewGroup.removeView((View) obj);
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        if (this.banners == null || this.banners.bannerDatas == null) {
            return 0;
        }
        return this.banners.bannerDatas.size();
    }

    final void adjustHeight(ViewGroup viewGroup, int i, int i2) {
        // Only the first report takes effect: width 1080 and height 300 set the container to 300
        // px, and later sizes are ignored. With two or fewer pages the container is remeasured at
        // once, width at most i and height exactly i2. With more pages, the listener is told the
        // height instead.
        if (this.bannerHeight == 0) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.height = i2;
            viewGroup.setLayoutParams(layoutParams);
            this.bannerHeight = i2;
            if (getCount() <= 2) {
                viewGroup.measure(View.MeasureSpec.makeMeasureSpec(i, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(i2, 1073741824));
            } else if (this.sizeChangeListener != null) {
                this.sizeChangeListener.onSizeChanged(i2);
            }
            com.alibaba.akita.util.Logger.i(this.tag, "重设Banner高度 !Banner Width is:" + i + "  ,Banner高度调节为：:" + i2);
        }
    }

    @Override
    public void onClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        // Ignores tags past the list, e.g. tag 3 when three entries give a last index of 2.
        if (this.banners.bannerDatas.size() - 1 >= intValue) {
            OperationBanners.BannerData bannerData = this.banners.bannerDatas.get(intValue);
            JParamBuilder trackClick = trackClick(view, intValue, bannerData.name, bannerData.actionURL, bannerData.trackParams);
            HashMap<ParamType, Object> hashMap = new HashMap<>();
            // Without a UT callback, trackClick returns null and the target page receives a null
            // SPM URL.
            hashMap.put(ParamType.PARAM_SPM_URL, trackClick == null ? null : trackClick.getSpmUrl());
            PageUtil.startByUrl(view.getContext(), bannerData.actionURL, hashMap);
        }
    }

    public void setUTCtrlCallback(UTCtrlCallback uTCtrlCallback) {
        this.utCallback = uTCtrlCallback;
    }

    private JParamBuilder trackClick(View view, int i, String str, String str2, JTrackParams jTrackParams) {
        JParamBuilder trackParamBuilder = null;
        if (this.utCallback != null) {
            // Parameters are layered in order: the callback's base parameters, then position, URL
            // and title, then the callback's extras and the banner's own click parameters.
            trackParamBuilder = JParamBuilder.make(this.utCallback.getParam()).add(ParamType.PARAM_POS.getName(), Integer.valueOf(i)).add(ParamType.PARAM_URL.getName(), str2).add(ParamType.PARAM_TITLE.getName(), str).addAll(this.utCallback.getExtraParam()).addAll(JTrackParams.getClickParams(jTrackParams)).build();
            UTExtSender.click(view, trackParamBuilder);
        }
        return trackParamBuilder;
    }

    public interface SizeChangeListener {
        void onSizeChanged(int i);
    }
}
