/*
 * Mirrors pager page changes into the shared NormalIndicatorManager: it keeps the "全部" view's
 * selected state in step with page 0, records each swipe-selected page that has a tab as a
 * tracking event, and keeps mIsDragging up to date.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.support.v4.view.ViewPager;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class NormalPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The listener holds no state of its own; it reads and writes the manager's textMask,
     * tabIndicator, tabAdapter and mIsDragging.
     */
    final NormalIndicatorManager manager;

    NormalPageChangeListener(final NormalIndicatorManager manager){
        this.manager = manager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The "全部" view is selected only on page 0.
        if(position !=0 ){
            // textMask is used without a null check, so the manager must set it before pager
            // events arrive.
            manager.textMask.setSelected(false);
        }else {
            manager.textMask.setSelected(true);
        }




        // The position is only reported when a tab exists at that index.
        if (manager.tabIndicator != null && manager.tabIndicator.getTabLayout() != null && position >= 0 && position < manager.tabIndicator.getTabLayout().getChildCount()){
            CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView)manager.tabIndicator.getTabLayout().getChildAt(position);
            // The title stays null when the tab has no title view or no text, and the event is
            // still sent.
            String title = null;
            if (tabView != null){
                if (tabView.getTitle() != null && tabView.getTitle().getText() != null){
                    title = tabView.getTitle().getText().toString();
                }
            }
            // The reported pager position is one-based, so page 2 is sent as 3; page 0 uses its
            // tab's own text.
            UserTrack.hasNoClickStatusThenClick(manager.tabIndicator, TrackBuilder2.make(UTCtrlParam.JFL_CATEGORY)
                    .add(ParamType.PARAM_TITLE.name,title)
                    .add(ParamType.PARAM_ACTION.name,"scroll")
                    .add(ParamType.PARAM_PAGER_POS.name,position + 1)
                );
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every other state clears mIsDragging.
        if (state == ViewPager.SCROLL_STATE_DRAGGING){
            // This is set before the null checks, so the drag state is tracked even without an
            // indicator.
            manager.mIsDragging = true;
            if (manager.tabIndicator != null && manager.tabAdapter != null){
                int currentPosition = manager.tabAdapter.getCurrentPosition();
                manager.tabIndicator.getTabLayout().getChildAt(currentPosition);
            }
        }
        else {
            manager.mIsDragging = false;
        }
    }
}
