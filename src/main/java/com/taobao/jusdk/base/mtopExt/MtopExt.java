/*
 * Wraps one mtop request built from a BaseNetRequest and reports its lifecycle to a listener.
 * build turns the request's fields into url and data parameters, and its first call keeps the
 * application context in a static field shared by all instances. startRequest records the request
 * type and output class and launches an MtopAsyncTask. The do methods forward to the listener only
 * when it implements IMtopExtListener, passing mRequestType and getReqContext().
 */
package com.taobao.jusdk.base.mtopExt;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.akita.a.d;
import com.taobao.jusdk.R;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.intercepter.AutoLoginIntercepter;
import com.taobao.jusdk.base.intercepter.IMtopPostIntercepter;
import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.util.ExpireTime;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.b;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.mtop.util.ReflectUtil;

public class MtopExt extends b {
	private static final String TAG = "MtopExt";
	/**
	 * Set by cancelRequest and cleared by startRequest; while true, doFinish still runs the result
	 * checker but makes no listener callback.
	 */
	private boolean mIsCancled = false;
	private MtopRequest mtopRequest;
	private Class<?> mClazz;
	private int mRequestType = 0;
	private static Context sAppContext;
	public static interface IMtopResultChecker{
		void checkMTopResult(MtopResponse mtopResponse) throws GenericException;
	}
	/**
	 * Static and shared by every instance; doFinish hands it each response, null included, before
	 * any callback, and an exception it throws stops the callback.
	 */
	private static IMtopResultChecker sMtopResultChecker;
	private AsyncTask mAsyncTask;
	ExpireTime mExpireTime;
	BaseNetRequest baseNetRequest;
	private IMtopPostIntercepter mAutoLoginIntercepter;
	Set<IAsyncFinishedListener> mAsyncFinishedListeners = new HashSet<IAsyncFinishedListener>();

	
	protected MtopExt(BaseNetRequest baseNetRequest,MtopRequest mtopRequest, String ttid) {
		super(mtopRequest, ttid);
		this.baseNetRequest = baseNetRequest;
	}
	
	public MtopExt registeListener(MtopListener listener){
		this.listener = listener;
		return this;
	}
	
	/**
	 * Created lazily, and only when the request needs a session; otherwise this returns null. It
	 * uses the static context, so build must have run first.
	 */
	final IMtopPostIntercepter getAutoLoginIntercepter() {
		if (mAutoLoginIntercepter == null && request.isNeedSession()){
			mAutoLoginIntercepter = new AutoLoginIntercepter(sAppContext);
		}
		return mAutoLoginIntercepter;
	}
	
	public boolean registerAsyncFinishedListener(IAsyncFinishedListener listener) {
		return mAsyncFinishedListeners.add(listener);
	}
	
	public boolean clearAsyncFinishedListener(IAsyncFinishedListener listener) {
		return mAsyncFinishedListeners.remove(listener);
	}
	
	public boolean clearAllAsyncFinishedListener(IAsyncFinishedListener listener) {
		mAsyncFinishedListeners.clear();
		return true;
	}
	
	public static void setMtopResultChecker(IMtopResultChecker mtopResultChecker){
		sMtopResultChecker = mtopResultChecker;
	}
	
	public void setExpiredTime(ExpireTime expiredTime){
		mExpireTime = expiredTime;
	}	

	/**
	 * Only the first call keeps a context; later calls leave the stored one even if given another.
	 */
	public static MtopExt build(Context context, BaseNetRequest baseNetRequest,String ttid){
		if(sAppContext==null)
		{
			sAppContext = context.getApplicationContext();
			mtopsdk.mtop.intf.a.instance(sAppContext);
		}
		MtopRequest mtopRequest = convertToMtopRequest(baseNetRequest);
		d.w(TAG, "mtoprequest:" + mtopRequest.toString());
		MtopExt mtopExt =  new MtopExt(baseNetRequest, mtopRequest, ttid);
		// methodType() must return the name of a MethodEnum constant, since valueOf throws
		// IllegalArgumentException for any other string.
		mtopExt.reqMethod(MethodEnum.valueOf(baseNetRequest.methodType()));
		return mtopExt;
	}
	
	/**
	 * 异步发起请求到用后台。
	 * @param requestType		请求标示
	 * @param outDataClazz		请求返回对象class类型
	 */
	public void startRequest(int requestType, Class<?> outDataClazz) {
		// Type and output class are stored before the task starts so the callbacks see them; the
		// task is kept for cancelRequest.
		mClazz = outDataClazz;
		mIsCancled = false;
		mRequestType = requestType;
		resetMtopListener();
		mAsyncTask = new MtopAsyncTask(this).start();
	}

	/**
	 * 同步向后台发起请求
	 * @return MtopResponse
	 */
	public MtopResponse startRequestSync(){
		return syncRequest();
	}
	
	/**
	 * 标示当前任务是否已经被取消。
	 * @return true：任务已经被取消，否则为false
	 */
	public boolean isTaskCanceled() {
		return mIsCancled;
	}
	
	/**
	 * 停止向后台发起请求。
	 */
	public void cancelRequest() {
		d.d(TAG,"cancelRequest");
		// The flag is set before the task is cancelled, so if doFinish still runs, it makes no
		// callback.
		mIsCancled = true;
		if (mAsyncTask != null) {
			mAsyncTask.cancel(true);
		}
	}
	
	final void doUIBefore() throws GenericException {
		if (this.listener != null && this.listener instanceof IMtopExtListener) {
			((IMtopExtListener) this.listener).onUIBefore(mRequestType, getReqContext());
		}
	}
	
	final void doException(GenericException e ) {
		if (this.listener != null && this.listener instanceof IMtopExtListener) {
			((IMtopExtListener) this.listener).onException(mRequestType, getReqContext() ,e);
		}
	}
	
	final void doFinish(MtopResponse resp) throws GenericException {
		if(sMtopResultChecker != null){
			sMtopResultChecker.checkMTopResult(resp);
		}
		if (mIsCancled || this.listener == null || !(this.listener instanceof IMtopExtListener)) {
			d.d(TAG, "doFinish no callback");
			return;
		}

		IMtopExtListener l = (IMtopExtListener)this.listener;
		
		// Tested in order: null, invalid session, then server or network failures all go to
		// onError; only an API success reaches onSuccess, and anything else falls back to onError.
		if (resp == null) {
			l.onError(mRequestType, resp, getReqContext());
			d.d(TAG, "listener onError callback");
		}else if (resp.isSessionInvalid()) {
			d.e(TAG, "尝试登录后仍session失效，或用户取消登录");
			l.onError(mRequestType, resp, getReqContext());
			d.d(TAG, "listener onError callback");
		}else if (resp.isSystemError() || resp.isExpiredRequest() || resp.is41XResult() || resp.isApiLockedResult() || resp.isNetworkError()) {
			// The busy message only goes into the log; the listener gets the raw response.
			String err = sAppContext.getResources().getString(R.string.jhs_server_busy);
			l.onError(mRequestType, resp, getReqContext());
			d.d(TAG, "listener onError callback. " + err);
		}else if (resp.isApiSuccess()) {
			BaseOutDo outDo = null;
			if (mClazz != null) {
				outDo = MtopConvert.mtopResponseToOutputDO(resp, mClazz);	// 数据转换
			}
			l.onSuccess(mRequestType, resp, outDo, getReqContext());
			d.d(TAG, "listener onSuccess callback");
		}else {		
			l.onError(mRequestType, resp, getReqContext());
			d.d(TAG, "listener onError callback");
		}
	}
	
	final void doUITaskEnd() throws GenericException {
		// Dropping the intercepter makes the next getAutoLoginIntercepter call build a new one.
		if (mAutoLoginIntercepter != null) {
			mAutoLoginIntercepter = null;
		}
		if (this.listener != null && this.listener instanceof IMtopExtListener) {
			((IMtopExtListener) this.listener).onUITaskEnd(mRequestType, getReqContext());
		}
	}
	
	private void resetMtopListener() {
		if (mIsCancled || listener != null) {
			return;
		}
	}
	
	public static MtopRequest convertToMtopRequest(BaseNetRequest mtopJuNetCommon) {
		MtopRequest request = new MtopRequest();
		if (mtopJuNetCommon != null) {
			ReflectUtil.parseUrlParams(request, mtopJuNetCommon);
			request.setData(ReflectUtil.converMapToDataStr(parseDataParams(mtopJuNetCommon)));
		}
		return request;
	}
	
	private static Map<String, String> parseDataParams(BaseNetRequest mtopJuNetCommon) {
		// The inner map is nulled while ReflectUtil reads the request, then its entries are added
		// over the reflected ones, replacing equal keys; the request keeps a cleared inner map.
		Map<String, String> oriInnerMap = mtopJuNetCommon.getInnerMap();
		if(oriInnerMap!=null)
		{
			mtopJuNetCommon.setInnerMap(null);
		}
		Map<String, String> map = ReflectUtil.parseDataParams(mtopJuNetCommon);
		if(oriInnerMap!=null)
		{
			map.putAll(oriInnerMap);
			mtopJuNetCommon.setInnerMap(null);
		}
		return map;
	}
	
}
