package com.taobao.avplayer.interactive.navigation;

import com.taobao.avplayer.dataobject.DWNavInfo;
import com.taobao.avplayer.dataobject.IDWNavAdapter;

import java.util.List;

public class DWNavAdapter implements IDWNavAdapter {
    public List<DWNavInfo> mLists;

    /**
     * Keeps the given list itself without copying it, so later changes to that list show up here.
     */
    public DWNavAdapter(List<DWNavInfo> lists) {
        mLists = lists;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public DWNavInfo getItem(int index) {
        return mLists.get(index);
    }

}
