/*
 * Drives a flash-sale purchase on one shared singleton through three server steps: refreshQst
 * checks time, stock and whether a question must be answered, querySku fetches the SKU validation
 * key, and createOrder submits the order. Each step parses its JSON reply into a bean field that
 * later steps read, so the steps must run in that order after registe has installed the callback.
 * Results travel as integer codes to a SeckillMessageHandler, usually the app's
 * BaseSeckillCallback, whose default handling starts the next step.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.util.ErrorUtils;
import com.taobao.sdk.seckill.util.StringUtils;
import com.taobao.sdk.seckill.bean.SeckillItemBean;
import com.taobao.sdk.seckill.bean.SeckillOrderBean;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.business.SeckillOrderRequest;
import com.taobao.sdk.seckill.business.SeckillOrderTask;
import com.taobao.sdk.seckill.business.SeckillQstRequest;
import com.taobao.sdk.seckill.business.SeckillSkuRequest;

public class SeckillManager {
    /**
     * Codes passed to handleMessage; of those this class sends, REFRESH_STOCK and the positive
     * ones name a next step, and the negative ones report a closed sale, a busy server or an
     * unreadable reply.
     */
    public static final int REFRESH_STOCK = 0;
    public static final int SECKILL_TIME_BEFORE = -1;
    public static final int SECKILL_TIME_END = -2;
    public static final int UNKNOW_ERROR = -100;
    public static final int ANSWER_QST = 1;
    public static final int CREATE_ORDER = 2;
    public static final int TO_PAY = 3;
    public static final int LOGIN = 4;
    public static final int SECKILL_TIME = 100;
    public static final int STOCK_RESUBMIT = -6;
    public static final int SERVER_BUSY = -5;
    public static final int JSON_UNPARSED = -4;
    public static final int CHANGE_DETAIL_DATA_TO_MTOP = 5;
    public static final int SECKILL_TIME_SKU_END = -3;

    private Application application;
    /**
     * Created in registe on the main thread, so runnables posted to it, such as error toasts, run
     * on the UI thread.
     */
    private Handler handler;
    private BaseSeckillCallback callback;

    private SeckillQstRequest qstRequest;
    private SeckillSkuRequest skuRequest;
    private SeckillOrderTask orderTask;

    /**
     * Parsed replies: qstBean later receives the timk/timkn key from skuBean, and its sign goes
     * into the order.
     */
    private SeckillQstBean qstBean;
    private SeckillQstBean skuBean;
    private SeckillOrderBean orderBean;
    private SeckillItemBean itemBean;

    /**
     * Sale start in server time; the default -1 fails every startTime>0 check, so each parsed
     * reply yields SECKILL_TIME_BEFORE until MutableSeckillManager sets a positive value.
     */
    long startTime = -1;
    boolean debug;
    boolean seckill = true;

    /**
     * Must run on the main thread because the no-argument Handler binds to the calling thread's
     * looper; it links the callback back to this manager for showErrorMsg and clears all request
     * and bean state left from an earlier item.
     */
    public void registe(Activity activity,BaseSeckillCallback callback, String mtopApiName)throws Exception{
        if(Looper.myLooper()!= Looper.getMainLooper()){
            throw new Exception("you must run on ui thread!");
        }
        application = activity.getApplication();
        handler = new Handler();

        this.callback = callback;
        this.callback.setManager(this);

        this.qstRequest = null;
        this.skuRequest = null;
        this.orderTask = null;
        this.qstBean = null;
        this.skuBean = null;
        this.orderBean = null;
        this.itemBean = null;
    }

    SeckillManager(){
    }

    static SeckillManager instance;
    /**
     * Both this and MutableSeckillManager.getInstance fill the same static field, so whichever
     * runs first fixes the singleton's class.
     */
    public static synchronized SeckillManager getInstance(){
        if(instance==null){
            instance = new SeckillManager();
        }return instance;
    }

    public void refreshQst(String itemId,String skuId,int quantity){
        // itemBean keeps the SKU id (as id), item id and quantity for querySku and createOrder.
        itemBean = new SeckillItemBean();
        itemBean.setId(skuId);
        itemBean.setQuantity(quantity);
        itemBean.setItemId(itemId);
        qstRequest = new SeckillQstRequest();
        qstRequest.setParameter(itemId,
                callback.getUid(),
                String.valueOf(callback.getServerTime()),
                "");
        callback.executeHttp(qstRequest.getUrl(callback.isDaily()), new StringEasyCallback() {
            @Override
            public void onSuccess(String body) {
                try{
                    qstBean = JSON.parseObject(body, SeckillQstBean.class);
                }catch (Exception e){
                    qstBean=null;
                    e.printStackTrace();
                }

                // Checked in order: unparseable reply gives JSON_UNPARSED, now not after startTime
                // gives SECKILL_TIME_BEFORE, zero stock gives SECKILL_TIME_END, a question gives
                // ANSWER_QST. Example: startTime 1000, now 1500, stock 2, blank qst goes straight
                // to querySku.
                if(qstBean!=null){
                    if(startTime>0&&qstBean.getNow()>startTime){
                        if(qstBean.getStock()>0){
                            if(StringUtils.isBlank(qstBean.getQst())){
                                // With no question, the SKU query runs at once with an empty
                                // answer and forwards its codes to the app callback; REFRESH_STOCK
                                // is sent after querySku returns, without waiting for that reply.
                                querySku("", new SeckillMessageHandler() {
                                    @Override
                                    public void handleMessage(int msg) {
                                        callback.handleMessage(msg);
                                    }
                                });
                                callback.handleMessage(REFRESH_STOCK);
                            }else{
                                callback.handleMessage(ANSWER_QST);
                            }
                        }else{
                            callback.handleMessage(SECKILL_TIME_END);
                        }
                    }else{
                        callback.handleMessage(SECKILL_TIME_BEFORE);
                    }
                }else{
                    callback.handleMessage(JSON_UNPARSED);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callback.handleMessage(UNKNOW_ERROR);
            }
        });
    }

    /**
     * Without a prior refreshQst itemBean is null, so SECKILL_TIME_END is reported and no request
     * is sent.
     */
    void querySku(String answer,final SeckillMessageHandler messageHandler){
        skuRequest = new SeckillSkuRequest();
        if(itemBean==null){
            if(messageHandler!=null){messageHandler.handleMessage(SECKILL_TIME_END);}
        }else{
            skuRequest.setParameter(itemBean.getItemId(),
                    callback.getUid(),
                    answer,
                    itemBean.getId(),
                    String.valueOf(callback.getServerTime()),
                    "");
            callback.executeHttp(skuRequest.getUrl(callback.isDaily()), new StringEasyCallback() {
                @Override
                public void onSuccess(String body) {
                    try{
                        skuBean = JSON.parseObject(body, SeckillQstBean.class);
                    }catch (Exception e){
                        skuBean=null;
                        e.printStackTrace();
                    }

                    if(skuBean!=null){
                        if(startTime>0&&skuBean.getNow()>startTime){
                            // A positive sku count, or a positive stock when no SKU id was given,
                            // copies the key into qstBean (so refreshQst must have parsed one) and
                            // asks for CREATE_ORDER. Example: sku 0, stock 3 and a blank SKU id
                            // gives CREATE_ORDER; the same reply for SKU "12" gives
                            // SECKILL_TIME_SKU_END.
                            if(skuBean.getSku()>0){
                                qstBean.setTimk(skuBean.getTimk());
                                qstBean.setTimkn(skuBean.getTimkn());
                                if(messageHandler!=null){messageHandler.handleMessage(CREATE_ORDER);}
                            }else if(skuBean.getStock()>0){
                                if(StringUtils.isBlank(itemBean.getId())){
                                    qstBean.setTimk(skuBean.getTimk());
                                    qstBean.setTimkn(skuBean.getTimkn());
                                    if(messageHandler!=null){messageHandler.handleMessage(CREATE_ORDER);}
                                }else{
                                    if(messageHandler!=null){messageHandler.handleMessage(SECKILL_TIME_SKU_END);}
                                }
                            }else{
                                if(messageHandler!=null){messageHandler.handleMessage(SECKILL_TIME_END);}
                            }
                        }else{
                            if(messageHandler!=null){messageHandler.handleMessage(SECKILL_TIME_BEFORE);}
                        }
                    }else{
                        if(messageHandler!=null){messageHandler.handleMessage(JSON_UNPARSED);}
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    // Codes 204 and 302 give STOCK_RESUBMIT, all others SERVER_BUSY; a non-numeric
                    // errorCode makes Integer.parseInt throw NumberFormatException.
                    if(204 == Integer.parseInt(errorCode)||302 == Integer.parseInt(errorCode)){
                        if(messageHandler!=null){messageHandler.handleMessage(STOCK_RESUBMIT);}
                    }else{
                        if(messageHandler!=null){messageHandler.handleMessage(SERVER_BUSY);}
                    }
                }
            });
        }
    }

    /**
     * Reads itemBean, skuBean and qstBean from the two earlier steps, sending the session id, the
     * SKU reply's key name and value and the question reply's sign with the answer.
     */
    void createOrder(String answer,final SeckillMessageHandler messageHandler){
        orderTask = new SeckillOrderTask();
        SeckillOrderRequest request = new SeckillOrderRequest();
        request.setQuantity(itemBean.getQuantity());
        request.setItemId(itemBean.getItemId());
        request.setSkuId(itemBean.getId());
        request.setSid(callback.getSid());
        request.setDetailValidKeyName(skuBean.getTimkn());
        request.setDetailValidKeyValue(skuBean.getTimk());
        request.setEncryptStr(qstBean.getSign());
        request.setAnswer(answer);

        request.setSupportAsync(false);

        orderTask.setDetailSecKillOrderRequest(request);
        orderTask.startDataR(new StringEasyCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    orderBean = JSON.parseObject(body, SeckillOrderBean.class);
                    // Success needs an Alipay order id; a null bean, a missing id or a parse
                    // exception all end in UNKNOW_ERROR.
                    if(orderBean!=null&&orderBean.getAlipayOrderId()!=null){
                        if(messageHandler!=null){messageHandler.handleMessage(TO_PAY);}
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(messageHandler!=null){messageHandler.handleMessage(UNKNOW_ERROR);}
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // An invalid session asks for LOGIN, codes matched by ErrorUtils.shieldError or a
                // blank message give SERVER_BUSY, and any other message is only shown as a toast,
                // with no code sent.
                if("ERR_SID_INVALID".equalsIgnoreCase(errorCode)){
                    if(messageHandler!=null){messageHandler.handleMessage(LOGIN);}
                }else if(ErrorUtils.shieldError(errorCode)){
                    if(messageHandler!=null){messageHandler.handleMessage(SERVER_BUSY);}
                }else if(StringUtils.isBlank(errorMsg)){
                    if(messageHandler!=null){messageHandler.handleMessage(SERVER_BUSY);}
                }else{
                    callback.showErrorMsg(errorMsg);
                }
            }
        });
    }


    public void toAskQst(){
        // Started from the application context, hence FLAG_ACTIVITY_NEW_TASK; it carries the
        // qstBean parsed by refreshQst.
        Intent intent = new Intent(application, DetailSecKillAnswerActivity.class);
        intent.putExtra("SEC_KILL_ANSWER", qstBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public BaseSeckillCallback getApplicationInfoCallback(){
        return callback;
    }

    public boolean isSeckill() {
        return seckill;
    }

    public Application getApplication(){
        return application;
    }

    Handler getHandler(){
        return handler;
    }

    public long getStartTime() {
        return startTime;
    }

    public SeckillQstBean getSeckillQstBean(){
        return qstBean;
    }

    public SeckillOrderBean getDetailSecKillOrderBean(){
        return orderBean;
    }
    public boolean isDebug() {
        return debug;
    }
}
