/*
 * Supplies view holders for single-picture cards. The base ViewHolderFactory keeps the item,
 * header and footer type ids given here, and getViewHolder wraps the already inflated root view in
 * a SinglePictureViewHolder.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ViewHolderFactory;
import com.taobao.ju.android.homepage.viewholder.SinglePictureViewHolder;

final class SinglePictureFactory extends ViewHolderFactory {

    SinglePictureFactory(int itemType, int headerType, int footerType) {
        super(itemType, headerType, footerType);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View root) {
        // The holder is built from the context and the given root only; the parent group plays no
        // part.
        return new SinglePictureViewHolder(context, root);
    }
}
