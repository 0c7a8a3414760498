/*
 * Drives the bottom-bar seckill button. The constructor registers a SeckillCallback with the
 * SeckillConfigManager singleton and subscribes this holder to OrderPreviewEvent under event id
 * 20008. Such an event stores its SeckillParams, and startSeckill then asks the manager to refresh
 * the question, or posts message 4 to log in first. Results come back as request codes through
 * SeckillCallback.handleMessage into this holder's Handler, and handleMessage turns each code into
 * a toast, a button state, the answer activity or a login. Network, payment and login come from
 * the SecKillListener supplied by ExternalInjectors.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.activity.SecKillAnswerActivity;
import com.taobao.android.detail.kit.inject.definition.ILoaderMask;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.filter.ThrottleFilter;
import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.detail.sdk.event.trade.OrderPreviewEvent;
import com.taobao.android.detail.sdk.vmodel.widget.SeckillModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.sdk.seckill.SeckillConfigManager;
import com.taobao.sdk.seckill.SeckillHostAdapter;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.bean.PayResultBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.global.SDKUtils;
import mtopsdk.xstate.util.PhoneInfo;

/**
 * seckill button
 */
public class BottomBarSeckillViewHolder extends DetailViewHolder<SeckillModel> implements Handler.Callback, EventSubscriber<OrderPreviewEvent> {
    Activity activity;
    private TextView spikeText;
    private View rootView2;
    private LinearLayout seckillLayout;
    private SeckillConfigManager seckillManager;
    private SeckillCallback seckillCallback;
    private Handler handler;
    private SecKillListener listener;
    private SeckillParams seckillParams;
    private ILoaderMask loaderMask;

    public BottomBarSeckillViewHolder(Activity activity) {
        super(activity);
        this.activity = activity;
        this.handler = new Handler(this);
        this.loaderMask = ExternalInjectors.seckillInterceptor.getLoaderMask(activity);
        registerSeckill(ExternalInjectors.seckillInterceptor.getSeckillProvider(activity));
        EventBus eventBus = EventCenter.getInstance(this.activity);
        // Subscribes only when nothing in this activity watches event 20008 yet, so a second
        // holder in the same activity receives no order previews; onDestroy unregisters this
        // holder regardless.
        if (!eventBus.isWatched(20008)) {
            eventBus.register(20008, this, new ThrottleFilter());;
        }
    }


    private void registerSeckill(SecKillListener listener) {
        this.listener = listener;
        // The callback gets the application context plus the handler, this holder and the
        // listener, and keeps the last three only through weak references.
        seckillCallback = new SeckillCallback(this.activity.getApplication().getApplicationContext(), handler, this, this.listener);
        seckillManager = (SeckillConfigManager) SeckillConfigManager.getInstance();

        try {
            // A failing registration is only logged, and seckill mode is switched on afterwards
            // either way.
            seckillManager.registe(activity, seckillCallback, CommonUtils.getAppKey());
        } catch (Exception e) {
            LogUtil2.printStackTrace(e);
        }
        seckillManager.setSeckill(true);
    }

    final void startSeckill() {
        if (seckillParams != null) {
            int buyNum = Integer.parseInt(String.valueOf(seckillParams.buyNum));
            // Missing params or a buy quantity of zero start nothing.
            if (buyNum != 0) {
                if (loaderMask != null){
                    // The mask shown here is dismissed by handleMessage, which runs for the
                    // refresh result as well as for the login message 4.
                    loaderMask.show();
                }
                String userId = CommonUtils.getLogin().getUserId();
                // The user counts as logged in only with a non-empty user id and a valid session.
                boolean isLogined = !TextUtils.isEmpty(userId) && CommonUtils.getLogin().checkSessionValid();
                if (isLogined) {
                    seckillManager.refreshQst(seckillParams.itemId, seckillParams.skuId, buyNum);
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        }
    }

    @Override
    protected View createRootView(Context context) {
        // The inflated view is returned to makeView, which stores it as rootView; rootView2 keeps
        // its own reference to it.
        rootView2 = View.inflate(context, R.layout.detail_bottombar_spike, null);
        seckillLayout = (LinearLayout) rootView2.findViewById(R.id.bottombar_seckill);
        spikeText = (TextView) rootView2.findViewById(R.id.spike);
        spikeText.setOnClickListener(new SeckillClickListener(this));
        return rootView2;
    }

    @Override
    protected void bindView(SeckillModel data) {
        if (data.needOpenGradient) {
            seckillLayout.setBackgroundResource(R.drawable.detail_gradient_color_orange);
            // Resource 0 clears the button's own background so the orange gradient on the layout
            // shows through.
            spikeText.setBackgroundResource(0);
        }

        // this.data is the same model as the parameter, since bindData stores it before calling
        // bindView.
        seckillManager.setStartTime(this.data.startTime);

        // The start time itself, not a remaining duration, is passed in; updateSpikeButton
        // subtracts the corrected server time.
        updateSpikeButton(this.data.startTime);
    }

    private void updateSpikeButton(long leftTime) {
        if (spikeText != null) {
            // A non-positive start time or quantity shows the ended label and disables the button.
            if (leftTime <= 0 || this.data.quantity <= 0) {
                spikeText.setText("秒杀结束");
                spikeText.setEnabled(false);
            } else {
                long time = leftTime - SDKUtils.getCorrectionTimeMillis();
                // 900000 ms is fifteen minutes. With the start 20 minutes away, time is 1200000
                // and the button shows the not-yet label, disabled. At 10 minutes away (600000),
                // or after the start, it shows the enabled grab label.
                if (time > 900000L) {
                    spikeText.setText("即将开始");
                    spikeText.setEnabled(false);
                } else {
                    spikeText.setText("刷新抢宝");
                    spikeText.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance(this.activity).unregister(20008, this);
        if (handler != null) {
            // Drops pending result messages so none reach this holder's views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public EventResult handleEvent(OrderPreviewEvent model) {
        // Each event replaces the params, so startSeckill always uses the latest preview.
        this.seckillParams = model.params;
        startSeckill();
        return DetailResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        // Events arrive on the main thread, so startSeckill may show the loader mask directly.
        return ThreadMode.MainThread;
    }

    /**
     * Host adapter handed to the seckill manager. Because the handler, holder and listener are
     * held weakly, they can be collected once the page goes away, and each forwarding method then
     * does nothing.
     */
    private static class SeckillCallback extends SeckillHostAdapter {
        private Context appContext;
        private WeakReference<Handler> handlerRef;
        private WeakReference<BottomBarSeckillViewHolder> holderRef;
        private WeakReference<SecKillListener> listenerRef;

        public SeckillCallback(Context appContext, Handler handler, BottomBarSeckillViewHolder holder, SecKillListener listener) {
            this.appContext = appContext.getApplicationContext();
            this.handlerRef = new WeakReference<>(handler);
            this.holderRef = new WeakReference<>(holder);
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public String getSid() {
            return CommonUtils.getLogin().getSid();
        }

        @Override
        public String getUid() {
            return CommonUtils.getLogin().getUserId();
        }

        @Override
        public String getTTID() {
            return CommonUtils.getTTID();
        }

        @Override
        public boolean isDaily() {
            return false;
        }

        @Override
        public long getServerTime() {
            return SDKUtils.getCorrectionTimeMillis();
        }

        @Override
        public void toLogin() {
            BottomBarSeckillViewHolder holder = holderRef.get();
            if (holder != null) {
                holder.loginThenSeckill();
            }
        }

        @Override
        public void toPay(PayResultBean payResultBean) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.toPay(payResultBean);
            }
        }

        @Override
        public String getImsi() {
            return PhoneInfo.getImsi(appContext);
        }

        @Override
        public byte[] decodeBase64(byte[] bytes) {
            return Base64.decode(bytes, Base64.DEFAULT);
        }

        @Override
        public void executeHttp(String domain, StringEasyCallback callback) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.executeHttp(domain, callback);
            }
        }

        @Override
        public void executeMtopRequest(ApiParams apiParams, Object requestContext, StringEasyCallback callback) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.executeMtopRequest(apiParams, requestContext, callback);
            }
        }

        @Override
        public void handleMessage(int requestCode) {
            Handler handler = handlerRef.get();
            if (handler != null) {
                // Forwards the code to the holder's Handler so handleMessage runs on the thread
                // that built the holder, then lets the adapter's own handling run.
                handler.sendEmptyMessage(requestCode);
            }
            super.handleMessage(requestCode);
        }
    }

    void loginThenSeckill() {
        LoginChecker.execute(new SeckillLoginCallback(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The loader mask is dismissed for every code, including unlisted ones that otherwise do
        // nothing.
        if (loaderMask != null){
            loaderMask.dismiss();
        }

        try {
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(activity, SecKillAnswerActivity.class);
                    // Code 1 opens the answer screen with the question bean the manager currently
                    // holds.
                    intent.putExtra("SEC_KILL_ANSWER", seckillManager.getSeckillQstBean());
                    activity.startActivity(intent);
                    break;
                case -5:
                    CommonUtils.showToast("亲，秒的人太多啦，请稍后再试～");
                    // Codes -5, -6, -4 and -1 re-enable the button so it can be tapped again; -3
                    // and -2 below leave it disabled.
                    spikeText.setEnabled(true);
                    break;
                case -6:
                case -4:
                    CommonUtils.showToast("系统繁忙，请稍后再试");
                    spikeText.setEnabled(true);
                    break;
                case -1:
                    CommonUtils.showToast("秒杀还未开始，请稍后再试");
                    spikeText.setEnabled(true);
                    break;
                case -3:
                    // 库存为空
                    CommonUtils.showToast("宝贝已秒完");
                    spikeText.setEnabled(false);
                    break;
                case -2:

                    // 宝贝已秒完
                    spikeText.setText("宝贝已秒完");
                    spikeText.setEnabled(false);
                    break;
                case 4:
                    // Code 4 is posted by startSeckill when the user is not logged in.
                    loginThenSeckill();
                    break;
            }
        } catch (Exception e) {
            LogUtil2.printStackTrace(e);
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false;
    }

    /**
     * Supplied by ExternalInjectors.seckillInterceptor. The callback forwards payment, plain http
     * and mtop requests to it and skips them once it has been collected.
     */
    public interface SecKillListener {
        // 准备去支付
        public void toPay(PayResultBean result);

        // 秒杀独立http
        public void executeHttp(String domain, StringEasyCallback callback);

        // 秒杀独立mtop
        public void executeMtopRequest(ApiParams apiParams, Object requestContext, StringEasyCallback callback);
    }
}
