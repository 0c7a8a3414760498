/*
 * Maps the purchase component list to view holders. Each position gets a view type from
 * ViewFactory.getItemViewType, and ViewFactory.make builds the holder for that type. Positions
 * beyond the components, or a null list, fall back to type 33.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;

import com.taobao.android.purchase.kit.view.ViewFactory;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class PurchaseAdapter extends PurchaseAbstractAdapter {

    public PurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    public PurchaseViewHolder getViewHolder(int position) {
        int itemType = getItemViewType(position);
        PurchaseViewHolder viewHolder = ViewFactory.make(context, itemType);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // 占位类型
        int type = 33;
        if(components != null && position < components.size()){
            type = ViewFactory.getItemViewType(components.get(position));
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Declares 41 view types. Every value getItemViewType returns, including the fallback 33,
        // must lie from 0 to 40, as Android adapters require.
        return 41;
    }


}
