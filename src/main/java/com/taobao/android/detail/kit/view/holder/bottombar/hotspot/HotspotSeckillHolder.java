/*
 * Bottom bar for a flash-sale item that is gated behind a quiz question. A click posts a buy
 * request when the SKU picker should be shown; otherwise, after the login check, it fetches a
 * question. The holder also subscribes to event id 20016 as a BuyEvent, stores the event's buy
 * params and runs the same login-gated fetch, so the chosen SKU and quantity reach the quiz page.
 * The fetch shows the injected loader and blocks clicks. Its reply posts a degrade event, opens
 * HotAnswerActivity or shows a toast.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.registry.InjectRegistry;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.BuyRequestEvent;
import com.taobao.android.detail.sdk.event.filter.EventThrottleFilter;
import com.taobao.android.detail.sdk.event.jhsbase.BuyEvent;
import com.taobao.android.detail.sdk.event.params.BuyParams;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.hotanswer.HotAnswerRequest;
import com.taobao.android.detail.sdk.event.degrade.DegradeEvent;
import com.taobao.android.detail.sdk.vmodel.secondary.HotItemViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.wireless.util.StringUtils;

public class HotspotSeckillHolder extends BottomBarHolder implements EventSubscriber<BuyEvent> {
    private String itemId;
    private HotWarmLoader warmLoader;
    private View seckillRoot;
    protected TextView spikeView;
    private LinearLayout container;
    /**
     * Stays null until a BuyEvent arrives; while it is null, the quiz page opens with an empty SKU
     * id and a quantity of 1.
     */
    private BuyParams answerParams;

    /**
     * 初始化秒杀状态
     */
    public HotspotSeckillHolder(Context context, HotItemViewModel ivm) {
        super(context, ivm);
        // May be null, and each use below checks for that.
        warmLoader = InjectRegistry.hotInterceptor.getHotWarmLoader(context);
        seckillRoot = inflater.inflate(ResourceIds.layout.detail_bottombar_hotspot_seckill, null);
        itemId = ivm.itemId;
        spikeView = (TextView) seckillRoot.findViewById(ResourceIds.id.spike);
        container = (LinearLayout) seckillRoot.findViewById(ResourceIds.id.container);

        if (ivm.needOpenGradient) {
            container.setBackgroundResource(ResourceIds.drawable.detail_gradient_color_orange);
            spikeView.setBackgroundResource(0);//删掉橙色背景
        }

        // The button is only ever disabled here and never re-enabled, so with buyEnable false it
        // stays inert for the life of this holder.
        if (!ivm.buyEnable) {//秒杀状态，没有在抢购状态
            spikeView.setEnabled(false);
            spikeView.setClickable(false);
        }

        spikeView.setText(context.getString(ResourceIds.string.detail_hot_bottombar_seckill_name));
        spikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivm.showSku) {
                    //购买，弹出sku选择
                    EventBus.post(context, new BuyRequestEvent());
                } else {
                    //不购买，直接去抢答链接
                    LoginChecker.execute(loginAction);
                }
            }
        });

        // Registration is skipped when the bus already reports id 20016 as watched, so an existing
        // subscriber keeps handling the event and this holder is not added. An EventThrottleFilter
        // is attached to the subscription.
        if (!EventBus.getInstance(context).isWatched(20016)) {
            EventBus.getInstance(context)
                    .register(20016,
                            this, new EventThrottleFilter());
        }
    }

    @Override
    public View getBottomView() {
        return seckillRoot;
    }

    private LoginChecker.IAim loginAction = new LoginChecker.IAim() {
        @Override
        public void doEvent() {
            // Clicks are blocked while the request runs; handleAnswer and handleFailure both make
            // the button clickable again.
            spikeView.setClickable(false);
            startHotAnswer();
        }
    };

    @Override
    public EventResult handleEvent(BuyEvent event) {
        answerParams = event.params;
        // The params are stored even when itemId is empty, in which case the fetch is skipped.
        // SUCCESS is returned in both cases.
        if (!StringUtils.isEmpty(itemId)) {
            LoginChecker.execute(loginAction);
        }

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Delivery runs on the main thread because handleEvent leads to view and activity changes.
        return ThreadMode.MainThread;
    }

    /**
     * 请求抢答题目，成功后打开答题页
     */
    public void startHotAnswer() {
        if (warmLoader != null) {
            warmLoader.show();
        }
        // The request carries the item id and questionApiUrl and is executed at once; the listener
        // methods below handle its outcome.
        new HotAnswerRequest(itemId, viewModel.questionApiUrl, new RequestListener() {

            @Override
            public void onFailure(Object responseObject) {
                handleFailure((Response) responseObject);
            }

            @Override
            public void onSuccess(Object object) {
                handleAnswer((HotAnswerModel) object);
            }

            public void handleAnswer(HotAnswerModel answerModel) {
                if (warmLoader != null) {
                    warmLoader.dismiss();
                }
                if (spikeView != null) {
                    spikeView.setClickable(true);
                }
                // A degrade flag takes priority over a present question. A null model, or one with
                // an empty question, ends in the failure toast.
                if (answerModel != null && answerModel.isDegreade()) {
                    DegradeEvent degradeEvent = new DegradeEvent();
                    EventBus.getInstance(context).postEvent(degradeEvent);
                } else if (answerModel != null && !TextUtils.isEmpty(answerModel.question)) {
                    if (answerParams == null) {
                        HotAnswerActivity.startActivity(context, answerModel,
                                viewModel.answerApiUrl, itemId, "", 1L);
                    } else if (Integer.parseInt(String.valueOf(answerParams.buyNum)) > 0) {
                        // 获得数据后，拉取答案需要 buyNum大于0
                        HotAnswerActivity.startActivity(context, answerModel,
                                viewModel.answerApiUrl, itemId, answerParams.skuId, answerParams.buyNum);
                    }
                } else {
                    Toast.makeText(context, context.getString(ResourceIds.string.detail_hot_get_quest_fail),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Same effect as the answer path, in a different order: the button is re-enabled, the
            // loader closed, then a toast shown; the response itself is not read.
            public void handleFailure(Response responseObject) {
                if (spikeView != null) {
                    spikeView.setClickable(true);
                }
                if (warmLoader != null) {
                    warmLoader.dismiss();
                }
                Toast.makeText(context, context.getString(ResourceIds.string.detail_hot_get_quest_fail),
                        Toast.LENGTH_LONG).show();
            }
        }).execute();
    }
}
