/*
 * Touch listener that colors a tab's left and right titles as focused while pressed, and on
 * release restores the unfocused color only for tabs in the default unfocused state.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.mui.TMIconFontTextView;

class TabTouchListener implements View.OnTouchListener {

    final TabItem tabItem;

    TabTouchListener(TabItem tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Either title may be absent from the layout, so each is null-checked before it is
        // colored.
        TMIconFontTextView tabTitleLeft = ((TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_left));
        TMIconFontTextView tabTitleRight = ((TMIconFontTextView) view.findViewById(R.id.search_tab_item_title_right));
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (tabTitleLeft != null)
                    tabTitleLeft.setTextColor(tabItem.FOCUSED_TITLE_COLOR);
                if (tabTitleRight != null)
                    tabTitleRight.setTextColor(tabItem.FOCUSED_TITLE_COLOR);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tab whose state is not DEFAULT_UNFOCUSED_STATECODE keeps the focused color
                // after release.
                if (tabTitleLeft != null && tabItem.stateCode == TabItem.DEFAULT_UNFOCUSED_STATECODE)
                    tabTitleLeft.setTextColor(TabItem.UNFOCUSED_TITLE_COLOR);
                if (tabTitleRight != null && tabItem.stateCode == TabItem.DEFAULT_UNFOCUSED_STATECODE)
                    tabTitleRight.setTextColor(TabItem.UNFOCUSED_TITLE_COLOR);
            }
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it and its click
        // listener still fires.
        return false;
    }
}
