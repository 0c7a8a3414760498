/*
 * The click handler for the whole card. It forwards event code 101 with the item bound at click
 * time, so a reused card reports its latest item; it does nothing without a listener.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {
    final StandardCardView owner;

    TriggerClickListener(com.tmall.wireless.module.search.xbiz.standard.cell.StandardCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.uiEventListener != null) {
            owner.uiEventListener.onTrigger(101, owner.itemData);
        }
    }
}
