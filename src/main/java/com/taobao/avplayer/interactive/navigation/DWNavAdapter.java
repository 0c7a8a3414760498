/*
 * Adapter that lets the navigation seek bar read a caller-supplied list of progress bubbles by
 * count and index; it stores the list reference, so later changes to that list show through.
 */
package com.taobao.avplayer.interactive.navigation;

import com.taobao.avplayer.dataobject.ProgressBubble;
import com.taobao.avplayer.dataobject.IDWNavAdapter;

import java.util.List;

public class DWNavAdapter implements IDWNavAdapter {
    public List<ProgressBubble> mLists;

    public DWNavAdapter(List<ProgressBubble> lists) {
        mLists = lists;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public ProgressBubble getItem(int index) {
        return mLists.get(index);
    }

}
