/*
 * Ties one DescHolder to the detail page lifecycle: onResume calls the holder's onStart and
 * onPause calls its onStop, while also keeping the DescAdapter that made it.
 */
package com.taobao.android.detail.kit.view.holder;

import com.taobao.android.detail.kit.view.holder.desc.DescHolder;
import com.taobao.android.detail.protocol.adapter.helper.DetailLifeCycleObserver;

class DescLifeCycleObserver implements DetailLifeCycleObserver {

    final DescAdapter adapter;
    final DescHolder holder;

    DescLifeCycleObserver(DescAdapter adapter, DescHolder descHolder) {
        this.holder = descHolder;
        this.adapter = adapter;
    }

    @Override
    public void onResume() {
        holder.onStart();
    }

    @Override
    public void onPause() {
        holder.onStop();
    }
}
