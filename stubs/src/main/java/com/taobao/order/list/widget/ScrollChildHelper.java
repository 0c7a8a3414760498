// Stand-in for the order SDK's scroll child (not in the tree): one page that ScrollContainer stacks and scrolls.
package com.taobao.order.list.widget;

import android.view.View;

public interface ScrollChildHelper {
    View getRootView();

    boolean reachTop();

    boolean reachBottom();

    float getScrollRange();

    void scrollToPos(int pos, boolean smooth);

    boolean canScroll();

    void childScrollBy(int x, int y);

    void onResume();

    void onPause();

    void onStop();

    void onLoadData();

    void onDestroy();
}
