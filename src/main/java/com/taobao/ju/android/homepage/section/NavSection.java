/*
 * Shows a single navigation row that bundles an outer container, a nav layout and the option
 * sections to move between. The row appears only after setNavs has supplied two or more sections.
 */
package com.taobao.ju.android.homepage.section;

import android.widget.FrameLayout;

import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.homepage.ViewTypes;
import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.android.homepage.viewholder.widget.NavLayout;

import java.util.List;

public class NavSection extends Section {

    private final NavItem mNavItem = new NavItem();

    public NavSection(FrameLayout navContainer, NavLayout linearLayout) {
        mNavItem.outContainer = navContainer;
        mNavItem.navLayout = linearLayout;
    }

    public void setNavs(List<OptionSection> navs) {
        mNavItem.navs = navs;
    }

    @Override
    public int getCount() {
        // With no list, or fewer than two sections, the row is hidden: a list of 1 gives a count
        // of 0, and a list of 2 gives 1.
        return (mNavItem != null && mNavItem.navs != null && mNavItem.navs.size() >= 2) ? 1 : 0;
    }

    @Override
    public ViewType getViewType(int i) {
        return ViewTypes.NAV;
    }

    @Override
    public Object getItem(int i) {
        return mNavItem;
    }

    public static class NavItem {
        public FrameLayout outContainer;
        public NavLayout navLayout;
        public List<OptionSection> navs;
    }
}
