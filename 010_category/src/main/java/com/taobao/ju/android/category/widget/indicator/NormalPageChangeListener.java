package com.taobao.ju.android.category.widget.indicator;

import android.support.v4.view.ViewPager;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class NormalPageChangeListener implements ViewPager.OnPageChangeListener {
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
            manager.mAllTabView.setSelected(false);
        }else {
            manager.mAllTabView.setSelected(true);
        }




        // The position is only reported when a tab exists at that index.
        if (manager.mIndicator != null && manager.mIndicator.getTabLayout() != null && position >= 0 && position < manager.mIndicator.getTabLayout().getChildCount()){
            CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView)manager.mIndicator.getTabLayout().getChildAt(position);
            String title = null;
            if (tabView != null){
                if (tabView.getTitle() != null && tabView.getTitle().getText() != null){
                    title = tabView.getTitle().getText().toString();
                }
            }
            UserTrack.hasNoClickStatusThenClick(manager.mIndicator, TrackBuilder2.make(UTCtrlParam.JFL_CATEGORY)
                    .add(ParamType.PARAM_TITLE.name,title)
                    .add(ParamType.PARAM_ACTION.name,"scroll")
                    .add(ParamType.PARAM_PAGER_POS.name,position + 1)
                );
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A state of 1 is ViewPager.SCROLL_STATE_DRAGGING. Every other state clears mIsDragging.
        if (state == 1){
            manager.mIsDragging = true;
            if (manager.mIndicator != null && manager.mPager != null){
                int currentPosition = manager.mPager.getCurrentPosition();
                manager.mIndicator.getTabLayout().getChildAt(currentPosition);
            }
        }
        else {
            manager.mIsDragging = false;
        }
    }
}
