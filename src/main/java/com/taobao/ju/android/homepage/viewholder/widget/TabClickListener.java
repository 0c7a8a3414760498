/*
 * Reports a click on a navigation tab for tracking, then passes the same view on to the layout's
 * click listener if one is set.
 */
package com.taobao.ju.android.homepage.viewholder.widget;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;

class TabClickListener implements View.OnClickListener {
    final NavLayout.TabLinearLayout layout;
    final int position;
    final String title;

    TabClickListener(NavLayout.TabLinearLayout layout, int position, String title) {
        this.layout = layout;
        this.position = position;
        this.title = title;
    }

    @Override
    public void onClick(View v) {

        // The index is sent one-based, so position 0 is logged as "1", while pager_pos is always
        // "0".
        UserTrack.click(v, TrackBuilder2.make("JRT_LIST")
                .add("pager_pos", "0")
                .add("item_type", "Nav")
                .add("pos", position + 1 + "")
                .add("title", title), true);
        // With no listener set, the click is only tracked.
        if (null != layout.mClickListener) {
            layout.mClickListener.onClick(v);
        }
    }
}
