/*
 * Shows a one-time guide as a pager of three pictures followed by a fourth, fully transparent
 * page. Reaching that last page, tapping the third picture, pressing the close button or pressing
 * back all lead to closeGuide, which stores a flag in shared preferences and finishes with a fade.
 * The page-change listener drives the dot indicator and slides the close button left while the
 * user drags from the third page toward the fourth. The dot view is assigned at the end of
 * onCreate, after the listener that uses it is registered.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.AkPagerAdapter;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 引导页面
 */
@UIUrl(urls = "jhs://go/ju/guide")
public class GuideActivity extends Activity {
    protected String className;
    ViewPager viewPager;
    /**
     * Last selected page, starting at 0; onPageScrolled compares it with the third page's index.
     */
    int currentPage = 0;
    WelcomeDotView dotView;
    Button closeButton;

    /**
     * Width in pixels, used to turn the scroll fraction into a translation for the close button.
     */
    int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jhs_ac_guide);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        className = this.getClass().getSimpleName();
        viewPager = (ViewPager) findViewById(R.id.jhs_vp_guide);

        closeButton = (Button)findViewById(R.id.jhs_bt_welcome_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the close tap together with the page index it happened on.
                JUT.click(v, JParamBuilder.make(UTCtrlParam.GUIDE_CLOSE).add(ParamType.PARAM_POS.getName(), viewPager.getCurrentItem()), false);
                closeGuide();
            }
        });

        final GuideAdapter adapter = new GuideAdapter(this);
        adapter.addItem(new GuidePageModel(R.drawable.jhs_pic_welcome_01));
        adapter.addItem(new GuidePageModel(R.drawable.jhs_pic_welcome_02));
        adapter.addItem(new GuidePageModel(R.drawable.jhs_pic_welcome_03));
        // Transparent placeholder; its picture is never loaded.
        adapter.addItem(new GuidePageModel(R.drawable.jhs_pic_welcome_03));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dotView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // With four items, count - 2 is 2, so this only fires while dragging from the
                // third page. For example, an offset of 0.5 on a 1080-pixel screen moves the
                // button -540 pixels. In every other case the button is reset to 0.
                if (currentPage == adapter.getCount() - 2 && position == adapter.getCount() - 2) {
                    float currentScrollX = screenWidth * positionOffset;
                    ViewCompat.setTranslationX(closeButton, -currentScrollX);
                } else {
                    ViewCompat.setTranslationX(closeButton, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                dotView.onPageSelected(currentPage);
                // Only index 3, the transparent page, passes this test; landing there hides the
                // dots and the button, logs the swipe and closes the guide.
                if (position >= adapter.getCount() - 1) {
                    dotView.setVisibility(View.INVISIBLE);
                    if (position == adapter.getCount() - 1) {
                        closeButton.setVisibility(View.GONE);
                        JUT.click(JParamBuilder.make(UTCtrlParam.GUIDE_SCROLL).add(ParamType.PARAM_POS.getName(), viewPager.getCurrentItem()), false);
                        closeGuide();
                    }
                } else {
                    dotView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dotView.onPageScrollStateChanged(state);
            }
        });

        dotView = (WelcomeDotView) findViewById(R.id.jhs_welcome_dot_view);
        // Three dots, one per picture; the transparent page gets no dot.
        dotView.setNumOfCircles(adapter.getCount() - 1);
    }

    @Override
    public void onBackPressed() {
        // Back closes the guide the same way, and any exception from closing is dropped.
        try {
            closeGuide();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        if (viewPager != null && viewPager.getChildCount() > 0) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                viewPager.getChildAt(i);
            }
        }
        super.onDestroy();
    }

    final void closeGuide() {
        // The flag is written with a synchronous commit before finish.
        getSharedPreferences("SP_SETTING", MODE_PRIVATE).edit().putBoolean("SETTING_ISOPENED", true).commit();
        finish();

        // Called after finish, this replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    class GuideAdapter extends AkPagerAdapter<GuidePageModel> {
        public GuideAdapter(Context context) {
            super(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without a parent and is added to the container below, at index
            // 0.
            ImageView imageView = (ImageView) mInflater.inflate(R.layout.jhs_iv_picview, null);
            // The third picture, index 2, acts as the confirm tap and closes the guide.
            if (position == getCount() - 2) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JUT.click(v, JParamBuilder.make(UTCtrlParam.GUIDE_OK).add(ParamType.PARAM_POS.getName(), viewPager.getCurrentItem()), false);
                        closeGuide();
                    }
                });
            } else if (position == getCount() - 1) {
                // For the last page the inflated view is discarded, and a full-size view with
                // alpha 0 and no image is returned instead.
                imageView = new ImageView(mContext);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewCompat.setAlpha(imageView, 0.0f);
                imageView.setLayoutParams(params);
                container.addView(imageView, 0);
                return imageView;
            }  if (position <= getCount() - 2) {
                imageView.setImageResource(mData.get(position).imageRes);
                container.addView(imageView, 0);
            }

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Only ImageViews are removed; instantiateItem returns an ImageView for every
            // position.
            if (view instanceof ImageView) {
                container.removeView((ImageView) view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }
    }

    /**
     * Holds the drawable resource id shown on one guide page.
     */
    public static class GuidePageModel {
        public int imageRes;

        public GuidePageModel(int imageRes) {
            this.imageRes = imageRes;
        }
    }

}
