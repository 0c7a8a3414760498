/*
 * Feeds a list of setting boards to a ViewPager, one page per board, using each board's own
 * prebuilt view as the page and its title as the tab label. No page views are created here:
 * instantiateItem adds the board's view to the pager container and returns that same view as the
 * page key, and destroyItem removes it again, so a view is always detached before it is added
 * back. Out-of-range positions or a null list yield no view, an empty title and a count of zero.
 */
package com.taobao.android.trade.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.trade.ui.dialog.SettingDialog;

import java.util.List;

public class SettingPagerAdapter extends PagerAdapter {
    private List<SettingDialog.SettingBoard> settingBoardList;

    public SettingPagerAdapter(List<SettingDialog.SettingBoard> settingBoardList) {
        this.settingBoardList = settingBoardList;
    }
    @Override
    public int getCount() {
        return settingBoardList != null ? settingBoardList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the view itself, so an identity comparison
        // matches a page to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View result = null;
        if(settingBoardList != null && position < settingBoardList.size()){
            container.addView(settingBoardList.get(position).getView());
            result = settingBoardList.get(position).getView();
        }
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(settingBoardList != null && position < settingBoardList.size()){
            container.removeView(settingBoardList.get(position).getView());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String result = "";
        if(settingBoardList != null && position < settingBoardList.size()){
            result = settingBoardList.get(position).getTitle();
        }
        return result;
    }
}
