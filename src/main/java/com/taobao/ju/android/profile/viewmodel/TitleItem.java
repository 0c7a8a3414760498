/*
 * Title row for the recycler adapter: supplies its layout id, returns the position argument as
 * span size and sets all offsets to zero.
 */
package com.taobao.ju.android.profile.viewmodel;

import android.graphics.Rect;

import com.taobao.ju.android.profile.adapter.BindingRecyclerAdapter;
import com.taobao.ju.android.profile.R2;

public class TitleItem implements BindingRecyclerAdapter.IRecycleItem {
    @Override
    public int getItemType() {
        return R2.layout.jhs_profile_item_title;
    }

    @Override
    public int getSpanSize(int position) {
        return position;
    }

    @Override
    public void getItemOffsets(int position, Rect rect) {
        rect.set(0, 0, 0, 0);
    }
}
