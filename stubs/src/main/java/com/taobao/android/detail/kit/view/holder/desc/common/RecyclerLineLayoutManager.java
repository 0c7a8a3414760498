// Stand-in for the detail kit's RecyclerLineLayoutManager (outside code that nobody holds): lays a recycler view's items out in one horizontal line.
package com.taobao.android.detail.kit.view.holder.desc.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class RecyclerLineLayoutManager extends LinearLayoutManager {
    public RecyclerLineLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
