/*
 * Shows a product's header gallery as a square ViewPager with a circle page indicator and an
 * optional status badge over it. renderViewPager reads the current item detail from
 * DetailActivityCache, builds a BannerPagerAdapter from the gallery model's image URLs, wires up
 * the indicator and picks the badge from the item's display status. When the GE provider reports
 * support and the model carries a spatial video URL, the adapter puts one PanoramaView before the
 * images and shifts each image index by one. A tap on any page posts a GalleryEvent and records a
 * tracking click, and each page change records a tracking event with action "scroll".
 * onFinishInflate must run before renderViewPager, because it looks up the child views.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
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
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.main.GalleryViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.bridge.GEViewHelper;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页头图
 */

public class DetailBanner extends FrameLayout {
    private static final String TAG = DetailBanner.class.getSimpleName();
    /**
     * Assigned in onFinishInflate from the inflated layout and null until then, so renderViewPager
     * and updateViewPagerIndex assume inflation has finished.
     */
    ViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private ImageView mStatusTagView;
    /**
     * Read from the GE provider on each renderViewPager call. The adapter checks it again in
     * getCount, instantiateItem and onClick, so all three see the value from the latest render.
     */
    private boolean enableGe = false; // 默认不开启ge

    public DetailBanner(Context context) {
        super(context);
    }

    public DetailBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailBanner(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        mViewPager = (ViewPager) this.findViewById(R.id.jhs_vp_detail_pager);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.jhs_cpi_detail_indicator);
        mStatusTagView = (ImageView) findViewById(R.id.jhs_iv_status_tag);
        // Sets the pager's height to the screen width in pixels, so the banner is square when it
        // spans the full width.
        android.view.ViewGroup.LayoutParams layoutParams = mViewPager
                .getLayoutParams();
        layoutParams.height = DisplayUtils.getScreenWidth(getContext());
        mViewPager.setLayoutParams(layoutParams);

        // The dot radius is 3 dp, while padding and stroke width are raw pixels. Colors are ARGB:
        // alpha 0x33 gives faint black pages and faint white strokes, and Integer.MAX_VALUE is
        // 0x7FFFFFFF, a roughly half-opaque white fill for the selected dot.
        mCirclePageIndicator.setRadius(3 * DisplayUtils.getDensity(getContext()));
        mCirclePageIndicator.setPadding(4, 0, 4, 10);
        mCirclePageIndicator.setPageColor(0x33000000);
        mCirclePageIndicator.setStrokeWidth(2);
        mCirclePageIndicator.setStrokeColor(0x33ffffff);
        mCirclePageIndicator.setFillColor(Integer.MAX_VALUE);
        
    }

    public void renderViewPager(GalleryViewModel mv) {
        //处理图片 
        try {
            // The whole body sits in one try block. A failure here or at any later step, such as
            // no current detail activity, is only logged and leaves the banner as far as the
            // earlier steps got.
            enableGe = GEViewHelper.getGeViewProvider().supportGE();
            ItemDetailTO detail = DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel();
            List<String> data = mv.images;
            List<String> imageURLs = new ArrayList<String>();
            // A null or empty image list still gets an adapter, whose count is then zero, so the
            // pager shows nothing and only the indicator is hidden.
            if (data != null && data.size() > 0) {
                imageURLs.addAll(data);
            } else {//没有主图不展示
                mCirclePageIndicator.setVisibility(GONE);
            }
            BannerPagerAdapter mBannerAdapter = new BannerPagerAdapter(imageURLs, mv.spatialVideoUrl, detail.juId, detail.itemId);
            mViewPager.setAdapter(mBannerAdapter);
            initViewPagerIndicator(detail.itemId, detail.juId);
            // Status 2 shows the tryout badge and 3 the sold-out badge. Any other value hides the
            // badge, which also clears one left from an earlier render.
            if (detail.itemDisplayStatus == 2) {
                        mStatusTagView.setImageResource(R.drawable.jhs_detail_im_tryout);
                        mStatusTagView.setVisibility(View.VISIBLE);
            } else if (detail.itemDisplayStatus == 3) {
                        mStatusTagView.setImageResource(R.drawable.jhs_detail_im_soldout);
                        mStatusTagView.setVisibility(View.VISIBLE);
            } else {
                        mStatusTagView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    private void initViewPagerIndicator(final String itemId, final String juId) {
        mCirclePageIndicator.setViewPager(mViewPager);
        // Each page selection, from a swipe or from updateViewPagerIndex, is reported as a
        // ShowImageList click with action "scroll" and the zero-based pager position, which counts
        // the panorama page when one is shown.
        mCirclePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                UserTrack.click(
                        mViewPager,
                        TrackBuilder2
                                .make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                                .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), juId)
                                .add(ParamType.PARAM_POS.getName(), position)
                                .add(ParamType.PARAM_ACTION.getName(), "scroll"),
                        true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The index is a pager position, so with a panorama page first, image n sits at position n +
     * 1.
     */
    public void updateViewPagerIndex(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Non-static inner class because it reads the banner's enableGe flag and context.
     */
    public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
        private List<String> mImageList;
        private String mItemId;
        protected PanoramaView mPanoramaView;
        private String mJuId;
        /**
         * Set to 1 in getCount once a panorama page is counted. instantiateItem subtracts it from
         * the pager position to index mImageList.
         */
        private int mOffset = 0; //用来处理GE 页面index偏移
        /**
         * Holds up to three detached JuImageView pages. destroyItem returns them here, and
         * instantiateItem takes from here before inflating a new one.
         */
        private Pools.SimplePool<JuImageView> mPool = new Pools.SimplePool<JuImageView>(3);
        private String mGeUrl;

        public BannerPagerAdapter(List<String> imageList, String geUrl, String juId, String itemId) {
            mImageList = imageList;
            mJuId = juId;
            mItemId = itemId;
            mGeUrl = geUrl;
        }

        @Override
        public int getCount() {
            // A panorama page is added only when images exist too. With 3 URLs and a GE URL under
            // enabled GE the count is 4, and with no images it is 0 even if a GE URL is set.
            int size = 0;
            if (mImageList != null && !mImageList.isEmpty()) {
                if(enableGe && !TextUtils.isEmpty(mGeUrl)) {
                    size = mImageList.size() + 1;
                    mOffset = 1;
                } else {
                    size = mImageList.size();
                }
            }
            return size;
        }
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageView;

            // Only position 0 can be the panorama page. One PanoramaView is created lazily and
            // reused each time the pager rebuilds that page.
            if (position == 0 && enableGe && !TextUtils.isEmpty(mGeUrl)) {
                if (mPanoramaView == null) {
                    mPanoramaView = new PanoramaView(getContext());
                    mPanoramaView.setDrawTags(true);
                }
                mPanoramaView.setPanoramaViewOnClickListener(this);
                // Tag 0 makes onClick open the gallery at index 0 for the panorama page.
                mPanoramaView.setTag(0);
                // The first image URL doubles as the panorama's cover picture.
                if(mImageList != null && !mImageList.isEmpty()) {
                    mPanoramaView.setCoverImageUrl(mImageList.get(0));
                }
                mPanoramaView.setPanoramaUrl(mGeUrl);
                mPanoramaView.setNeedCountRotate(true);
                view.addView(mPanoramaView);
                imageView = mPanoramaView;
            } else {
                // A pooled view keeps the scale type and click listener set when it was first
                // inflated, so only its URL and tag are refreshed below.
                imageView = mPool.acquire();
                JuImageView jImageView = (JuImageView) imageView;
                if (jImageView == null) {
                    jImageView = (JuImageView) LayoutInflater.from(view.getContext()).inflate(R.layout.jhs_detail_iv_img, null);
                    jImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    jImageView.setOnClickListener(this);
                }
                // Maps pager position to list index. With a panorama page, position 2 shows
                // mImageList.get(1); without one it shows get(2).
                jImageView.setImageUrl(mImageList.get(position - mOffset));
                // The tag records the pager position, which onClick reads back as the gallery's
                // start index.
                jImageView.setTag(position);
                imageView = jImageView;
                view.addView(imageView);
            }
            
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Image pages go back to the pool for reuse. The panorama view is only detached, since
            // mPanoramaView keeps it for the next instantiateItem at position 0.
            if(object instanceof JuImageView) {
                JuImageView imageView = (JuImageView) object;
                container.removeView(imageView);
                mPool.release(imageView);
            } else {
                container.removeView((View)object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void onClick(View v) {
            // A view with no tag falls back to index 0.
            int index = (v.getTag() == null ? 0 : (Integer) v.getTag());
            GalleryParams parems = new GalleryParams();
            parems.index = index;
            parems.view = v;
            // Every URL goes into both the big-image list and the params' source list, so the
            // gallery gets the whole list whichever page was tapped. The panorama URL is passed
            // only while GE is enabled.
            ArrayList<String> bigImages = new ArrayList<String>();
            for (String imageUrl : mImageList) {
                bigImages.add(imageUrl);
                parems.sourceImages.add(imageUrl);
            }
            parems.setBigImages(bigImages);
            parems.supportLongPress = true;
            parems.panoramaUrl = enableGe?mGeUrl:null;
            // The gallery is opened through an event posted on the view's context, and the tap is
            // then tracked as a ShowImageList click with action "click".
            EventCenter.post(v.getContext(), new GalleryEvent(parems));
            UserTrack.click(
                    v,
                    TrackBuilder2
                            .make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                            .add(ParamType.PARAM_ITEM_ID.getName(), mItemId)
                            .add(ParamType.PARAM_JU_ID.getName(), mJuId)
                            .add(ParamType.PARAM_POS.getName(), index)
                            .add(ParamType.PARAM_ACTION.getName(), "click"), true);
        }
    }
}
