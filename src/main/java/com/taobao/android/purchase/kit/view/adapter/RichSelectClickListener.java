/*
 * Tapping anywhere on a rich-select row flips that row's checkbox, so the adapter's shared
 * checked-change listener handles the tap.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.view.View;

class RichSelectClickListener implements View.OnClickListener {

    final RichSelectAdapter adapter;

    RichSelectClickListener(RichSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Relies on the row tag being the adapter's ViewHolder, set when the row was inflated.
        RichSelectAdapter.ViewHolder holder = (RichSelectAdapter.ViewHolder) v.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
