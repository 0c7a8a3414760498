/*
 * Exposes a list of ProgressBubble through IDWNavAdapter by count and position. The list reference
 * is kept, so later changes to it show through.
 */
package com.taobao.avplayer.interactive.navigation;

import com.taobao.avplayer.dataobject.IDWNavAdapter;
import com.taobao.avplayer.dataobject.ProgressBubble;

import java.util.List;

public class NavBubbleAdapter implements IDWNavAdapter {
    public List<ProgressBubble> mLists;

    public NavBubbleAdapter(List<ProgressBubble> lists) {
        this.mLists = lists;
    }

    @Override
    public int getCount() {
        return this.mLists.size();
    }

    @Override
    public ProgressBubble getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        return this.mLists.get(position);
    }
}
