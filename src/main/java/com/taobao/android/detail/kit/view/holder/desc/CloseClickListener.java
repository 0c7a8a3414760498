/*
 * Cancels the 3D dialog on a tap and shows its loading layout again, ready for the next opening.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final T3dViewHolder holder;
    CloseClickListener(T3dViewHolder holder){
        this.holder = holder;
    }
    public void onClick(View view) {
        holder.dialog.cancel();
        holder.dialog.loadingLayout.setVisibility(View.VISIBLE);
    }
}
