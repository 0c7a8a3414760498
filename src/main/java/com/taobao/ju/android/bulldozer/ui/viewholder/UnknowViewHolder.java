/*
 * Bare holder that only wraps the given view, with no binding.
 */
package com.taobao.ju.android.bulldozer.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UnknowViewHolder extends RecyclerView.ViewHolder {
    public UnknowViewHolder(View itemView) {
        super(itemView);
    }
}
