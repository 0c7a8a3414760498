/*
 * Handles a tap on one color series in the filter list, keeping a single selected series through
 * the adapter's lastSelectPos and each model's isSelected flag.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.sku.R;

import android.view.View;

class ColorSeriesItemClickListener implements View.OnClickListener{
    final MacColorFilterAdapter adapter;
    final MacColorFilterAdapter.ColorFilterViewHolder holder;
    final int position;

    ColorSeriesItemClickListener(MacColorFilterAdapter adapter, MacColorFilterAdapter.ColorFilterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The check icon and highlight colour are applied on every tap, even when the same series
        // is tapped again.
        holder.checkedIcon.setVisibility(View.VISIBLE);
        holder.colorSeriesName.setTextColor(this.adapter.context.getResources().getColor(R.color.taosku_tmall_basic_color));
        // Re-tapping the selected series stops here, so the item listener is not called twice for
        // the same choice.
        if (this.adapter.lastSelectPos != position) {
            this.adapter.colorSeriesList.get(position).isSelected = true;
            if (this.adapter.lastSelectPos >= 0) {
                this.adapter.colorSeriesList.get(this.adapter.lastSelectPos).isSelected = false;
            }
            if (this.adapter.itemClickListener != null) {
                this.adapter.itemClickListener.onItemClick(this.adapter.colorSeriesList.get(position).colorSeriesName);
            }
            this.adapter.lastSelectPos = position;
            this.adapter.notifyDataSetChanged();
        }
    }
}
