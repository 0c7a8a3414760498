/*
 * The long-press handler for a whole card. It records a tracking event carrying the bound item's
 * rn, then forwards event code 2104 with that item, so bindData must have run first.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class LongClickListener implements View.OnLongClickListener {
    final StandardCardView owner;

    LongClickListener(StandardCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.uiEventListener != null) {
            TMSearchUtUtil.commitClickEvent("long_click_show_key_info",
                    owner.itemData.rn, null);
            owner.uiEventListener.onTrigger(2104, owner.itemData);
            // Returning true consumes the long press, so the card's click listener does not also
            // fire; returning false without a listener lets normal handling continue.
            return true;
        }

        return false;
    }
}
