/*
 * Click handler for the pre-sell banner. On each click it reads the banner's URL as it is at that
 * moment and posts it through the holder as event 10, wrapped in an OrderRequest.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.biz.BannerComponent;

class PreSellBannerClickListener implements View.OnClickListener {
    final PreSellBannerHolder holder;
    final BannerComponent component;

    PreSellBannerClickListener(PreSellBannerHolder holder, BannerComponent component) {
        this.holder = holder;
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        String url = component.getUrl();
        holder.postEvent(10, new OrderRequest(url));
    }

}
