/*
 * A shared singleton that runs the seckill purchase flow against a host adapter. registe binds the
 * application, a main-thread Handler and the adapter. refreshQst fetches the question,
 * checkSkuAnswer checks stock with the answer and createOrder places the order. Each response is
 * stored in a shared bean field that the next step reads, so the calls must run in that order.
 * Results travel as the integer codes declared below.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.detail.kit.activity.SecKillAnswerActivity;
import com.taobao.sdk.seckill.bean.PayResultBean;
import com.taobao.sdk.seckill.bean.SeckillItemBean;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

public class SeckillManager {
	public static final int JSON_UNPARSED=-4;
	public static final int SECKILL_TIME_BEFORE=-1;
	public static final int SECKILL_TIME_END=-2;
	public static final int SECKILL_TIME_SKU_END=-3;
	public static final int SECKILL_TIME=100;
	public static final int UNKNOW_ERROR=-100;
	public static final int SERVER_BUSY=-5;
	public static final int STOCK_RESUBMIT=-6;
	public static final int REFRESH_STOCK =0;
	public static final int ANSWER_QST=1;
	public static final int CREATE_ORDER=2;
	public static final int TO_PAY=3;
	public static final int LOGIN=4;
	public static final int CHANGE_DETAIL_DATA_TO_MTOP=5;
	
	private Application application;
	/**
	 * qstBean holds the question response, detailBean the stock response, skuBean the item, SKU
	 * and quantity given to refreshQst, and orderBean the order response. registe resets all four
	 * to null.
	 */
	SeckillQstBean qstBean;
	SeckillQstBean detailBean;
	SeckillItemBean skuBean;
	PayResultBean orderBean;
	private com.taobao.sdk.seckill.business.QstUrlBuilder qstRequest;
	private com.taobao.sdk.seckill.business.StockUrlBuilder checkRequest; 
	private com.taobao.sdk.seckill.business.SeckillOrderBusiness orderRequest;
	SeckillHostAdapter callback;
	/**
	 * -1 means no start time is set. The callbacks treat the sale as started only when startTime
	 * is positive.
	 */
	long startTime=-1;
	boolean seckill=true;
	private Handler handler;
	static SeckillManager instance;

    boolean debug;

	/**
	 * Package-private so that callers use getInstance, while SeckillConfigManager can still
	 * subclass it.
	 */
	SeckillManager() {
		super();
	}
	public void registe(Activity context, SeckillHostAdapter callback,String versionCode) throws Exception{
		// new Handler() binds to the calling thread's Looper, hence the main-thread check. The
		// adapter gets a back reference through setManager, and old requests and beans are dropped
		// so a new registration carries no leftover state.
		if(Looper.myLooper()!=Looper.getMainLooper()){
            throw new Exception("you must run on ui thread!");
        }
        this.application =context.getApplication();
		handler = new Handler();
		this.callback = callback;
		this.callback.setManager(this);
		qstRequest = null;
		checkRequest = null;
		orderRequest = null;
		qstBean = null;
		detailBean = null;
		orderBean = null;
        skuBean = null;
	}
	/**
	 * Whichever of this method and SeckillConfigManager.getInstance runs first decides the class
	 * of the shared instance, since both fill the same static field.
	 */
	public static synchronized SeckillManager getInstance(){
		if(instance==null){
			instance = new SeckillManager();
		}
		return instance;
	}

	/**
	 * Needs registe first, because callback is used here. Stores the item, SKU and quantity for
	 * the later steps, then sends the question request using the host's server time, with the URL
	 * chosen by the daily flag.
	 */
	public void refreshQst(String itemId,String skuId,int quantity){
        skuBean=new SeckillItemBean();
        skuBean.setId(skuId);
        skuBean.setQuantity(quantity);
        skuBean.setItemId(itemId);
        qstRequest = new com.taobao.sdk.seckill.business.QstUrlBuilder();
        qstRequest.setParameter(itemId,
                callback.getUid(), String
                        .valueOf(callback
                                .getServerTime()), "");
        callback.executeHttp(qstRequest
                        .getUrl(callback.isDaily()),new QstFetchCallback(this)
        );
	}
	void checkSkuAnswer(String answer,final SeckillMessageHandler handler){
        checkRequest = new com.taobao.sdk.seckill.business.StockUrlBuilder();
        // With no skuBean from refreshQst there is nothing to check, so the handler is told the
        // sale has ended and no request is sent.
        if(skuBean==null){
            if(handler!=null){
                handler.handleMessage(SECKILL_TIME_END);
            }
        }else {
            checkRequest.setParameter(skuBean.getItemId(), callback.getUid(), answer,
                    skuBean.getId(), String.valueOf(callback
                            .getServerTime()), "");
            callback.executeHttp(checkRequest.getUrl(callback.isDaily()),new SkuCheckCallback(this,handler));
        }
	}
	/**
	 * Reads skuBean, detailBean and qstBean without null checks, so it must follow refreshQst and
	 * a successful stock check. The answer and the sign from those steps go into the request, with
	 * async support turned off.
	 */
	void createOrder(String answer,final SeckillMessageHandler handler){
        orderRequest  = new com.taobao.sdk.seckill.business.SeckillOrderBusiness();
        com.taobao.sdk.seckill.business.SeckillOrderRequest orderReq = new com.taobao.sdk.seckill.business.SeckillOrderRequest();
		orderReq.setQuantity(skuBean.getQuantity());
		orderReq.setItemId(skuBean.getItemId());
		orderReq.setSkuId(skuBean.getId());
		orderReq.setSid(callback.getSid());
		orderReq.setDetailValidKeyName(detailBean.getTimkn());
        orderReq.setDetailValidKeyValue(detailBean.getTimk());
        orderReq.setEncryptStr(qstBean.getSign());
		orderReq.setAnswer(answer);
		orderReq.setSupportAsync(false);
		orderRequest.setDetailSecKillOrderRequest(orderReq);

        orderRequest.startDataR(new OrderCallback(this,handler));

	}


	/**
	 * The activity is started from the Application context rather than an Activity, which requires
	 * FLAG_ACTIVITY_NEW_TASK. The question bean travels as the SEC_KILL_ANSWER extra.
	 */
	public void toAskQst(){
		Intent intent=new Intent(application,SecKillAnswerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("SEC_KILL_ANSWER", qstBean);
		application.startActivity(intent);
	}

    public SeckillHostAdapter getApplicationInfoCallback() {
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
    public PayResultBean getDetailSecKillOrderBean(){
        return orderBean;
    }

    public boolean isDebug() {
        return debug;
    }

}
