/*
 * Shows one BulldozerList fragment per page of the current frame. The frame, its page list and its
 * theme are kept as fields, and the inner adapter reads them each time it builds or names a page.
 * setData replaces all three, refreshes the adapter and jumps to the first page flagged as
 * default. init must run before setData, because setData uses the adapter created there.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Theme;

import java.util.List;

/**
 * <pre>
 * 描 述：JU平台化： Bulldozer ViewPager
 * </pre>
 */
public class BulldozerViewPager extends ViewPager {

    /**
     * Read by BulldozerView to tell whether any pages are shown, and passed to every page
     * fragment.
     */
    protected Frame frame;
    protected List<Page> pages;
    private Theme mTheme;
    private FragmentStatePagerAdapter mAdatper;

    public BulldozerViewPager(Context context) {
        super(context);
    }

    public BulldozerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(FragmentManager fm, BulldozerNav nav) {
        mAdatper = new BulldozerPagerAdapter(fm);
        setAdapter(mAdatper);
        //绑定nav
        nav.bind(this);
    }

    public void setData(Frame frame) {

        this.frame = frame;
        pages = frame == null ? null : frame.pages;
        // A null frame yields an empty Theme, so getTheme gets a non-null value here.
        mTheme = frame == null ? new Theme() : frame.getTheme();
        // Because getItemPosition returns POSITION_NONE, this refresh recreates every page
        // fragment with the new data.
        mAdatper.notifyDataSetChanged();

        if (null != pages) {
            for (int i = 0; i < pages.size(); i++) {
                Page page = pages.get(i);
                // Only the first page flagged as default is selected, without animation. If none
                // is flagged, the pager keeps its current position.
                if (null != page && page.isDefault) {
                    setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    public Theme getTheme() {
        return mTheme == null ? new Theme() : mTheme;
    }

    class BulldozerPagerAdapter extends FragmentStatePagerAdapter {
        public BulldozerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing page list or a position past the end gives an empty string instead of
            // throwing.
            return pages == null || position >= pages.size() ? "" : pages.get(position).title;
        }

        public String getPageId(int position) {
            return pages == null || position >= pages.size() ? "" : pages.get(position).pageId;
        }

        public String getPageIcon(int position) {
            return pages == null || position >= pages.size() ? "" : pages.get(position).icon;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment returned may be newly made or restored, so page and frame are set on
            // every instantiation rather than only in getItem.
            BulldozerList item = (BulldozerList) super.instantiateItem(container, position);
            if (pages != null && position < pages.size()) {
                item.setPage(pages.get(position));
            }
            item.setFrame(frame);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            return new BulldozerList();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
