/*
 * Pages through a Frame's pages with one BulldozerList fragment per page and hands each fragment
 * its page and the whole frame. init() must run before setData(), because setData notifies the
 * adapter that init creates. init() also binds the tab bar to the pager. setData() replaces the
 * frame, pages and theme together and triggers a full rebuild of the shown fragments.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Page;
import com.taobao.ju.android.bulldozer.model.Theme;

import java.util.List;

public class BulldozerViewPager extends ViewPager {
    public BulldozerViewPager(Context context) {
        super(context);
    }

    public BulldozerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected Frame frame;
    protected List<Page> pages;
    private Theme mTheme;
    private FragmentStatePagerAdapter mAdatper;

    public void init(FragmentManager fm, BulldozerNav nav) {
        mAdatper = new FragmentStatePagerAdapter(fm) {
            @Override
            public int getCount() {
                return pages != null ? pages.size() : 0;
            }

            @Override
            public Fragment getItem(int position) {
                return new BulldozerList();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages != null && position < pages.size() ? pages.get(position).title : "";
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every item as gone makes the pager destroy and re-create all fragments
                // after setData, so none keeps a page from the old frame.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base adapter may hand back a fragment restored from saved state instead of a
                // new one from getItem. Page and frame are therefore set here on every
                // instantiation.
                BulldozerList fragment = (BulldozerList) super.instantiateItem(container, position);
                if (pages != null && position < pages.size()) {
                    fragment.setPage(pages.get(position));
                }
                fragment.setFrame(frame);
                return fragment;
            }
        };
        setAdapter(mAdatper);
        nav.bind(this);
    }

    public void setData(Frame frame, Theme theme) {
        this.frame = frame;
        this.pages = frame == null ? null : frame.pages;
        this.mTheme = theme;
        this.mAdatper.notifyDataSetChanged();
    }

    public Theme getTheme() {
        // Never returns null; a default Theme is returned before any data arrives.
        return mTheme == null ? new Theme() : mTheme;
    }
}
