/*
 * Receives the result of the hot-answer request started by SeckillHolder and updates that holder's
 * views. Both paths dismiss the loader and make the spike button clickable again, undoing the lock
 * that SeckillLoginAim set before the request. A usable question opens HotAnswerActivity, a
 * degraded answer posts a NotifyEvent, and anything else shows a failure toast.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.text.TextUtils;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.event.notify.NotifyEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;

class HotAnswerRequestListener implements RequestListener {

    final SeckillHolder holder;

    HotAnswerRequestListener(SeckillHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Object data) {
        // The raw objects are cast without checks, so the request has to deliver a Response on
        // failure and a HotAnswerModel on success.
        handleAnswerError((Response) data);
    }

    @Override
    public void onSuccess(Object data) {
        handleAnswerModel((HotAnswerModel) data);
    }

    public void handleAnswerModel(HotAnswerModel answerModel) {
        if (holder.warmLoader != null) {
            holder.warmLoader.dismiss();
        }
        if (holder.spikeButton != null) {
            holder.spikeButton.setClickable(true);
        }
        // The degrade flag is checked first, so a degraded answer posts a NotifyEvent even when it
        // also carries a question.
        if (answerModel != null && answerModel.isDegreade()) {
            NotifyEvent notifyEvent = new NotifyEvent();
            EventCenter.getInstance(holder.context).postEvent(notifyEvent);
        } else if (answerModel != null && !TextUtils.isEmpty(answerModel.question)) {
            // Without sale params from an order event, the screen opens with an empty sku id and a
            // quantity of 1. With params, it opens only when buyNum is above zero; a buyNum of 0
            // opens nothing and shows no toast.
            if (holder.saleParams == null) {
                HotAnswerActivity.startActivity(holder.context, answerModel, holder.itemModel.answerApiUrl, holder.itemId, "", 1L);
            } else if (Integer.parseInt(String.valueOf(holder.saleParams.buyNum)) > 0) {
                HotAnswerActivity.startActivity(holder.context, answerModel, holder.itemModel.answerApiUrl, holder.itemId, holder.saleParams.skuId, holder.saleParams.buyNum);
            }
        } else {
            Toast.makeText(holder.context, holder.context.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG)
                .show();
        }
    }

    public void handleAnswerError(Response response) {
        if (holder.spikeButton != null) {
            holder.spikeButton.setClickable(true);
        }
        if (holder.warmLoader != null) {
            holder.warmLoader.dismiss();
        }
        Toast.makeText(holder.context, holder.context.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG)
            .show();
    }

}
