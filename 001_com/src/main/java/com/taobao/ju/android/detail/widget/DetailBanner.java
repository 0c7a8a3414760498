/*
 * Shows the item's image gallery at the top of the detail page: a ViewPager sized to the screen
 * width, a circle indicator and a status tag image. onFinishInflate must run before
 * renderViewPager. renderViewPager takes the image URLs from the given model and the item ids and
 * display status from the current detail activity's model, then installs a BannerPagerAdapter.
 * When the GE provider reports support and a spatial video URL is present, pager position 0
 * becomes a single reused PanoramaView and image pages shift up by one through mOffset. Page
 * changes and taps are tracked with the item and ju ids, and taps also post the full image list
 * with the tapped index.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ju.viewpagerindicator.CirclePageIndicator;
import com.taobao.android.detail.kit.view.widget.panorama.PanoramaView;
import com.taobao.android.detail.sdk.event.basic.v;
import com.taobao.android.detail.sdk.vmodel.main.y;
import com.taobao.android.trade.event.e;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.provider.ProviderRegistry;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.c.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情banner
 */
public class DetailBanner extends FrameLayout {

    private static final String TAG = DetailBanner.class.getSimpleName();

    /**
     * 图片
     */
    private ViewPager mViewPager;


    /**
     * 焦点指示器
     */
    private CirclePageIndicator mCirclePageIndicator;

    /**
     * 状态标签
     */
    private ImageView mStatusTagView;

    public DetailBanner(Context context) {
        super(context);
    }

    public DetailBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewPager = (ViewPager) findViewById(DetailResources.IdResource.jhs_vp_detail_pager);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(DetailResources.IdResource.jhs_cpi_detail_indicator);
        mStatusTagView = (ImageView) findViewById(DetailResources.IdResource.jhs_iv_status_tag);
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // The height is set to the screen width in pixels, so a 1080-pixel-wide screen gives a
        // pager 1080 pixels tall.
        lp.height = DisplayUtils.getScreenWidth(getContext());
        mViewPager.setLayoutParams(lp);
        // The radius is 3 density-independent pixels converted to pixels, for example 9 px at
        // density 3.0; the padding on the next line is in raw pixels and is not scaled.
        mCirclePageIndicator.setRadius(3 * DisplayUtils.getDensity(getContext()));
        mCirclePageIndicator.setPadding(4, 0, 4, 10);
        mCirclePageIndicator.setPageColor(0x33000000);
        mCirclePageIndicator.setStrokeWidth(2);
        mCirclePageIndicator.setStrokeColor(0x33FFFFFF);
        // Integer.MAX_VALUE is 0x7FFFFFFF, which as an ARGB color is white at alpha 0x7F, roughly
        // half opaque.
        mCirclePageIndicator.setFillColor(Integer.MAX_VALUE);
    }


    /** 是否支持ge */
    private boolean enableGe = false;

    /**
     * 渲染viewPage
     *
     * @param vm 图片数据的model
     */
    public void renderViewPager(y vm) {
        // Any exception thrown while rendering, for example when no current detail activity is
        // cached or vm is null, is only logged, so the banner may be left partly updated.
        try {
            //初始化
            enableGe = ProviderRegistry.getGeViewProvider().supportGE();

            // The ids and display status come from the current activity's detail model, not from
            // vm.
            ItemDetailTO detailTO = DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel();
            List<String> imageList = vm.images;
            List<String> list = new ArrayList<>();
            // With no images the indicator is hidden, and nothing here shows it again on a later
            // render. The adapter is still installed with the empty list, and getCount then
            // returns 0 even when a panorama URL exists.
            if (null != imageList && imageList.size() > 0) {
                list.addAll(imageList);
            } else {
                mCirclePageIndicator.setVisibility(View.GONE);
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter(list, vm.spatialVideoUrl, detailTO.juId, detailTO.itemId);
            mViewPager.setAdapter(adapter);
            //处理指示器
            initViewPagerIndicator(detailTO.itemId, detailTO.juId);
            // Display status 2 shows the tryout drawable, 3 shows the sold-out drawable, and any
            // other value hides the tag.
            if (detailTO.itemDisplayStatus == 2) {
                mStatusTagView.setImageResource(DetailResources.DrawableResource.jhs_detail_im_tryout);
                mStatusTagView.setVisibility(VISIBLE);
            } else if (detailTO.itemDisplayStatus == 3) {
                mStatusTagView.setImageResource(DetailResources.DrawableResource.jhs_detail_im_soldout);
                mStatusTagView.setVisibility(VISIBLE);
            } else {
                mStatusTagView.setVisibility(GONE);
            }

        } catch (Exception e) {
            Logger.e(TAG, e);
        }

    }

    /**
     * 初始化viewpager滑动的指示器和事件
     */
    private void initViewPagerIndicator(final String itemId, final String juId) {
        mCirclePageIndicator.setViewPager(mViewPager);
        // The listener is registered on the indicator after it is bound to the pager. The tracked
        // position is the pager position, so when a panorama page is shown the first image reports
        // 1.
        mCirclePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                JuUserTrack.click(
                        mViewPager,
                        c.make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                                .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), juId)
                                .add(ParamType.PARAM_POS.getName(), i)
                                .add(ParamType.PARAM_ACTION.getName(), "scroll"), true);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * @param index 切换position
     */
    public void updateViewPagerIndex(int index) {
        // index is a pager position, which counts the panorama page as 0 when it is shown.
        mViewPager.setCurrentItem(index);
    }

    /**
     * 详情图片的adapter
     */
    public class BannerPagerAdapter extends PagerAdapter implements OnClickListener {

        private List<String> mImageList;

        private String mJuId;

        private String mItemId;

        private String mGeUrl;



        /**
         * The list reference is kept as given; renderViewPager passes a fresh copy.
         */
        public BannerPagerAdapter(List<String> list, String geUrl, String juId, String itemId) {
            mImageList = list;
            mJuId = juId;
            mItemId = itemId;
            mGeUrl = geUrl;
        }

        /**
         * Besides counting, this sets mOffset to 1 when a panorama page is added, and
         * instantiateItem depends on that. With 4 images and a GE URL the count is 5, and position
         * 3 shows image index 2. An empty image list gives 0 pages even with a GE URL.
         */
        @Override
        public int getCount() {
            if (null == mImageList || mImageList.isEmpty()) {
                return 0;
            } else {
                int size = mImageList.size();
                //是否支持ge
                if (enableGe && !TextUtils.isEmpty(mGeUrl)) {
                    size += 1;
                    mOffset = 1;
                }
                return size;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Only one PanoramaView is created per adapter and then reused. Its cover is the first
            // image, and its tag 0 makes a tap on it report index 0.
            if (position == 0 && enableGe && !TextUtils.isEmpty(mGeUrl)) {
                    if (null == mPanoramaView) {
                        mPanoramaView = new PanoramaView(getContext());
                        //设置支持定位点
                        mPanoramaView.setDrawTags(true);
                    }
                    mPanoramaView.setPanoramaViewOnClickListener(this);
                    mPanoramaView.setTag(0);
                    if (mImageList != null && !mImageList.isEmpty()) {
                        mPanoramaView.setCoverImageUrl(mImageList.get(0));
                    }
                    mPanoramaView.setPanoramaUrl(mGeUrl);
                    mPanoramaView.setNeedCountRotate(true);
                    container.addView(mPanoramaView);

                view = mPanoramaView;
            } else {
                //初始化
                JuImageView imageView = mPool.acquire();
                if (imageView == null) {
                    imageView = (JuImageView) LayoutInflater.from(container.getContext()).inflate(DetailResources.LayoutResource.jhs_detail_iv_img, null);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setOnClickListener(this);
                }
                view = imageView;
                // Subtracting mOffset maps pager positions past the panorama back onto the image
                // list. The tag stores the pager position, which onClick uses as the index.
                imageView.setImageUrl(mImageList.get(position - mOffset));
                imageView.setTag(position);
                container.addView(view);
            }
            return view;
        }

        private int mOffset = 0;

        /**
         * 图片对象池子
         **/
        private Pools.SimplePool<JuImageView> mPool = new Pools.SimplePool<JuImageView>(3);

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only image views go back to the pool; the panorama view is just detached and stays
            // in mPanoramaView for the next instantiateItem.
            if (object instanceof JuImageView) {
                JuImageView view = (JuImageView) object;
                container.removeView(view);
                mPool.release(view);
            } else {
                View view = (View) object;
                container.removeView(view);
            }
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return v == o;
        }

        protected PanoramaView mPanoramaView;

        @Override
        public void onClick(View v) {

            // A view without a tag reports index 0. Because image tags are pager positions, the
            // index is one higher than the image's place in the list when a panorama page is
            // shown.
            int index = v.getTag() == null ? 0 : (Integer) v.getTag();
            {
                com.taobao.android.detail.sdk.event.params.c params = new com.taobao.android.detail.sdk.event.params.c();
                params.index = index;
                params.view = v;
                ArrayList<String> bigImages = new ArrayList<String>();
                // Both bigImages and sourceImages get every image URL in adapter order; the
                // panorama URL is passed separately, and only when GE is enabled.
                for (String temp : mImageList) {
                    bigImages.add(temp);
                    params.sourceImages.add(temp);
                }
                params.setBigImages(bigImages);
                params.supportLongPress = true;
                params.panoramaUrl = enableGe ? mGeUrl : null;
                com.taobao.android.trade.event.e.post(v.getContext(), new v(params));
            }

            // Taps are tracked with the same control name as page scrolls and are told apart by
            // the action value.
            JuUserTrack.click(
                    v,
                    c.make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                            .add(ParamType.PARAM_ITEM_ID.getName(), mItemId)
                            .add(ParamType.PARAM_JU_ID.getName(), mJuId).add(ParamType.PARAM_POS.getName(), index)
                            .add(ParamType.PARAM_ACTION.getName(), "click"), true);
        }
    }
}
