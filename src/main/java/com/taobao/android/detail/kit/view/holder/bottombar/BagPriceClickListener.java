/*
 * Opens a floating page when the bag-price area is tapped: the click builds a fixed page address
 * that carries the price's target URL, then hands it to Nav using the owning holder's context.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.net.Uri;
import android.view.View;

import com.taobao.android.detail.sdk.request.market.MarketBagPrice;
import com.taobao.android.nav.Nav;

class BagPriceClickListener implements View.OnClickListener {

    final MarketBagViewHolder holder;
    final MarketBagPrice price;

    BagPriceClickListener(MarketBagViewHolder holder, MarketBagPrice price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public void onClick(View v) {

        Uri.Builder uriBuilder = Uri.parse("http://item.store.example/detail/float.htm").buildUpon();
        uriBuilder.appendQueryParameter("type", "H5Fragment");
        uriBuilder.appendQueryParameter("requestId", "detail");
        // Uri.Builder percent-encodes the value, so a full URL with its own query string travels
        // as a single parameter.
        uriBuilder.appendQueryParameter("targetUrl", price.couDanShow.URL);

        Nav.from(holder.context).toUri(uriBuilder.build());
    }

}
