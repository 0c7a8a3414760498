/*
 * Forwards a tap on a converge row's add-to-cart icon to the adapter's listeners. The cart
 * listener gets the adapter, the tapped view, 0, the parent search item and the row's converge
 * entry, and then the action-feature listener gets 1 with the view and the entry. Each listener is
 * read from the adapter at click time and skipped when null.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.converge;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;

class AddShoppingCartClickListener implements View.OnClickListener{
    final MarketJuItemAdapter adapter;
    /**
     * This holds the parent search result, while converge holds the single row entry;
     * createConvergeView passes them in that order.
     */
    final SearchItemDO item;
    final Converge converge;

    AddShoppingCartClickListener(MarketJuItemAdapter adapter, SearchItemDO item, Converge converge) {
        this.adapter=adapter;
        this.item=item;
        this.converge=converge;
    }

    @Override
    public void onClick(View v){
        if (adapter.addCartListener != null) {
            adapter.addCartListener.addShoppingCartClick(adapter,v, 0, item, converge);
        }
        if (adapter.actionFeatureListener != null) {
            adapter.actionFeatureListener.actionFeatureClick(1, v, converge);
        }
    }
}
