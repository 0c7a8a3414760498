/*
 * The host app extends this class to supply identity, server time, networking, login and payment.
 * Its default handleMessage turns SDK codes into the next step, so a subclass overriding it should
 * call super to keep the flow going; codes it does not list are ignored.
 */
package com.taobao.sdk.seckill;

import android.widget.Toast;

import com.taobao.sdk.seckill.bean.SeckillOrderBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSeckillCallback implements SeckillMessageHandler {
    private SeckillManager manager;

    public BaseSeckillCallback(){
    }

    public String getEcode(){return null;}

    private Toast toast;
    /**
     * Built lazily from the manager's application, so registe must have run first.
     */
    private Toast getToast(){
        if(toast==null){
            toast = Toast.makeText(SeckillManager.getInstance().getApplication(),"", Toast.LENGTH_LONG);
        }
        return toast;
    }

    public void showErrorMsg(final String msg){
        // Posted to the manager's main-thread handler so it can be called from network callbacks;
        // needs setManager, which registe performs.
        manager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getToast().setText(msg);
                getToast().show();
            }
        });
    }

    @Override
    public void handleMessage(int msg) {
        switch(msg){
            case SeckillManager.CREATE_ORDER:
                // Passes itself as handler with an empty answer, so TO_PAY and LOGIN from the
                // order come back here.
                SeckillManager.getInstance().createOrder("",this);
                break;
            case SeckillManager.ANSWER_QST:
                SeckillManager.getInstance().toAskQst();
                break;
            case SeckillManager.TO_PAY:
                toPay(SeckillManager.getInstance().getDetailSecKillOrderBean());
                break;
            case SeckillManager.LOGIN:
                toLogin();
                break;
        }
    }

    void setManager(SeckillManager manager){
        this.manager = manager;
    }

    /**
     * Replaces msg with fixed text for two codes; other codes return msg unchanged, and a null
     * error throws NullPointerException.
     */
    public String doDetailError(String error,String msg){
        if(error.equals("ERRCODE_QUERY_DETAIL_FAIL")){
            msg = "宝贝已下架";
        }else if(error.equals("NO_SELLER")){
            msg = "卖家信息不存在";
        }else if(error.equals("NO_STDCATEGORY")){

        }else if(error.equals("SYSTEM_ERROR")){

        }else if(error.equals("PARAM_ERR")){

        }
        return msg;
    }

    public abstract boolean isDaily();
    public abstract String getUid();
    public abstract String getSid();
    public abstract String getTTID();
    public abstract String getImsi();
    public abstract long getServerTime();
    public abstract void executeHttp(@NotNull String url, @NotNull StringEasyCallback easyCallback);
    public abstract void executeMtopRequest(@NotNull ApiParams getParams, Object extra, @NotNull StringEasyCallback easyCallback);
    public abstract void toLogin();
    public abstract void toPay(SeckillOrderBean detailSecKillOrderBean);
    public abstract byte[] decodeBase64(byte[] bytes);
}
