/*
 * Defines what a host app must supply to the order flow: network requests that return strings,
 * server time, user and device identifiers, Base64 decoding, and navigation to login and payment.
 * handleMessage turns numeric codes into those actions or into SeckillManager calls. Error text is
 * shown through one shared Toast, posted onto the manager's handler. setManager must be called
 * before showErrorMsg, which reads the stored manager.
 */
package com.taobao.sdk.seckill;

import android.widget.Toast;

import com.taobao.sdk.seckill.bean.PayResultBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import org.jetbrains.annotations.NotNull;

/**
 * 
 * 秒杀能力提供方抽象
 *
 */
public abstract class SeckillHostAdapter implements SeckillMessageHandler{

	private SeckillManager seckillManager;
	public abstract boolean isDaily();
	
	
	/**
	 * Returns null unless a subclass overrides it.
	 */
	public String getEcode() {
		return null;
	}

	

	/** -------------------------网络相关------------------------------*/
	/**
	 * 执行Mtop请求
	 * @param mtopParam
	 * @param context
	 * @param mtopCusHandler
	 */
	public abstract void executeMtopRequest(@NotNull ApiParams mtopParam, Object context, @NotNull StringEasyCallback mtopCusHandler);
	public abstract void executeHttp(@NotNull String url, @NotNull StringEasyCallback httpCusHandler);

	/** -------------------------Datas------------------------------*/
	public abstract long getServerTime();
	public abstract String getUid();
	public abstract String getSid();
	public abstract String getImsi();
	public abstract String getTTID();
	/** -------------------------other------------------------------*/
	public abstract byte[] decodeBase64(byte[] byteArray);


	private Toast toast;
	/**
	 * Created lazily against the application context and then reused, so each message replaces the
	 * previous toast's text instead of stacking new toasts.
	 */
	final Toast getToast() {
		if (toast == null) {
			toast = Toast.makeText(SeckillManager.getInstance().getApplication(), "", Toast.LENGTH_LONG);
		}
		return toast;
	}
	public void showErrorMsg(String msg) {
		seckillManager.getHandler().post(new ShowErrorRunnable(this,msg));
	}

	//** -------------------------AppFlow------------------------------
	//** 立即跳转到登陆页
	public abstract void toLogin();
	//** 跳转到支付页
	public abstract void toPay(PayResultBean bean);

	@Override
	public void handleMessage(int what) {
		// Code 1 asks a question, code 2 creates an order with this adapter as callback, code 3
		// opens payment with the manager's current order bean, and code 4 opens login; any other
		// code does nothing.
		switch (what) {
			case 1:
				SeckillManager.getInstance().toAskQst();
				break;
			case 2:
				SeckillManager.getInstance().createOrder("", this);
				break;
			case 3:
				PayResultBean payResultBean = SeckillManager.getInstance().getDetailSecKillOrderBean();
				toPay(payResultBean);
				break;
			case 4:
				toLogin();
				break;
		}
	}

	void setManager(SeckillManager seckillManager) {
		this.seckillManager = seckillManager;
	}
	
	/**
	 * Maps two known detail error codes to fixed messages and returns any other message unchanged;
	 * errorCode must be non-null.
	 */
	public String doDetailError(String errorCode, String errorMsg) {
		if(errorCode.equals("ERRCODE_QUERY_DETAIL_FAIL")) {
			errorMsg = "宝贝已下架";
		} else if(errorCode.equals("NO_SELLER")) {
			errorMsg = "卖家信息不存在";
		}
		return errorMsg;
	}

	
}
