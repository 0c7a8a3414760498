/*
 * Forwards touches on one tab view to the tab bar's shared gesture detector, tagged with that
 * tab's position and model so one detector serves every tab.
 */
package com.taobao.ju.android.tabbar;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {

    final TabBar tabBar;
    final int position;
    final Tab tab;

    TabTouchListener(TabBar tabBar, int position, Tab tab) {
        this.tabBar = tabBar;
        this.position = position;
        this.tab = tab;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return tabBar.mGestureDetector.dispatchTouch(position, tab, v, event);
    }

}
