/*
 * Switches the half-price card holder to its ended state when the countdown it listens to
 * finishes, by calling showEnd.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import com.taobao.ju.android.common.jui.textview.CountDownView.CountDownView;

class HalfPriceEndListener implements CountDownView.OnCompleteListener{
    final HalfPriceCardItemViewHolder holder;
    HalfPriceEndListener(HalfPriceCardItemViewHolder h) { holder = h;}

    @Override
    public void onComplete(){
        holder.showEnd();
    }
}
