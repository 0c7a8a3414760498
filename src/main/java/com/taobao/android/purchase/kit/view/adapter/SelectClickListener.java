/*
 * Tapping anywhere on a select row flips that row's checkbox, so the adapter's shared
 * checked-change listener handles the tap.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {

    final SelectAdapter adapter;

    SelectClickListener(SelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Relies on the row tag being the adapter's ViewHolder, set when the row was inflated.
        SelectAdapter.ViewHolder holder = (SelectAdapter.ViewHolder) v.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
