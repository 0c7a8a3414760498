/*
 * Opens the full-screen 3D dialog on a tap, records the click through ActionTracker, and shows the
 * inline loading view while the scene moves into the dialog.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

class EnlargeClickListener implements View.OnClickListener {
    final T3dViewHolder holder;
    EnlargeClickListener(T3dViewHolder holder){
        this.holder = holder;
    }
    public void onClick(View view) {
        holder.dialog.show();
        ActionTracker.trackClickT3dEnlargeButton(holder.activity);
        holder.loadingView.setVisibility(View.VISIBLE);
    }
}
