/*
 * Feeds setting boards to a ViewPager, one page per board, using each board's own view as the page
 * and its title as the page title.
 */
package com.taobao.android.trade.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.trade.ui.dialog.SettingDialog;

import java.util.List;

public class SettingPagerAdapter extends PagerAdapter {
    private List<SettingDialog.SettingBoard> settingBoardList;

    public SettingPagerAdapter(List<SettingDialog.SettingBoard> boards) {
        this.settingBoardList = boards;
    }

    @Override
    public int getCount() {
        return settingBoardList != null ? settingBoardList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the board's view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // A position outside the list, or a null list, adds nothing and returns null. destroyItem
        // and getPageTitle apply the same guard, and getPageTitle returns an empty title in that
        // case.
        if(settingBoardList!= null&&position<settingBoardList.size()){
            container.addView(settingBoardList.get(position).getView());
            view = settingBoardList.get(position).getView();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(settingBoardList!= null&&position<settingBoardList.size()){
            container.removeView(settingBoardList.get(position).getView());
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return settingBoardList!=null&& position<settingBoardList.size()?settingBoardList.get(position).getTitle() :"";
    }
}
