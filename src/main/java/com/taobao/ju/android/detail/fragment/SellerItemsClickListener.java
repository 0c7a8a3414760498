/*
 * Opens the seller's item list when the seller area is tapped. It reads the item and seller node
 * from the owning detail fragment at click time, not when the listener is built.
 */
package com.taobao.ju.android.detail.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.jubaopen.ItemListActivity;

class SellerItemsClickListener implements View.OnClickListener{
    
    final TbDetailFragment fragment;
    SellerItemsClickListener(final TbDetailFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        Context activity = fragment.getActivity();
        // Does nothing when the fragment is detached, no item is loaded, or the seller has at most
        // one item. For example, a sellerItemCount of 1 opens no list.
        if ( activity == null || fragment.juItem == null || fragment.juItem.sellerItemCount <= 1 )
            return;
        Intent intent = new Intent(activity, ItemListActivity.class);
        // The list is scoped by an "optstr" filter of the form "sellerId:<id>" together with the
        // seller-goods list type.
        intent.putExtra("optstr", "sellerId:" + fragment.juItem.sellerId);
        intent.putExtra("item_list_type", ItemListType.SELLERGOODS);
        // A title extra is added only when a node bundle, a seller node and a non-empty shop name
        // all exist; otherwise the intent carries no title.
        if (fragment.mNodeBundle != null && fragment.mNodeBundle.sellerNode != null){
            String shopName = fragment.mNodeBundle.sellerNode.shopName;
            if (!TextUtils.isEmpty(shopName)) {
                intent.putExtra("title", shopName);
            }
        }
        activity.startActivity(intent);
    }
}
