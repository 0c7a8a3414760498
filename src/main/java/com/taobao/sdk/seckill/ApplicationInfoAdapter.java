/*
 * Abstract bridge that the host app subclasses to supply session data (server time, sid, uid,
 * environment flag, ttid, imsi), network execution, Base64 decoding and navigation to the login
 * and payment screens. Seckill calls setSeckill when the adapter is registered. showErrorMsg needs
 * that link to post to Seckill's main-thread Handler. As a SeckillMessageHandler, handleMessage
 * turns the step codes from Seckill's refresh and order callbacks into the next action: opening
 * the question screen, placing the order, paying or logging in. doDetailError maps a few detail
 * error codes to fixed user messages.
 */
package com.taobao.sdk.seckill;

import android.widget.Toast;

import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import org.jetbrains.annotations.NotNull;

/**
 * 主要是一些应用层面上的数据回调
 *
 */
public abstract class ApplicationInfoAdapter implements SeckillMessageHandler {
    /**
     * Created lazily by getToast from the Application context, so every message goes through one
     * Toast instance.
     */
    private Toast mToast;

    /**
     * Set through setSeckill during Seckill.registe and null until then; showErrorMsg depends on
     * it.
     */
    private Seckill mSeckill;

    public abstract long getServerTime();

    /*
     * 获取用户sid
     */
    public abstract String getSid();

    /*
     * 获取用户uid
     */
    public abstract String getUid();

    /**
     * 是否为daily环境
     *
     * @return true为daily
     */
    public abstract boolean isDaily();

    /*
     * 获取ttid
     */
    public abstract String getTTID();

    public abstract String getImsi();

    /**
     * 执行mtop业务请求
     *
     * @param apiParams  mtop业务参数对象
     */
    public abstract void executeMtopRequest(@NotNull ApiParams apiParams, Object niceTestId, @NotNull StringEasyCallback callback);

    /**
     * 执行普通http请求
     */
    public abstract void executeHttp(@NotNull String url, @NotNull StringEasyCallback callback);

    public abstract byte[] decodeBase64(byte[] input);

    /**
     * 跳转到登录页
     */
    public abstract void toLogin();

    /**
     * 跳转到支付页
     */
    public abstract void toPay(DetailSecKillOrderBean orderBean);

    public String getEcode() {
        return null;
    }

    public Toast getToast() {
        if (mToast == null) {
            mToast = Toast.makeText(Seckill.getInstance().getApplication(), "", Toast.LENGTH_LONG);
        }
        return mToast;
    }

    /**
     * Posts to the Handler created in registe, which registe binds to the main thread, so this may
     * be called from network callbacks on any thread.
     */
    public void showErrorMsg(final String msg) {
        mSeckill.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getToast().setText(msg);
                getToast().show();
            }
        });
    }

    @Override
    public void handleMessage(int what) {
        // Codes without a case, including REFRESH_STOCK and all negative codes, do nothing here,
        // and subclasses can override to react to them. CREATE_ORDER passes an empty answer and
        // this adapter as the handler, so the order result comes back into this method.
        switch (what) {
            case Seckill.REFRESH_STOCK:
                break;
            case Seckill.ANSWER_QST:
                Seckill.getInstance().toAskQst();
                break;
            case Seckill.CREATE_ORDER:
                Seckill.getInstance().createOrder("", this);
                break;
            case Seckill.TO_PAY:
                toPay(Seckill.getInstance().getDetailSecKillOrderBean());
                break;
            case Seckill.LOGIN:
                toLogin();
                break;
        }
    }

    /**
     * 秒杀初始化后，封装秒杀错误码，提供了秒杀过程中可能前端异常
     *
     */
    public String doDetailError(String errorCode, String failMsg) {
        String msg = failMsg;
        // Codes other than the two mapped ones keep failMsg unchanged; errorCode must be non-null
        // because equals is called on it.
        if (errorCode.equals("ERRCODE_QUERY_DETAIL_FAIL")) {
            msg = "宝贝已下架";
        } else if (errorCode.equals("NO_SELLER")) {
            msg = "卖家信息不存在";
        } else if (errorCode.equals("NO_STDCATEGORY") || errorCode.equals("SYSTEM_ERROR")
                || errorCode.equals("PARAM_ERR")) {
            msg = failMsg;
        }
        return msg;
    }

    void setSeckill(Seckill seckill) {
        this.mSeckill = seckill;
    }
}
