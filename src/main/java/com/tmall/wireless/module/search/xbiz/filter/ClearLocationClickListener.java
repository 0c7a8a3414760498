/*
 * On tap, sends event 114 with the adapter's checked location string to the trigger. It does
 * nothing when no trigger is set.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class ClearLocationClickListener implements View.OnClickListener {

    final FilterListAdapter adapter;

    ClearLocationClickListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.trigger != null) {
            this.adapter.trigger.onTrigger(114, this.adapter.checkedLocation);
        }
    }
}
