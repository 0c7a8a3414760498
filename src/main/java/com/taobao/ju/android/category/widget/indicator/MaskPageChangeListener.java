/*
 * Keeps a mask-style category tab strip in step with a ViewPager, working only through fields of
 * the shared MaskIndicatorManager. When a page is selected, the text mask is marked selected for
 * page 0 only, and a tracking event carries the tab title, the "scroll" action and the position.
 * When a drag starts, the manager's dragging flag is set, the current tab is reselected if it sits
 * under the mask, and the cover mask and left shadow are hidden.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class MaskPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Supplies the mask views, tab indicator, adapter and dragging flag that both callbacks read
     * and write.
     */
    final MaskIndicatorManager manager;

    MaskPageChangeListener(final MaskIndicatorManager manager){
        this.manager = manager;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the one the text mask stands for, so its selected state follows whether that
        // page is showing.
        if (position == 0){
            manager.textMask.setSelected(true);
        }
        else {
            manager.textMask.setSelected(false);
        }
        // The bounds check keeps getChildAt within the tab layout, so tracking is skipped for
        // positions that have no tab view.
        if (manager.tabIndicator != null && manager.tabIndicator.getTabLayout() != null && position >= 0 && position < manager.tabIndicator.getTabLayout().getChildCount()){
            String title = null;
            if(position == 0){
                // Page 0 gets this fixed title instead of reading it from a tab view.
                title = "全部";
            }else {
                CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) manager.tabIndicator.getTabLayout().getChildAt(position);
                if (tabView != null){
                    if (tabView.getTitle() != null && tabView.getTitle().getText() != null){
                        title = tabView.getTitle().getText().toString();
                    }
                }
            }
            // The title stays null when the tab view or its title text is missing.
            UserTrack.hasNoClickStatusThenClick(manager.tabIndicator, TrackBuilder2.make(UTCtrlParam.JRT_TAB)
                            .add(ParamType.PARAM_TITLE.name,title)
                            .add(ParamType.PARAM_ACTION.name,"scroll")
                            .add(ParamType.PARAM_POS.name,position)
            );
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Idle and settling both clear mIsDragging.
        if (state == ViewPager.SCROLL_STATE_DRAGGING){
            manager.mIsDragging = true;
            if (manager.tabIndicator != null && manager.tabAdapter != null){
                int currentPosition = manager.tabAdapter.getCurrentPosition();
                CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView)manager.tabIndicator.getTabLayout().getChildAt(currentPosition);
                // 当前tab被“全部”遮住时，重新选中以滚动到可见位置
                if (tabView != null && manager.textMask != null){
                    int[] location = new int[2];
                    tabView.getLocationInWindow(location);
                    // If the mask is 120px wide and the tab's left edge is at x=80 in the window,
                    // then 80 < 120 and the tab is reselected.
                    if (location[0] < manager.textMask.getWidth()) {
                        manager.tabIndicator.setCurrentItem(currentPosition);
                    }
                }
                // These are hidden on every drag start, whether or not the tab was reselected.
                manager.coverMask.setVisibility(View.GONE);
                manager.leftShadow.setVisibility(View.GONE);
            }
        }
        else {
            manager.mIsDragging = false;
        }
    }
}
