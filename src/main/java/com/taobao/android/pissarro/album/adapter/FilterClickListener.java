/*
 * Handles a click on a filter item. It takes the filter view holder stored in the view's tag,
 * reports the position to the adapter's item listener, then marks the clicked filter's type as
 * selected in the adapter.
 */
package com.taobao.android.pissarro.album.adapter;

import android.view.View;

import com.taobao.android.pissarro.album.entities.FilterEffect;

class FilterClickListener implements View.OnClickListener {
    final BottomFilterAdapter adapter;

    FilterClickListener(BottomFilterAdapter filterAdapter) {
        this.adapter = filterAdapter;
    }

    @Override
    public void onClick(View v) {
        BottomFilterAdapter.FilterViewHolder viewHolder = (BottomFilterAdapter.FilterViewHolder) v.getTag();
        int position = viewHolder.getAdapterPosition();
        // A negative position means the holder is no longer bound to an item, so both the callback
        // and the selection update are skipped.
        if (position >= 0) {
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(null, v, position, position);
            }

            FilterEffect effect = adapter.getItem(position);

            //标记
            adapter.setSelected(effect.getType());
        }
    }
}
