package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Joins the item's group (mtop.ju.group.join) and then posts the event that waited for it (buy
 * now, add to cart).
 */
public class JoinJhsSubscriber implements EventSubscriber<JoinJhsEvent> {
    private static final String JOIN_FAILED = "参团失败，请稍后再试";

    private ItemDetailActivity mActivity;

    public JoinJhsSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(JoinJhsEvent event) {
        final JoinJhsParams params = event.joinJhsParams;
        if (params == null) {
            return DetailEventResult.FAILURE;
        }
        new JoinJhsRequestClient().execute(new JoinJhsRequestParams(params.itemId, params.action), new MtopRequestListener<MtopResponse>() {
            @Override
            public void onSuccess(MtopResponse response) {
                if (response != null && response.isApiSuccess()) {
                    if (params.nextEvent != null && mActivity != null) {
                        EventCenter.post(mActivity, params.nextEvent);
                    }
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(MtopResponse response) {
                CommonUtils.showToast(response != null && response.getRetMsg() != null ? response.getRetMsg() : JOIN_FAILED);
            }
        }, CommonUtils.getTTID());
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
