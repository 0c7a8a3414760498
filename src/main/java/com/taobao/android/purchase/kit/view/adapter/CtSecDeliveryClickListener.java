/*
 * Tapping anywhere on a row flips that row's checkbox, so any checked-change listener on the box
 * reacts as if the box itself was tapped.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.view.View;

class CtSecDeliveryClickListener implements View.OnClickListener {

    final CTSecDeliverySelectAdapter adapter;

    CtSecDeliveryClickListener(CTSecDeliverySelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row view's tag must be the adapter's view holder; any other tag makes this cast
        // throw ClassCastException.
        CTSecDeliverySelectAdapter.CTSecDeliveryViewHolder holder = (CTSecDeliverySelectAdapter.CTSecDeliveryViewHolder) v.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
