package com.taobao.ju.android.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewHolderFactory;
import com.taobao.ju.android.common.widget.recycler.viewholder.BrandHorizontalNViewHolder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

final class BrandHorizontalFactory extends ViewHolderFactory {

    /**
     * One RecycledViewPool per Context, so nested horizontal lists in the same activity share item
     * views. The keys and the pools are weak, so a pool can go once its context is collected.
     */
    private Map<Context, WeakReference<RecyclerView.RecycledViewPool>> viewPools = new WeakHashMap<>();

    BrandHorizontalFactory(int itemType, int headerType, int footerType) {
        super(itemType, headerType, footerType);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View root) {
        WeakReference<RecyclerView.RecycledViewPool> ref = viewPools.get(context);
        RecyclerView.RecycledViewPool pool = ref != null ? ref.get() : null;
        if (pool == null) {
            pool = new RecyclerView.RecycledViewPool();
            viewPools.put(context, new WeakReference<>(pool));
        }
        return new BrandHorizontalNViewHolder(context, root, pool);
    }
}
