package com.taobao.ju.android.detail.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.kit.inject.definition.ILoaderMask;
import com.taobao.android.detail.kit.inject.definition.SeckillInterceptor;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.utils.MiniPayUtil;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.bean.PayResultBean;
import com.taobao.sdk.seckill.mtop.ApiParams;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.nio.charset.StandardCharsets;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * 聚划算的秒杀能力：秒杀的页面走应用的网络，下单走mtop，付款走支付宝
 */
@Implementation(injectType = InjectType.STATIC, target = ExternalInjectors.class)
public class DetailSeckillInterceptor implements SeckillInterceptor {

    @Override
    public BottomBarSeckillViewHolder.SecKillListener getSeckillProvider(Context activity) {
        return new SeckillProvider(activity);
    }

    /** The detail page shows no mask of its own while the flash sale answers. */
    @Override
    public ILoaderMask getLoaderMask(Context activity) {
        return null;
    }

    /** Each request runs on its own thread; its callback is called on the main thread. */
    public static class SeckillProvider implements BottomBarSeckillViewHolder.SecKillListener {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());

        public SeckillProvider(Context context) {
            this.context = context;
        }

        @Override
        public void toPay(PayResultBean result) {
            if (result != null && context instanceof Activity) {
                MiniPayUtil.pay((Activity) context, result.getSignStr(), EnvConfig.getPaySuccessUrl(), true);
            }
        }

        @Override
        public void executeHttp(final String url, final StringEasyCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Response response = new DegradableNetwork(context).syncSend(new RequestImpl(url), null);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getStatusCode() == 200) {
                                callback.onSuccess(new String(response.getBytedata(), StandardCharsets.UTF_8));
                            } else {
                                callback.onFailed(String.valueOf(response.getStatusCode()), response.getDesc());
                            }
                        }
                    });
                }
            }).start();
        }

        @Override
        public void executeMtopRequest(ApiParams apiParams, Object requestContext, final StringEasyCallback callback) {
            MtopRequest request = new MtopRequest();
            request.setApiName(apiParams.getApiKey());
            request.setVersion(apiParams.getApiVersion());
            request.setNeedSession(true);
            request.setData(JSON.toJSONString(requestContext));
            Mtop.instance(context).build(request, CommonUtils.getTTID()).addListener(new MtopCallback.MtopFinishListener() {
                @Override
                public void onFinished(MtopFinishEvent event, Object requestContext) {
                    MtopResponse response = event.getMtopResponse();
                    if (response.isApiSuccess()) {
                        callback.onSuccess(response.getDataJsonObject().toString());
                    } else {
                        callback.onFailed(response.getRetCode(), response.getRetMsg());
                    }
                }
            }).asyncRequest();
        }
    }
}
