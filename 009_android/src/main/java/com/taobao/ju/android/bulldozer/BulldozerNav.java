/*
 * Horizontal tab strip bound to a BulldozerViewPager. bind takes the pager's adapter, registers a
 * RebuildObserver on the adapter's data set, and forwards page scroll and selection events so the
 * underline moves and the tabs change color. rebuild reads the theme from the pager and creates
 * the scroll view, popup button and underline on its first run. It then recreates one Tab per
 * adapter page, chained left to right. Tapping a tab sends a UT hit and switches the pager, and
 * tapping the popup button toggles a BulldozerPopup listing every page title. bind must run before
 * rebuild, because rebuild uses mPager and mAdapter.
 */
package com.taobao.ju.android.bulldozer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.bulldozer.model.Theme;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.utils.DipUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.ArrayList;
import java.util.List;

public class BulldozerNav extends FrameLayout implements View.OnClickListener{

    private List<Tab> tabs = new ArrayList<>();
    private RelativeLayout mScrollInnerView;
    private HorizontalScrollView mScrollView;
    private PagerAdapter mAdapter;
    /**
     * Index of the selected page. It is updated by onPageSelected and read by rebuild to color the
     * selected tab.
     */
    public int mPosition = 0;
    private JuImageView mPop;
    private View mLine;

    private Theme mTheme = new Theme();

    public BulldozerNav(@NonNull Context context) {
        super(context);
    }

    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The first call builds the fixed chrome. Later calls only refresh the popup image and the
     * line color, then recreate all tabs from the adapter's current count and titles.
     */
    final void rebuild(){
        mTheme = mPager.getTheme();
        if(mScrollView == null) {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setVerticalScrollBarEnabled(false);
            addView(mScrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            mPop = new JuImageView(getContext());
            mPop.setImageUrl(mTheme.tabPopup);
            mPop.setTag("popup");
            mPop.setOnClickListener(this);
            // The popup button is 40dp wide and pinned to the right over the scroll view. The 40dp
            // right margin on the last tab keeps that tab from being hidden under the button when
            // scrolled to the end.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DipUtils.dip2px(getContext(), 40), LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT;
            addView(mPop,layoutParams);

            // 标签内部容器
            mScrollInnerView = new RelativeLayout(getContext());
            mScrollView.addView(mScrollInnerView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

            // 添加线条
            mLine = new View(getContext());
            mLine.setBackgroundColor(ViewUtils2.parseColor(mTheme.tabLineColor));
            // The underline starts at 40x5 raw pixels. onPageSelected and onPageScrolled later set
            // its width and left margin to match the tabs.
            RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(40, 5);
            lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mScrollInnerView.addView(mLine, lineLayoutParams);
        } else {
            mPop.setImageUrl(mTheme.tabPopup);
            mLine.setBackgroundColor(ViewUtils2.parseColor(mTheme.tabLineColor));
        }

        setBackgroundColor(ViewUtils2.parseColor(mTheme.tabBackground));

        // 清除已有的菜单项
        mScrollInnerView.removeAllViews();;
        tabs.clear();
        Tab previous = null;
        int count = mAdapter.getCount();
        for(int index=0;index<count;index++){
            Tab tab = new Tab(getContext());
            // Generated ids let each tab be placed RIGHT_OF the previous one inside the
            // RelativeLayout.
            tab.setId(ViewUtils2.generateViewId());
            tab.setPadding(30,0,30,0);
            tab.setText(mAdapter.getPageTitle(index));
            // The tag holds the index and title so onClick can report and switch pages without
            // another adapter lookup.
            tab.setTag(new TabTag(index,"" + mAdapter.getPageTitle(index)));
            tab.setOnClickListener(this);
            tab.setGravity(Gravity.CENTER);

            if(mPosition == index){
                tab.setTextColor(ViewUtils2.parseColor(mTheme.tabItemColorSelected));
            }else {
                tab.setTextColor(ViewUtils2.parseColor(mTheme.tabItemColor));
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if(previous != null){
                params.addRule(RelativeLayout.RIGHT_OF,previous.getId());
            }
            // Only the last tab gets the right margin, which widens the scrollable content by
            // 40dp.
            if(index == count-1){
                params.rightMargin = DipUtils.dip2px(getContext(), 40);
            }
            mScrollInnerView.addView(tab,params);
            tabs.add(tab);
            previous = tab;
        }

        // 当前选中的标签页
        if(mLine.getParent() == null) {
            // addView without params reuses the layout params mLine already holds, so its
            // ALIGN_PARENT_BOTTOM rule survives the rebuild.
            mScrollInnerView.addView(mLine);
        }
        // bringToFront keeps the underline drawn above the tabs. Posting PageSelectRunnable defers
        // it to a later turn of the UI thread, after the new tabs have been added.
        mLine.bringToFront();
        mLine.post(new PageSelectRunnable(this));
    }

    @Override
    public void onClick(View view) {
        if(view instanceof Tab){
            if(view.getTag() != null &&
                    view.getTag() instanceof TabTag){
                TabTag tag = (TabTag) view.getTag();
                UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder("JuJRT", "JRT_BTN_PAGE");
                // spm is the page spm followed by ".page." and the tab index; for example, tab 3
                // yields "<pageSpm>.page.3".
                builder.setProperty("spm", PageInfo.getPageSpm(getContext()) + ".page." + tag.position);
                builder.setProperty("title", "" + tag.title);
                UTAnalytics.getInstance().getDefaultTracker().send(builder.build()); // 必须调用此方法来提交hit

                // Passing false makes the pager jump straight to the page without a smooth scroll.
                mPager.setCurrentItem(tag.position,false);
            }
        } else if(view instanceof JuImageView){
            if(view.getTag() != null &&
                    view.getTag() instanceof String &&
                    TextUtils.equals((String)view.getTag(),"popup")){
                Context context = getContext();
                if(context != null && context instanceof Activity) {
                    // The popup is looked up in the host Activity's layout. If the context is not
                    // an Activity or no popup view exists, the tap does nothing.
                    BulldozerPopup popup = (BulldozerPopup) ((Activity) context).findViewById(com.taobao.ju.android.homepage.R.id.jhs_bulldozer_popup);
                    if(popup != null) {
                        popup.setOnItemClick(new PagerItemClickListener(this));
                        // The title list is rebuilt from the adapter on every tap, so it always
                        // matches the current pages.
                        int count = mAdapter.getCount();
                        List<CharSequence> titles = new ArrayList<>();
                        for(int index=0;index<count;index++){
                            titles.add(mAdapter.getPageTitle(index));
                        }
                        popup.toggle(titles);
                    }
                }
            }
        }
    }

    /**
     * 当前页面选中时回调
     */
    final void onPageSelected(int position){
        mPosition = position;

        int size = tabs.size();
        for(int index=0;index<size;index++){
            Tab option = tabs.get(index);
            // Exactly one tab, the one at the new position, gets the selected color and the
            // underline; all others revert to the normal color.
            if(index == mPosition) {
                // 高亮选中的标签页
                option.setTextColor(ViewUtils2.parseColor(mTheme.tabItemColorSelected));
                // 滚动到选中的位置
                mScrollView.smoothScrollTo(option.getLeft() + option.getWidth()/2 - getWidth()/2, 0);

                // 滑动下划线
                RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
                // On selection the underline snaps to the full width and left edge of the selected
                // tab.
                lineParams.width = option.getWidth();
                lineParams.leftMargin = option.getLeft();
                mLine.setLayoutParams(lineParams);
            }else {
                // 恢复正常的标签页
                option.setTextColor(ViewUtils2.parseColor(mTheme.tabItemColor));
            }
        }
    }

    /**
     * 监听当前页面滑动
     */
    final void onPageScrolled(int position, float positionOffset){
        // Interpolates the underline between the current and the next tab. The current tab
        // contributes its right-hand (1 - offset) part and the next tab its left-hand offset part.
        // For example, a current tab at left 0 with width 200, a next tab with width 100 and
        // offset 0.25 give cWidth 150, left 50 and width 25, so the underline is 175 wide starting
        // at 50.
        int left = 0;
        int width = 0;
        int cWidth = 0;

        int current = position;
        int next = current + 1;

        // At offset 0 nothing changes, and the underline stays where onPageSelected put it.
        if(positionOffset > 0){
            int size = tabs.size();
            for(int index=0;index<size;index++){
                Tab tab = tabs.get(index);
                if(index == current){
                    cWidth = (int) (tab.getWidth()*(1-positionOffset));
                    left += tab.getLeft() + tab.getWidth() - cWidth;
                }else if(index == next){
                    width = (int) (tab.getWidth() * positionOffset);
                }
            }
            RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
            lineParams.width = width + cWidth;
            lineParams.leftMargin = left;
            mLine.setLayoutParams(lineParams);
        }
    }

    BulldozerViewPager mPager;

    public void bind(BulldozerViewPager pager){
        this.mPager = pager;
        this.mAdapter = mPager.getAdapter();

        // The observer links adapter data-set changes to this nav.
        mAdapter.registerDataSetObserver(new RebuildObserver(this));

        // Only scroll and selection events are forwarded; scroll-state changes are ignored.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BulldozerNav.this.onPageScrolled(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                BulldozerNav.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class TabTag{
        public TabTag(int position, String title) {
            this.position = position;
            this.title = title;
        }

        int position;
        String title;
    }

    /**
     * Horizontal LinearLayout holding a centered title TextView, plus an icon that setIcon adds
     * lazily after the text.
     */
    public class Tab extends LinearLayout{
        private TUrlImageView image;
        private TextView text;

        public Tab(Context context) {
            super(context);
            init();
        }

        public Tab(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public Tab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public Tab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        private void init(){
            setOrientation(LinearLayout.HORIZONTAL);
            setBaselineAligned(false);

            // 水平居中
            setHorizontalGravity(Gravity.CENTER);
            setVerticalGravity(Gravity.CENTER);

            // 标题
            text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) ViewUtils2.pixels(getContext(),"28"));
            this.addView(text);
        }

        /**
         * An empty url only hides an existing icon. The icon view is created once, then shown
         * again and reused for later urls.
         */
        public void setIcon(String url){
            if(TextUtils.isEmpty(url)){
                if(image != null){
                    image.setVisibility(View.GONE);
                }
                return;
            }
            if(image == null) {
                image = new TUrlImageView(getContext());
                // The icon is added after the text, so it sits to the right of the title, spaced
                // by its left margin.
                MarginLayoutParams params = new MarginLayoutParams((int)ViewUtils2.pixels(getContext(),"26"), (int)ViewUtils2.pixels(getContext(),"26"));
                params.leftMargin = (int) ViewUtils2.pixels(getContext(),"10");
                this.addView(image,params);
            }
            image.setVisibility(View.VISIBLE);
            image.setImageUrl(url);
        }

        public void setText(CharSequence text){
            this.text.setText(text);
        }

        public void setTextSize(int unit, int size){
            this.text.setTextSize(unit,size);
        }

        public void setTextColor(int color){
            this.text.setTextColor(color);
        }
    }
}
