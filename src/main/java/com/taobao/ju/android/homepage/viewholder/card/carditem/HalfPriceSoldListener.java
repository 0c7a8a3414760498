/*
 * Switches the half-price card holder to its sold state when the countdown it listens to finishes,
 * by calling showSold.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import com.taobao.ju.android.common.jui.textview.CountDownView.CountDownView;

class HalfPriceSoldListener implements CountDownView.OnCompleteListener{
    final HalfPriceCardItemViewHolder holder;
    HalfPriceSoldListener(HalfPriceCardItemViewHolder h) { holder = h;}

    @Override
    public void onComplete(){
        holder.showSold();
    }
}
