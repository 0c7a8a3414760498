/*
 * Starts the hot-item question step for a seckill event. After the login check passes, it fetches
 * a question from the item's question API. Depending on the reply, it opens the answer screen,
 * falls back to a HotBuyEvent when the model is degraded, or shows a failure toast. The trade
 * params saved in mTradeParams by handleEvent are read later by the asynchronous request callback.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import android.text.TextUtils;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.hot.HotAnswerRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class HotAnswerSubscriber implements EventSubscriber<StartHotSecKillEvent> {
    public ItemDetailActivity mActivity;
    public BaseTradeParams mTradeParams;

    public HotAnswerSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(StartHotSecKillEvent event) {
        DetailEventResult result;
        if (mActivity == null) {
            result = DetailEventResult.FAILURE;
        } else {
            // Stored before the login check so startHotAnswer's callback can read the SKU and
            // quantity; each later event overwrites it.
            mTradeParams = event.params;
            if (!CommonUtils.getLogin().checkSessionValid()) {
                CommonUtils.getLogin().login(true);
                result = DetailEventResult.FAILURE;
            } else {
                // Reports SUCCESS as soon as the request is sent, before any question arrives.
                startHotAnswer();
                result = DetailEventResult.SUCCESS;
            }
        }
        return result;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public void startHotAnswer() {
        NodeBundleWrapper nodeBundleWrapper = mActivity.getModel();
        try {
            final String itemId = mActivity.getController().getItemId();
            // Both URLs are read through the node bundle chain; any null along it throws, the
            // catch swallows it, and no request is made.
            final String questionApiUrl = nodeBundleWrapper.nodeBundle.verticalNode.hotNode.questionApiUrl;

            final String answerApiUrl = nodeBundleWrapper.nodeBundle.verticalNode.hotNode.answerApiUrl;
            // The URLs and itemId are final locals so the anonymous listener can capture them for
            // the answer screen.
            new HotAnswerRequest(itemId, questionApiUrl, new RequestListener<HotAnswerModel, Response>() {
                @Override
                public void onSuccess(HotAnswerModel hotAnswerModel) {
                    // A degraded reply skips the question and posts HotBuyEvent, which
                    // HotBuySubscriber turns into a direct BuyNowEvent.
                    if ((hotAnswerModel != null) && (hotAnswerModel.isDegreade())) {
                        HotBuyEvent hotBuyEvent = new HotBuyEvent();
                        EventCenter.getInstance(mActivity).postEvent(hotBuyEvent);
                    } else if (hotAnswerModel != null && !TextUtils.isEmpty(hotAnswerModel.question)) {
                        // With no trade params, the answer screen opens with an empty skuId and
                        // quantity 1.
                        if (mTradeParams == null) {
                            HotAnswerActivity.startActivity(mActivity, hotAnswerModel, answerApiUrl, itemId, "", 1);
                        } else if (Integer.parseInt(String.valueOf(mTradeParams.buyNum)) > 0) {// 在请求答案的时候，会将输入的skuID id 传到答案哪里去
                            HotAnswerActivity.startActivity(mActivity, hotAnswerModel, answerApiUrl, itemId, mTradeParams.skuId, mTradeParams.buyNum);
                        }
                    } else {
                        // A null reply or an empty question is treated the same as a network
                        // failure.
                        Toast.makeText(mActivity, mActivity.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Response response) {
                    Toast.makeText(mActivity, mActivity.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
                }
            }).execute();
        } catch (Exception e) {
        }
    }
}
