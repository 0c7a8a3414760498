/*
 * Receives the result of the seckill question request started by SeckillHolder.startHotAnswer.
 * Both outcomes first undo the waiting state: the holder's loader is dismissed and the seckill
 * button becomes clickable again. On success, a degraded model posts HotDegradeEvent, a model with
 * a question may open HotAnswerActivity, and anything else shows the failure toast. On failure,
 * the toast is always shown.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;


import com.taobao.ju.android.detail.R;
import android.text.TextUtils;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.event.hot.HotDegradeEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;

/**
 * 秒杀答题问题请求的回调。
 */
class HotAnswerListener implements RequestListener {
    final SeckillHolder holder;

    HotAnswerListener(SeckillHolder holder){
        this.holder = holder;
    }

    @Override
    public void onFailure(Object o) {
        // The request layer passes results as Object. Failures are cast to Response and successes
        // to HotAnswerModel, so any other type throws ClassCastException.
        onResponseFailed((Response) o);
    }

    @Override
    public void onSuccess(Object o) {
        onModelLoaded((HotAnswerModel) o);
    }

    public void onModelLoaded(HotAnswerModel model) {

        if(holder.mMsgLoading !=null) holder.mMsgLoading.dismiss();

        if(holder.seckillButton != null) holder.seckillButton.setClickable(true);

        // Degrade is checked before the question, so a degraded model posts HotDegradeEvent even
        // if it carries a question. A null model skips both branches and reaches the failure
        // toast.
        if (model != null && model.isDegreade()) {
            //当返回是降级时，发出降级事件。
            HotDegradeEvent event = new HotDegradeEvent();
            EventCenter.getInstance(holder.activity).postEvent(event);
        } else if (model != null && !TextUtils.isEmpty(model.question)) {
            // When mTradeParams is null, as it is before any TradeParamsEvent reaches
            // SeckillHolder, the answer screen opens with an empty sku id and a buy count of 1.
            if (holder.mTradeParams == null)
                HotAnswerActivity.startActivity(holder.activity, model, holder.viewModel.answerApiUrl, holder.mItemId, "", 1);
            else {
                // buyNum is turned into a String and parsed back, so a non-numeric value throws
                // NumberFormatException. With a count of 0 or less, nothing is opened and no toast
                // is shown.
                if (Integer.parseInt(String.valueOf(holder.mTradeParams.buyNum)) > 0)
                    HotAnswerActivity.startActivity(holder.activity, model, holder.viewModel.answerApiUrl, holder.mItemId, holder.mTradeParams.skuId, holder.mTradeParams.buyNum);
            }

        } else {
            Toast.makeText(holder.activity, holder.activity.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the same waiting state as onModelLoaded, then always toasts the question-fetch
     * failure.
     */
    public void onResponseFailed(Response mtopResponse) {
        if(holder.seckillButton != null) holder.seckillButton.setClickable(true);
        if(holder.mMsgLoading !=null) holder.mMsgLoading.dismiss();
        Toast.makeText(holder.activity, holder.activity.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
    }
}
