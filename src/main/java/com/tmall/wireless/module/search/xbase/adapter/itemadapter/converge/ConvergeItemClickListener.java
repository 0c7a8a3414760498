/*
 * Reports a tap on one converge row to the adapter's UI event listener as event 101 with that
 * row's entry, the same code the adapter sends for a tap on the whole cell. Nothing happens while
 * the listener is null.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.converge;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;

class ConvergeItemClickListener implements View.OnClickListener{
    final MarketJuItemAdapter adapter;
    final Converge converge;

    ConvergeItemClickListener(MarketJuItemAdapter adapter, Converge converge) {
        this.adapter=adapter;
        this.converge=converge;
    }

    @Override
    public void onClick(View v){
        if (adapter.uiEventListener != null) {
            adapter.uiEventListener.onTrigger(101, converge);
        }
    }
}
