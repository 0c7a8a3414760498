/*
 * Handles a tap on the shop header's endorsement control. If the holder already has a cached
 * result, it opens the gallery with it. Otherwise it requests the result for the shop's seller and
 * leaves the callback to fill the cache and open the gallery.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.request.endorsement.EndorsementRequestClient;
import com.taobao.android.detail.sdk.request.endorsement.EndorsementRequestParams;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;

class EndorsementClickListener implements View.OnClickListener {
    final ShopHeaderViewHolder holder;
    final ShopHeaderViewModel shopData;

    EndorsementClickListener(ShopHeaderViewHolder holder, ShopHeaderViewModel shopData){
        this.holder = holder;
        this.shopData  = shopData;
    }

    @Override
    public void onClick(View v) {
        if (holder.endorsementCache != null){
            // 用缓存
            holder.goGalleryActivity(holder.endorsementCache);
        } else {
            // The callback is created once and kept on the holder, so later taps reuse it; it
            // points back at this listener to reach the holder.
            if (holder.endorsementListener == null){
                holder.endorsementListener = new EndorsementRequestCallback(this);
            }

            EndorsementRequestParams endorsementParams = new EndorsementRequestParams(shopData.sellerId);
            EndorsementRequestClient client = new EndorsementRequestClient();

            // The cache is filled only on success, so every tap before then sends another request.
            client.execute(endorsementParams, holder.endorsementListener, CommonUtils.getTTID());

        }
    }
}
