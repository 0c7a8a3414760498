/*
 * Receives the response to a hot-item question request and acts on the HotAnswerSubscriber that
 * created it, reading that subscriber's activity and trade params. A degraded response posts a
 * HotKillEvent. A response with a non-empty question opens HotAnswerActivity with the answer URL
 * and item id. Any other response, and any failed request, shows a long toast with the
 * detail_hot_get_quest_fail text.
 */
package com.taobao.ju.android.detail.subscriber.trade;


import com.taobao.ju.android.detail.R;
import android.text.TextUtils;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.event.hot.HotKillEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;
class HotAnswerRequestListener implements RequestListener {
    final HotAnswerSubscriber subscriber;
    final String answerApiUrl;
    final String itemId;

    HotAnswerRequestListener(HotAnswerSubscriber subscriber, String answerUrl, String itemId) {
        this.subscriber = subscriber;
        this.answerApiUrl = answerUrl;
        this.itemId = itemId;
    }

    @Override
    public void onFailure(Object response) {
        // The raw response is cast to the network Response type and to HotAnswerModel in
        // onSuccess, so the request must deliver those types.
        onRequestFailed((Response)response);
    }

    @Override
    public void onSuccess(Object response) {
        onAnswerLoaded((HotAnswerModel)response);
    }

    public void onAnswerLoaded( HotAnswerModel data) {

        // The degrade check runs first, so a degraded response posts HotKillEvent even when it
        // also carries a question.
        if( data != null && data.isDegreade()){
            HotKillEvent event = new HotKillEvent();
            EventCenter.getInstance(subscriber.mActivity).postEvent(event);
        }
        else if (data != null && !TextUtils.isEmpty(data.question)) {
            // Without trade params the question opens with an empty sku id and quantity 1. With
            // trade params it opens only when buyNum is positive; otherwise nothing happens and no
            // toast is shown.
            if (subscriber.mTradeParams == null){
                HotAnswerActivity.startActivity(subscriber.mActivity, data, answerApiUrl, itemId,
                        "", 1L);
            } else if (subscriber.mTradeParams != null
                    && Integer.parseInt(String.valueOf(subscriber.mTradeParams.buyNum)) > 0) {
                HotAnswerActivity.startActivity(subscriber.mActivity, data, answerApiUrl, itemId,
                        subscriber.mTradeParams.skuId, subscriber.mTradeParams.buyNum);
            }
        } else {
            Toast.makeText(subscriber.mActivity, subscriber.mActivity.getString(R.ResourceIds.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
        }
    }

    public void onRequestFailed(Response response) {
        Toast.makeText(subscriber.mActivity, subscriber.mActivity.getString(R.ResourceIds.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
    }
}
