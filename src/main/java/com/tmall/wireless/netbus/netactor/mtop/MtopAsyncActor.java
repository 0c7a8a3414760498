/*
 * Sends an mtop request asynchronously and relays its events as Handler messages. call builds the
 * MtopBuilder or reuses an existing one, applies any custom domain, registers a listener and
 * starts the request, then returns its ApiID. Header events store the headers and post message 2
 * on the main-looper wrapper. Finish and cache events are wrapped in a TMNetHandlerParam and
 * posted with codes 3 and 4, either to the main looper or to the work looper as the request asks.
 * No request is sent unless the gate type is MTOP and a listener was given.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tmall.wireless.netbus.base.TMNetGateType;
import com.tmall.wireless.netbus.gate.mtop.MtopConfig;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.handler.TMWorkLooperHolder;
import com.tmall.wireless.netbus.handler.TMNetHandlerParam;
import com.tmall.wireless.netbus.handler.TMMainLooperHolder;
import com.tmall.wireless.netbus.netListener.ITMNetListener;
import com.tmall.wireless.netbus.netListener.ITMMtopDefaultListener;
import com.tmall.wireless.netbus.util.NetBusUtil;

import java.util.concurrent.Callable;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.DefaultMtopListener;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopProgressEvent;
import mtopsdk.mtop.intf.Mtop;

public class MtopAsyncActor extends MtopBaseActor implements Callable {
	
	private static final long serialVersionUID = 1L;
	public ITMMtopDefaultListener mTMMtopListener;

	public MtopAsyncActor(Context context, TMNetMtopBaseRequest request, Class<?> clazzType, ITMNetListener callback) {
		super(context, request, clazzType);
		// The callback must be an ITMMtopDefaultListener or null, else construction throws
		// ClassCastException.
		this.mTMMtopListener = (ITMMtopDefaultListener) callback;
	}

	@Override
	public Object call() throws Exception {
    	// Stays null, so call returns null, when the gate type is not MTOP or there is no
    	// listener.
    	ApiID result = null;
    	if (TMNetGateType.MTOP == mRequest.getGateType() ) {
    		// The builder is built once per actor, using the ttid stored by MtopConfig.init; later
    		// calls reuse it.
    		if (mBuidler == null) {
	    		mBuidler = Mtop.instance(mContext).build(mRequest, MtopConfig.mTtid).reqMethod(getMtopHttpType(mRequest.getHttpType()));
	    	}
	    	if (!TextUtils.isEmpty(mRequest.getmCustomDomain())) {
	    		mBuidler.setCustomDomain(mRequest.getmCustomDomain());
	    	}
	    	
	        if (mTMMtopListener != null) {
	        	mBuidler.addListener(new DefaultMtopListener(){
	        		public void onHeader(MtopHeaderEvent headerEvent, Object handler) {
	        			super.onHeader(headerEvent, handler);
	        			// Writes the inherited mHeaders field before posting message 2, which
	        			// carries no object.
	        			mHeaders = headerEvent.getHeader();
	        			TMMainLooperHolder.getWrapper().obtainMessage(2).sendToTarget();
	        		}
	        		public void onDataReceived(MtopProgressEvent mtopProgressEvent, Object handler) {       			
	        			super.onDataReceived(mtopProgressEvent, handler);
	        		}
					public void onFinished(MtopFinishEvent finishEvent,Object handler) {
						super.onFinished(finishEvent, handler);
						// Anti-attack handling sees the raw response before the result is
						// dispatched.
						NetBusUtil.handleAntiAttack(mContext, finishEvent.getMtopResponse());
						dispatchDataCallback(finishEvent, 3);
					}
					public void onCached(MtopCacheEvent cacheEvent, Object handler) {
						super.onCached(cacheEvent, handler);
						// Cache results take the same dispatch path as finished results, but under
						// code 4.
						dispatchDataCallback(cacheEvent, 4);
					}
				});
	        	
	        	// asyncRequest returns the ApiID at once; results arrive later through the
	        	// listener above.
	        	result = mBuidler.asyncRequest();// ID
	        }
    	}
        
        return result;
	}
    
	/**
	 * Bundles the context, request, listener, raw MtopResponse and output class into one param,
	 * then posts it with the given code to the main-looper wrapper when getIsCallbackNeedUiThread
	 * is true, otherwise to the work-looper wrapper. Any exception while building or posting is
	 * printed, and no message is sent.
	 */
	private void dispatchDataCallback(MtopFinishEvent finishedEvent, int code) {
		TMNetHandlerParam param = null;
		Handler uiHandler;
		
		try {
			byte[] bytedata = finishedEvent.getMtopResponse().getBytedata();
			
			if (bytedata != null) {
			}
			param = new TMNetHandlerParam(mContext, mRequest, mTMMtopListener, finishedEvent.getMtopResponse(),  mOutputClassType);
			
			if (mRequest.getIsCallbackNeedUiThread()) {
				uiHandler = TMMainLooperHolder.getWrapper();
				Message msg = uiHandler.obtainMessage(code, param);
				msg.sendToTarget();
			}else {
				uiHandler = TMWorkLooperHolder.getWrapper();
				Message msg = uiHandler.obtainMessage(code, param);
				msg.sendToTarget();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
