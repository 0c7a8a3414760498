/*
 * The click handler for a card's key-info icon. It forwards event code 1109 with the card's
 * currently bound item, and does nothing when there is no listener.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import android.view.View;

class KeyInfoClickListener implements View.OnClickListener {
    final StandardCardView owner;

    KeyInfoClickListener(StandardCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.uiEventListener != null) {
            owner.uiEventListener.onTrigger(1109, owner.itemData);
        }
    }
}
