/*
 * Singleton that drives a flash-sale purchase. refreshQst fetches question and stock data over
 * plain HTTP, refreshStock fetches a stock snapshot with order tokens, and createOrder submits the
 * order through a business object. Each step stores its parsed JSON in a public bean field and
 * reports the outcome as an int code to a SeckillMessageHandler, normally the registered
 * ApplicationInfoAdapter. That adapter's handleMessage starts the next step: CREATE_ORDER triggers
 * createOrder and TO_PAY hands the order bean to the app. registe must run first, on the main
 * thread, and later steps read beans filled by earlier ones, so the order refreshQst,
 * refreshStock, createOrder matters.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.bean.SkuBean;
import com.taobao.sdk.seckill.business.DetailSecKillOrderBusiness;
import com.taobao.sdk.seckill.business.DetailSecKillOrderRequest;
import com.taobao.sdk.seckill.business.RefreshSeckillBusiness;
import com.taobao.sdk.seckill.business.RefreshStockBusiness;
import com.taobao.sdk.seckill.utils.BusinessUtil;
import com.taobao.sdk.seckill.utils.StringUtil;

/**
 * 秒杀框架,单例方式
 *
 */
public class Seckill {

    /**
     * Step codes passed to handleMessage; ApplicationInfoAdapter.handleMessage acts on ANSWER_QST
     * through LOGIN, while REFRESH_STOCK is only reported.
     */
    public static final int REFRESH_STOCK = 0;
    public static final int ANSWER_QST = 1;
    public static final int CREATE_ORDER = 2;
    public static final int TO_PAY = 3;
    public static final int LOGIN = 4;
    public static final int CHANGE_DETAIL_DATA_TO_MTOP = 5;

    /**
     * Negative codes report a failure or a result outside the sale window, so they never overlap
     * the step codes 0 to 5.
     */
    public static final int UNKNOW_ERROR = -100;
    public static final int JSON_UNPARSED = -4; // JSON解析异常
    public static final int SERVER_BUSY = -5; // 服务器抖动
    public static final int STOCK_RESUBMIT = -6;// 重复提交
    public static final int SECKILL_TIME_SKU_END = -3; // 超出秒杀时长
    public static final int SECKILL_TIME_END = -2; // 秒杀时间结束
    public static final int SECKILL_TIME_BEFORE = -1; // 等待秒杀开始

    public static final int SECKILL_TIME = 100; // 秒杀时间开始

    /**
     * Package-visible so TmallSeckill.getInstance can fill the same slot; whichever getInstance
     * runs first fixes the concrete class for the whole process.
     */
    static Seckill mSeckill;

    public ApplicationInfoAdapter mApplicationInfoAdapter;
    private RefreshSeckillBusiness mRefreshSeckillBusiness;
    private RefreshStockBusiness mRefreshStockBusiness;
    private DetailSecKillOrderBusiness mDetailSecKillOrderBusiness;
    private Application mApplication;
    private Handler mHandler;
    public SeckillQstBean mSeckillQstBean; //秒杀问题
    /**
     * Parsed with the same bean class as mSeckillQstBean; createOrder reads the timk and timkn
     * token pair from here and the sign from mSeckillQstBean.
     */
    public SeckillQstBean mSeckillStockBean; //秒杀库存、订单token等
    public DetailSecKillOrderBean mDetailSecKillOrderBean;
    public SkuBean mSkuBean;

    boolean mDebug;

    /**
     * The -1 default fails the > 0 test in both refresh callbacks, so they report
     * SECKILL_TIME_BEFORE until a positive start is set, for example through
     * TmallSeckill.setStartTime.
     */
    long seckillstartTime = -1;
    public boolean isSeckill = true;

    Seckill() {

    }

    public void registe(Activity activity, ApplicationInfoAdapter applicationInfoCallback, String appkey) throws Exception {
        // new Handler() binds to the calling thread's looper, so this check makes getHandler post
        // to the main thread, which showErrorMsg relies on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new Exception("you must run on ui thread!");
        }
        this.mApplication = activity.getApplication();
        this.mHandler = new Handler();

        this.mApplicationInfoAdapter = applicationInfoCallback;
        mApplicationInfoAdapter.setSeckill(this);
        // Clears business objects and beans from any earlier registration so a new session starts
        // without old tokens or order data.
        this.mRefreshSeckillBusiness = null;
        this.mRefreshStockBusiness = null;
        this.mDetailSecKillOrderBusiness = null;
        this.mSeckillQstBean = null;
        this.mSeckillStockBean = null;
        this.mDetailSecKillOrderBean = null;
        this.mSkuBean = null;//代表一个sku
    }

    /**
     * Synchronized lazy creation; the constructor is package-private, so code outside the package
     * reaches the object only through this or TmallSeckill.getInstance.
     */
    public synchronized static Seckill getInstance() {
        if (mSeckill == null) {
            mSeckill = new Seckill();
        }
        return mSeckill;
    }

    /**
     * 刷新秒杀问题，根据结果通知刷新库存、答题或秒杀状态
     *
     * @param itemId
     * @param skuId
     * @param quantity
     */
    public void refreshQst(String itemId, String skuId, int quantity) {
        // Kept for refreshStock and createOrder, which read item, sku and quantity from here
        // instead of taking them as parameters.
        mSkuBean = new SkuBean();
        mSkuBean.id = skuId;
        mSkuBean.quantity = quantity;
        mSkuBean.itemId = itemId;

        // 刷新问题、详情加密token
        mRefreshSeckillBusiness = new RefreshSeckillBusiness();
        mRefreshSeckillBusiness.setParameter(itemId, mApplicationInfoAdapter.getUid(),
                String.valueOf(mApplicationInfoAdapter.getServerTime()), "");
        mApplicationInfoAdapter.executeHttp(mRefreshSeckillBusiness.getUrl(mApplicationInfoAdapter.isDaily()), new StringEasyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A parse exception leaves the bean null, which is reported below as
                    // JSON_UNPARSED.
                    mSeckillQstBean = JSON.parseObject(result, SeckillQstBean.class);
                } catch (Exception e) {
                    mSeckillQstBean = null;
                    e.printStackTrace();
                }
                if (mSeckillQstBean != null) {
                    // Checks run in this order: server time must be past a positive start, else
                    // SECKILL_TIME_BEFORE; stock must be positive, else SECKILL_TIME_END; then a
                    // blank qst goes straight to refreshStock and a non-blank one sends
                    // ANSWER_QST. Example: start 1000, now 1200, stock 3, empty qst leads to
                    // refreshStock.
                    if (seckillstartTime > 0
                            && mSeckillQstBean.now > seckillstartTime) {
                        if (mSeckillQstBean.stock > 0) {
                            if (StringUtil.isBlank(mSeckillQstBean.qst)) {
                                // The wrapper forwards results to the adapter, so a CREATE_ORDER
                                // from refreshStock reaches createOrder through it. REFRESH_STOCK
                                // is sent right after the stock request starts, before its result
                                // arrives.
                                refreshStock("", new SeckillMessageHandler() {
                                    @Override
                                    public void handleMessage(int type) {
                                        mApplicationInfoAdapter.handleMessage(type);
                                    }
                                });
                                mApplicationInfoAdapter.handleMessage(REFRESH_STOCK);
                            } else {
                                mApplicationInfoAdapter.handleMessage(ANSWER_QST);
                                // 答题
                            }
                        } else {
                            //无库存
                            mApplicationInfoAdapter.handleMessage(SECKILL_TIME_END);

                        }
                    } else {
                        //秒杀未开始
                        mApplicationInfoAdapter.handleMessage(SECKILL_TIME_BEFORE);
                    }
                } else {
                    //未获取数据
                    mApplicationInfoAdapter.handleMessage(JSON_UNPARSED);
                }
            }

            @Override
            public void onFailed(String errorCode, String failMsg) {
                // Any request failure becomes UNKNOW_ERROR; errorCode and failMsg are not
                // inspected.
                mApplicationInfoAdapter.handleMessage(UNKNOW_ERROR);
            }
        });
    }

    /**
     * 刷新库存
     */
    void refreshStock(String answerKey, final SeckillMessageHandler messageHandler) {
        mRefreshStockBusiness = new RefreshStockBusiness();
        // Without a prior refreshQst there is no sku to query, and this is reported as
        // SECKILL_TIME_END without sending a request.
        if (mSkuBean == null) {
            if (messageHandler != null) {
                messageHandler.handleMessage(SECKILL_TIME_END);
            }
        } else {
            // answerKey is empty when called from refreshQst's no-question branch.
            mRefreshStockBusiness.setParameter(mSkuBean.itemId, mApplicationInfoAdapter.getUid(), answerKey,
                    mSkuBean.id, String.valueOf(mApplicationInfoAdapter.getServerTime()), "");

            mApplicationInfoAdapter.executeHttp(mRefreshStockBusiness.getUrl(mApplicationInfoAdapter.isDaily()), new StringEasyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        mSeckillStockBean = JSON.parseObject(result, SeckillQstBean.class);
                    } catch (Exception e) {
                        mSeckillStockBean = null;
                        e.printStackTrace();
                    }
                    if (mSeckillStockBean != null) {
                        if (seckillstartTime > 0
                                && mSeckillStockBean.now > seckillstartTime) {
                            // Positive sku stock allows the order. Otherwise positive item stock
                            // allows it only when no sku id was given, and a set sku id gives
                            // SECKILL_TIME_SKU_END. Example: sku 0, stock 5, blank id leads to
                            // CREATE_ORDER; with id "12" it leads to SECKILL_TIME_SKU_END. Both
                            // order branches copy the token pair into mSeckillQstBean, which
                            // refreshQst must already have set.
                            if (mSeckillStockBean.sku > 0) {
                                // 正常流程
                                mSeckillQstBean.timk = mSeckillStockBean.timk;
                                mSeckillQstBean.timkn = mSeckillStockBean.timkn;
                                if (messageHandler != null) {
                                    messageHandler.handleMessage(CREATE_ORDER);
                                }
                            } else if (mSeckillStockBean.stock > 0) {
                                if (StringUtil.isBlank(mSkuBean.id)) {
                                    // 正常流程
                                    mSeckillQstBean.timk = mSeckillStockBean.timk;
                                    mSeckillQstBean.timkn = mSeckillStockBean.timkn;
                                    if (messageHandler != null) {
                                        messageHandler.handleMessage(CREATE_ORDER);
                                    }
                                } else {
                                    if (messageHandler != null) {
                                        messageHandler.handleMessage(SECKILL_TIME_SKU_END);
                                    }
                                }
                            } else {
                                if (messageHandler != null) {
                                    messageHandler.handleMessage(SECKILL_TIME_END);
                                }
                            }
                        } else {
                            if (messageHandler != null) {
                                messageHandler.handleMessage(SECKILL_TIME_BEFORE);
                            }
                        }
                    } else {
                        if (messageHandler != null) {
                            messageHandler.handleMessage(JSON_UNPARSED);
                        }
                    }
                }

                @Override
                public void onFailed(String errorCode, String failMsg) {
                    // Expects errorCode as numeric text; 204 or 302 is reported as a repeated
                    // submission and any other number as SERVER_BUSY.
                    if (204 == Integer.parseInt(errorCode) || 302 == Integer.parseInt(errorCode)) {
                        if (messageHandler != null) {
                            messageHandler.handleMessage(STOCK_RESUBMIT);
                        }
                    } else {
                        if (messageHandler != null) {
                            messageHandler.handleMessage(SERVER_BUSY);
                        }
                    }
                }
            });
        }
    }

    /**
     * 秒杀下单
     *
     * @param answerKey
     */
    void createOrder(String answerKey, final SeckillMessageHandler messageHandler) {
        // Needs refreshQst and a successful refreshStock first: the request reads mSkuBean, the
        // token pair from mSeckillStockBean and the sign from mSeckillQstBean.
        mDetailSecKillOrderBusiness = new DetailSecKillOrderBusiness();
        DetailSecKillOrderRequest detailSecKillOrderRequest = new DetailSecKillOrderRequest();
        //封装
        detailSecKillOrderRequest.quantity = mSkuBean.quantity;
        detailSecKillOrderRequest.itemId = mSkuBean.itemId;
        detailSecKillOrderRequest.skuId = mSkuBean.id;
        detailSecKillOrderRequest.sid = mApplicationInfoAdapter.getSid();
        detailSecKillOrderRequest.detailValidKeyName = mSeckillStockBean.timkn;
        detailSecKillOrderRequest.detailValidKeyValue = mSeckillStockBean.timk;
        detailSecKillOrderRequest.encryptStr = mSeckillQstBean.sign;
        detailSecKillOrderRequest.answer = answerKey;
        detailSecKillOrderRequest.supportAsync = false;

        mDetailSecKillOrderBusiness.setDetailSecKillOrderRequest(detailSecKillOrderRequest);
        mDetailSecKillOrderBusiness.startDataR(new StringEasyCallback() {
            @Override
            public void onSuccess(String result) {
                // 拿到支付宝订单号则通知去支付
                try {
                    // Success needs a parsed bean with a non-null payment order id. A parse
                    // exception or a missing id falls through to UNKNOW_ERROR, and the return
                    // keeps TO_PAY from being followed by that error.
                    mDetailSecKillOrderBean = JSON.parseObject(result, DetailSecKillOrderBean.class);
                    if (mDetailSecKillOrderBean != null && mDetailSecKillOrderBean.alipayOrderId != null) {
                        if (messageHandler != null) {
                            messageHandler.handleMessage(TO_PAY);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (messageHandler != null) {
                    messageHandler.handleMessage(UNKNOW_ERROR);
                }
            }

            @Override
            public void onFailed(String errorCode, String failMsg) {
                // An invalid session, matched case-insensitively, gives LOGIN. Codes accepted by
                // BusinessUtil.shieldError and blank messages both give SERVER_BUSY. Only in the
                // remaining case is failMsg shown as a toast, and then the handler is not
                // notified.
                if ("ERR_SID_INVALID".equalsIgnoreCase(errorCode)) {
                    if (messageHandler != null) {
                        messageHandler.handleMessage(LOGIN);
                    }
                } else if (BusinessUtil.shieldError(errorCode)) {
                    if (messageHandler != null) {
                        messageHandler.handleMessage(SERVER_BUSY);
                    }
                } else if (StringUtil.isBlank(failMsg)) {
                    if (messageHandler != null) {
                        messageHandler.handleMessage(SERVER_BUSY);
                    }
                } else {
                    mApplicationInfoAdapter.showErrorMsg(failMsg);
                }
            }
        });
    }

    public void toAskQst() {
        // Started from the Application context, which has no task of its own, hence
        // FLAG_ACTIVITY_NEW_TASK; the current question bean travels as the SEC_KILL_ANSWER extra.
        Intent intent = new Intent(mApplication, DetailSecKillAnswerActivity.class);
        intent.putExtra("SEC_KILL_ANSWER", mSeckillQstBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    public ApplicationInfoAdapter getApplicationInfoCallback() {
        return mApplicationInfoAdapter;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * Returns the main-thread Handler created in registe, or null before registration.
     */
    Handler getHandler() {
        return mHandler;
    }

    public long getStartTime() {
        return seckillstartTime;
    }

    public SeckillQstBean getSeckillQstBean() {
        return this.mSeckillQstBean;
    }

    public DetailSecKillOrderBean getDetailSecKillOrderBean() {
        return this.mDetailSecKillOrderBean;
    }

    public boolean isDebug() {
        return this.mDebug;
    }
}
