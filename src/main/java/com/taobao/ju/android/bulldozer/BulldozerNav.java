/*
 * Draws a horizontally scrolling tab strip for a BulldozerViewPager, with an underline that
 * follows the current page and a fixed button on the right that opens the BulldozerPopup menu.
 * bind must run first: it stores the pager and its adapter, registers a data set observer whose
 * every change calls rebuild, and forwards the pager's scroll and selection callbacks. rebuild
 * recreates one Tab per adapter page inside the scroll view and then schedules onPageSelected to
 * place the underline. onPageScrolled stretches the underline between two tabs during a drag, and
 * tab or popup clicks send a tracking event and move the pager to the chosen index.
 */
package com.taobao.ju.android.bulldozer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.model.Theme;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.ArrayList;
import java.util.List;

public class BulldozerNav extends FrameLayout implements View.OnClickListener {

    private HorizontalScrollView mScrollView;
    private RelativeLayout mScrollInnerView;
    /**
     * Fixed 40dp button at the right edge; its tag "popup" is what onClick matches to open the
     * menu.
     */
    private JuImageView mPop;
    /**
     * Set by bind; rebuild and both click paths dereference it, so bind has to come before either.
     */
    BulldozerViewPager mPager;
    private BulldozerViewPager.BulldozerPagerAdapter mAdapter;

    /**
     * Underline bar; it lives inside mScrollInnerView so it scrolls with the tabs, and its width
     * and leftMargin are rewritten on every page selection and drag.
     */
    private View mLine;

    /**
     * Tabs in adapter order, so a list index equals a pager page index; onPageSelected,
     * onPageScrolled and the popup callback all rely on that.
     */
    private List<Tab> tabs = new ArrayList<>();

    /**
     * Index of the selected page; rebuild colours that tab and re-places the underline on it, so
     * the selection survives a rebuild.
     */
    public int mPosition = 0;

    public BulldozerNav(@NonNull Context context) {
        super(context);
    }

    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BulldozerNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts as a default Theme and is replaced from the pager at the start of each rebuild.
     */
    private Theme mTheme = new Theme();

    /**
     * Recreates the whole strip from the adapter; the scroll view, popup button, inner layout and
     * underline are built on the first call only and just restyled from the theme afterwards.
     */
    void rebuild() {
        mTheme = mPager.getTheme();

        if (mScrollView == null) {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setVerticalScrollBarEnabled(false);
            this.addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mPop = new JuImageView(getContext());
            mPop.setImageUrl(mTheme.tabPopup);
            mPop.setTag("popup");
            mPop.setOnClickListener(this);
            LayoutParams lp = new LayoutParams(DisplayUtils.dip2px(getContext(), 40), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
            this.addView(mPop, lp);

            mScrollInnerView = new RelativeLayout(getContext());
            mScrollView.addView(mScrollInnerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mLine = new View(getContext());
            mLine.setBackgroundColor(ColorParser.parseColor(mTheme.tabLineColor));
            // The 40 x 5 pixel size is only a starting value; onPageSelected overwrites the width
            // and left margin once tabs are laid out.
            RelativeLayout.LayoutParams lineP = new RelativeLayout.LayoutParams(40, 5);
            lineP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mScrollInnerView.addView(mLine, lineP);
        } else {
            mPop.setImageUrl(mTheme.tabPopup);
            mLine.setBackgroundColor(ColorParser.parseColor(mTheme.tabLineColor));
        }
        this.setBackgroundColor(ColorParser.parseColor(mTheme.tabBackground));

        // removeAllViews also detaches mLine, which is why it is re-added after the loop.
        mScrollInnerView.removeAllViews();
        tabs.clear();
        int count = mAdapter.getCount();
        Tab baseTab = null;
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(getContext());
            // Each tab needs a distinct id because the next tab is placed with RIGHT_OF against
            // it.
            tab.setId(ColorParser.generateViewId());

            tab.setPadding(30, 0, 30, 0);
            tab.setText(mAdapter.getPageTitle(i));
            tab.setIcon(mAdapter.getPageIcon(i));
            // String concatenation turns a null title or page id into the text "null" instead of
            // failing.
            tab.setTag(new TabTag(i, "" + mAdapter.getPageTitle(i), "" + mAdapter.getPageId(i)));
            tab.setOnClickListener(this);
            tab.setGravity(Gravity.CENTER);
            if (mPosition == i) {
                tab.setTextColor(ColorParser.parseColor(mTheme.tabItemColorSelected));
            } else {
                tab.setTextColor(ColorParser.parseColor(mTheme.tabItemColor));
            }

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The first tab has no anchor and sits at the left edge; each later one is chained to
            // the right of the previous tab.
            if (baseTab != null) {
                lp1.addRule(RelativeLayout.RIGHT_OF, baseTab.getId());
            }
            // The last tab gets a 40dp right margin, the same width as the popup button, so
            // scrolling fully right leaves it uncovered.
            if (i == count - 1) {
                lp1.rightMargin = DisplayUtils.dip2px(getContext(), 40);
            }
            mScrollInnerView.addView(tab, lp1);
            tabs.add(tab);

            baseTab = tab;
        }
        // addView(View) reuses mLine's existing RelativeLayout params, so ALIGN_PARENT_BOTTOM and
        // the last width and margin are kept.
        if (mLine.getParent() == null) {
            mScrollInnerView.addView(mLine);
        }
        // Moves the underline to the end of the child list so it draws over the tabs.
        mLine.bringToFront();

        // Deferred with post because the new tabs have not been laid out yet; read now, their left
        // and width would be zero.
        mLine.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(mPosition);
            }
        });
    }

    /**
     * Stored as each tab's view tag so onClick can recover the page index plus the title and id
     * sent with tracking events.
     */
    class TabTag {
        int index;
        String title;
        String categoryId;

        public TabTag(int index, String title, String categoryId) {
            this.index = index;
            this.title = title;
            this.categoryId = categoryId;
        }
    }

    /**
     * A tab click sends a category event with spm "<page spm>.Category---<id>.d<index+1>", so page
     * 0 with id 12 gives ".Category---12.d1", then jumps to that page without animation. A
     * popup-button click sends a "Category-more" event and, when the popup view is found, installs
     * a callback that tracks and jumps to the chosen index, then toggles the popup with every page
     * title and the theme's channels.
     */
    @Override
    public void onClick(View v) {
        String pageName = ContextInfoHelper.getPageName(getContext());
        if (v instanceof Tab && v.getTag() != null && v.getTag() instanceof TabTag) {
            TabTag tag = (TabTag) v.getTag();

            UTHitBuilders.UTControlHitBuilder controlBuild = new UTHitBuilders.UTControlHitBuilder(pageName, "JCATEGORY");
            controlBuild.setProperty("spm", ContextInfoHelper.getPageSpm(getContext()) + ".Category---" +
                    tag.categoryId + ".d" + (tag.index + 1));
            controlBuild.setProperty("title", "" + tag.title);
            UTAnalytics.getInstance().getDefaultTracker().send(controlBuild.build());

            mPager.setCurrentItem(tag.index, false);
        } else if (v instanceof JuImageView && v.getTag() != null && v.getTag() instanceof String
                && TextUtils.equals((String) v.getTag(), "popup")) {

            Context context = getContext();
            UTHitBuilders.UTControlHitBuilder controlBuild = new UTHitBuilders.UTControlHitBuilder(pageName, "JCATEGORY");
            controlBuild.setProperty("spm", ContextInfoHelper.getPageSpm(getContext()) +
                    ".Category-more.d-search");
            UTAnalytics.getInstance().getDefaultTracker().send(controlBuild.build());
            // The popup is looked up in the Activity's layout, not created here; with any other
            // context, or if the view is absent, the click only sends the event.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BulldozerPopup popup = (BulldozerPopup) activity.findViewById(R.id.jhs_bulldozer_popup);
                if (popup != null) {
                    popup.setOnItemClick(new BulldozerPopup.OnItemClick() {
                        @Override
                        public void click(int position) {
                            // The event is only sent for an index inside tabs, but the pager jump
                            // below happens regardless.
                            if (tabs != null && position >= 0 && position < tabs.size()) {
                                Tab tab = tabs.get(position);
                                if (tab != null) {
                                    if (tab.getTag() != null && tab.getTag() instanceof TabTag) {
                                        TabTag tag = (TabTag) tab.getTag();
                                        UTHitBuilders.UTControlHitBuilder controlBuild = new UTHitBuilders.UTControlHitBuilder(pageName, "JCATEGORY");
                                        controlBuild.setProperty("spm", ContextInfoHelper.getPageSpm(getContext()) + ".Category---" +
                                                tag.categoryId + ".d" + (tag.index + 1));
                                        controlBuild.setProperty("title", "" + tag.title);
                                        UTAnalytics.getInstance().getDefaultTracker().send(controlBuild.build());
                                    }
                                }
                            }
                            mPager.setCurrentItem(position, false);
                        }
                    });
                    int count = mAdapter.getCount();
                    List<CharSequence> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        list.add(mAdapter.getPageTitle(i));
                    }

                    // Titles are listed in adapter order, so a title's popup position is its page
                    // index.
                    popup.toggle(list, mTheme == null ? null : mTheme.homeChannel);
                }
            }
        }
    }

    /**
     * Colours the selected tab, scrolls the strip so that tab's centre sits under the nav's
     * centre, and sizes the underline to exactly that tab. For example a tab at left 300 and width
     * 100 in a 720 wide nav targets 350 - 360 = -10, which the scroll view clamps to 0.
     */
    void onPageSelected(int pos) {
        mPosition = pos;
        int s = tabs.size();
        for (int i = 0; i < s; i++) {
            Tab tab = tabs.get(i);
            if (i == mPosition) {
                tab.setTextColor(ColorParser.parseColor(mTheme.tabItemColorSelected));
                mScrollView.smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);

                RelativeLayout.LayoutParams lineP = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
                lineP.width = tab.getWidth();
                lineP.leftMargin = tab.getLeft();
                mLine.setLayoutParams(lineP);
            } else {
                tab.setTextColor(ColorParser.parseColor(mTheme.tabItemColor));
            }
        }
    }

    /**
     * While dragging from page position toward position + 1, the underline covers the still-hidden
     * part of the current tab plus the revealed part of the next. With a current tab at left 0 and
     * width 100, a next tab of width 80 and offset 0.25: offsetL = 75, lineLeft = 25, offsetR =
     * 20, so the line spans 25 to 120.
     */
    private void onPageScrolled(int position, float positionOffset) {
        int offsetL = 0;
        int offsetR = 0;
        int lineLeft = 0;
        int position1 = position + 1;
        // At offset 0 nothing changes and placement is left to onPageSelected; on the last page
        // there is no next tab, so offsetR stays 0.
        if (positionOffset > 0 && mLine != null) {
            int s = tabs.size();
            for (int i = 0; i < s; i++) {
                Tab tab = tabs.get(i);
                if (i == position) {
                    offsetL = (int) (tab.getWidth() * (1.0f - positionOffset));

                    lineLeft = tab.getLeft() + tab.getWidth() - offsetL;
                } else if (i == position1) {
                    offsetR = (int) (tab.getWidth() * positionOffset);
                }
            }

            RelativeLayout.LayoutParams lineP = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
            lineP.width = offsetL + offsetR;
            lineP.leftMargin = lineLeft;
            mLine.setLayoutParams(lineP);
        }
    }

    /**
     * A centred horizontal row holding a text view, plus an icon view that is created only when a
     * non-empty icon is first set.
     */
    public class Tab extends LinearLayout {

        private TextView text;
        private TUrlImageView image;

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

        @TargetApi(21)
        public Tab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        private void init() {
            setOrientation(HORIZONTAL);
            setBaselineAligned(false);
            setHorizontalGravity(Gravity.CENTER);
            setVerticalGravity(Gravity.CENTER);

            text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ColorParser.pixels(getContext(), "28"));
            addView(text);
        }

        public void setIcon(String icon) {
            // An empty icon hides an existing icon view with GONE instead of removing it, so a
            // later icon reuses the same view.
            if (TextUtils.isEmpty(icon)) {
                if (image != null) {
                    image.setVisibility(GONE);
                }
            } else {
                if (image == null) {
                    image = new TUrlImageView(getContext());
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) ColorParser.pixels(getContext(), "26"), (int) ColorParser.pixels
                            (getContext(), "26"));
                    lp.leftMargin = (int) ColorParser.pixels(getContext(), "10");
                    addView(image, lp);
                }

                image.setVisibility(VISIBLE);
                image.setImageUrl(icon);
            }
        }

        public void setText(CharSequence s) {
            text.setText(s);
        }

        public void setTextSize(int unit, int size) {
            text.setTextSize(unit, size);
        }

        public void setTextColor(int color) {
            text.setTextColor(color);
        }
    }

    /**
     * Does not build tabs itself; the strip is filled only when the adapter reports a change or
     * invalidation.
     */
    public void bind(BulldozerViewPager pager) {
        mPager = pager;
        mAdapter = (BulldozerViewPager.BulldozerPagerAdapter) mPager.getAdapter();
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                rebuild();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();

                rebuild();
            }
        });
        // Forwards the pager's fractional scroll and page selection to the methods above;
        // scroll-state changes are ignored.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BulldozerNav.this.onPageScrolled(position, positionOffset);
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
}
