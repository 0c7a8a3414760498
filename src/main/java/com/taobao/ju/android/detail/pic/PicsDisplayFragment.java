/*
 * Shows a swipeable pager of images with a dot indicator, plus an optional tap-to-close action.
 * URLs, the start index and the close flag are read from the arguments in onCreateView. The
 * adapter is built in onActivityCreated because it needs the activity. setUrlsAndCurrentIndex can
 * replace the data afterwards. Page views are recycled through a pool of up to five
 * ScaleImageViews, and both swipes and taps are tracked with the current position.
 */
package com.taobao.ju.android.detail.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pools;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.ui.ScaleImageView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.main.adapter.AkPagerAdapter;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 图片查看器
 * 
 */
public class PicsDisplayFragment extends JuFragment {

    /**
     * Page shown first; it comes from the "index" argument, which defaults to 0 when absent.
     */
    private int mCurrentIndex;
    private SimplePagerAdapter mAdapter;
    HackyViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private List<String> mImageUrls;
    public static final String EXTRA_FINISH_ACTIVITY_ONSINGLETAP = "extra_finish_activity_onsingletap";
    /**
     * Defaults to true, so a tap closes the host activity unless the arguments say otherwise.
     */
    private boolean mFinishActivityOnSingleTap = true;

    /**
     * 第一个参数为图片数组
     * 
     * @param urls
     */
    public void setUrlsAndCurrentIndex(final String[] urls, int index){
        // Uses mAdapter and mViewPager, so it must run after onActivityCreated or it throws a
        // NullPointerException. Arrays.asList gives a fixed-size list backed by the given array.
        this.mImageUrls = Arrays.asList(urls);
        this.mCurrentIndex = index;
        mAdapter.setData(mImageUrls);
        mViewPager.setCurrentItem(index);
    }
    
    /**
     * 第一个参数为图片字符串列表
     * 
     * @param mImageUrls
     * @param index
     */
    public void setUrlsAndCurrentIndex(final List<String> mImageUrls, int index){
        // Same as the array overload, but keeps the caller's list object as the adapter data.
        this.mImageUrls = mImageUrls;
        this.mCurrentIndex = index;
        mAdapter.setData(mImageUrls);
        mViewPager.setCurrentItem(index);
    }
    
    public static PicsDisplayFragment newInstance(final Bundle args) {
        PicsDisplayFragment fragment = new PicsDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.jhs_pics_display_fragment, container, false);
        // getArguments() must be non-null, so the fragment has to be created through newInstance
        // or given arguments. A missing "imgUrls" array leaves mImageUrls as it was, which is null
        // for a new fragment.
        Bundle bundle = getArguments();
        String[] urls = bundle.getStringArray("imgUrls");
        if (urls != null) {
            mImageUrls = Arrays.asList(urls);
        }
        mCurrentIndex = bundle.getInt("index");
        mFinishActivityOnSingleTap = bundle.getBoolean(EXTRA_FINISH_ACTIVITY_ONSINGLETAP, true);
        initViews(v);
        return v;
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        mAdapter = new SimplePagerAdapter(getActivity());
        mAdapter.setData(mImageUrls);
        mViewPager.setAdapter(mAdapter);
        // The indicator is bound only for two or more images; with zero or one image it is hidden.
        if (mImageUrls != null && mImageUrls.size() > 1) {
            mCirclePageIndicator.setViewPager(mViewPager);
        } else {
            mCirclePageIndicator.setVisibility(View.GONE);
        }
        // Runs after setAdapter so that the requested page exists in the pager.
        mViewPager.setCurrentItem(mCurrentIndex);
        
    }

    private void initViews(final View v) {
        
        mViewPager = (HackyViewPager)v.findViewById(R.id.jhs_vp_single_viewpager);
        mCirclePageIndicator = (CirclePageIndicator)v.findViewById(R.id.jhs_vp_single_indicator);
        // The radius is 3 dp converted to pixels; for example, a density of 2.0 gives 6 px. The
        // padding and stroke width below are raw pixels.
        mCirclePageIndicator.setRadius(3 * DisplayUtils.getDensity(getActivity()));
        mCirclePageIndicator.setPadding(4,0,4,10);
        mCirclePageIndicator.setPageColor(0x33000000);
        mCirclePageIndicator.setStrokeWidth(2);
        mCirclePageIndicator.setStrokeColor(0x33ffffff);
        mCirclePageIndicator.setFillColor(0x7fffffff);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int pos) {
                // Each page selection is tracked with its position and the action "scroll".
                TrackFacade.click(mViewPager, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                                                               .add(ParamType.PARAM_POS.getName(), pos)
                                                               .add(ParamType.PARAM_ACTION.getName(), "scroll")
                );
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    
    @Override
    protected void onJuActionBarUpdate(JuActionBar arg0) {
    }

    @Override
    public void onRetry() {
    }


    /**
     * 图片控件复用池
     */
    private final Pools.SimplePool<ScaleImageView> mImageViewPool = new Pools.SimplePool<ScaleImageView>(5);

    // 获取
    private ScaleImageView acquireImageView() {
        // acquire returns null when the pool is empty, and then a new view is created.
        ScaleImageView imageView = mImageViewPool.acquire();
        if (imageView == null) {
            imageView = new ScaleImageView(getJuActivity());
        }
        // The scale type is set on every acquire, so new and reused views start out the same.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        return imageView;
    }

    // 释放 内存缓存 imageView
    private void releaseImageView(final ScaleImageView iv) {

        // Clears the image and the tap listener so that a reused view cannot show an old image or
        // call back into the adapter. SimplePool keeps at most five views; further releases are
        // simply dropped.
        iv.setImageUrl(null);
        iv.setSingleTapListener(null);
        mImageViewPool.release(iv);
    }


    @Override
    public void onDestroy() {
        // The pool is drained after the fragment is destroyed, so no pooled view stays referenced
        // by this fragment.
        super.onDestroy();
        while (mImageViewPool.acquire() != null); // 清空复用池
    }

    
    /**
     * Builds one pooled ScaleImageView per position. The adapter is also every page's single-tap
     * listener.
     */
    private class SimplePagerAdapter extends AkPagerAdapter<String> implements View.OnClickListener {
        public SimplePagerAdapter(final Context context) {
            super(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ScaleImageView image = acquireImageView();
            // The stored string at this position is expanded to a full item-detail image URL
            // before loading.
            image.setImageUrl(ImageUrlHelper.getImageFullPath(mData.get(position), ImageUrlHelper.Type.ITEMDETAIL_PIC));
            container.addView(image);
            image.setSingleTapListener(this);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof ScaleImageView) {
                ScaleImageView image = (ScaleImageView)object;
                // The view is removed from the container before pooling; addView would fail on a
                // reused view that still has a parent.
                container.removeView(image);
                releaseImageView(image);
                image.destroy();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity comparison matches a page to its
            // view.
            return view == object;
        }

        @Override
        public void onClick(View v) {
            // When the flag is false, a tap is only tracked and the activity stays open.
            if (mFinishActivityOnSingleTap) {
                Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // The result's "index" extra is the page shown at tap time. For example, after
                    // swiping to the fourth image the caller receives 3.
                    intent.putExtra("index", mViewPager.getCurrentItem());
                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                    // Called right after finish to skip any enter animation and fade the closing
                    // activity out.
                    activity.overridePendingTransition(0, android.R.anim.fade_out);
                }
            }
            // Tracking runs whether or not the activity was finished, using the action "click".
            TrackFacade.click(mViewPager, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ShowImageList)
                                                           .add(ParamType.PARAM_POS.getName(), mViewPager.getCurrentItem())
                                                           .add(ParamType.PARAM_ACTION.getName(), "click")
            );
        }
    };
    
    
    
}
