package com.taobao.weapp.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.taobao.weapp.data.dataobject.WeAppTabCellDO;
import java.util.List;

/** Stand-in for the WeApp SDK's SliderTabViewPageAdapter (not in the first commit): the pages of a slider or tab view, each a view it is given. */
public class SliderTabViewPageAdapter extends PagerAdapter implements IconPagerAdapter {
    private final List<? extends View> pages;
    private final List<WeAppTabCellDO> cells;

    public SliderTabViewPageAdapter(List<? extends View> pages, List<WeAppTabCellDO> cells) {
        this.pages = pages;
        this.cells = cells;
    }

    public SliderTabViewPageAdapter(List<? extends View> pages, List<WeAppTabCellDO> cells, ViewPager pager) {
        this(pages, cells);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cells != null && position < cells.size() && cells.get(position) != null ? cells.get(position).mTitle : null;
    }

    public int getIconResId(int index) {
        return 0;
    }
}
