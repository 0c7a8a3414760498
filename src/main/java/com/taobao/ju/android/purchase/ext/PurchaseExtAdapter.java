/*
 * Extends the purchase list adapter so that components the extension processor recognises get
 * their own view types and extension view holders. Every other component falls back to the base
 * behaviour.
 */
package com.taobao.ju.android.purchase.ext;

import android.content.Context;

import com.taobao.tao.purchase.ui.component.x;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;

/* Purchase adapter that also shows extension components.
 */
public class PurchaseExtAdapter extends PurchaseAdapter {
    public PurchaseExtAdapter(Context context) {
        super(context);
    }

    @Override
    protected x getViewHolder(int viewType) {
        // A null holder from the processor means the component has no extension, so the base
        // holder is used.
        com.taobao.android.purchase.kit.component.a holder = com.taobao.android.purchase.kit.processor.a.make(components.get(viewType), context);
        return holder == null ? super.getViewHolder(viewType) : new ExtViewHolder(context, holder);
    }

    @Override
    protected int getNativeViewType(int index) {
        //加扩展组件判断,最后一位用作ext view使用
        int viewType = com.taobao.android.purchase.kit.processor.a.getExtItemType(components.get(index), super.getNativeViewTypeCount() - 1);
        return viewType == -1 ? super.getNativeViewType(index) : viewType;
    }

    @Override
    public int getNativeViewTypeCount() {
        // Extension types are counted on top of the base count, so the adapter reserves view types
        // for both.
        return super.getNativeViewTypeCount() + com.taobao.android.purchase.kit.processor.a.getExtViewCount();
    }
}
