/*
 * A RecyclerView subclass that only adds a single-argument constructor passing the context to its
 * parent.
 */
package com.taobao.android.detail.kit.container;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public final class MagicCube extends RecyclerView {
    private Context context;

    public MagicCube(Context context) {
        super(context);
    }
}
