/*
 * Declares an injectable tracking contract for the purchase flow. The commit methods report single
 * page, button and order events; the failure variants carry an error code and a message. The watch
 * methods come in Start/End pairs around the load, init, query, refresh and generate phases of
 * building and creating an order. dump takes no input.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext;

public interface ProfileProtocol extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	/**
	 * The enter and leave events share one signature, a Context plus an int type.
	 */
	void commitEnterPageEvent(Context context, int type);
	
	void commitLeavePageEvent(Context context, int type);
	
	/**
	 * This is the only commit method that takes the SDK's EngineContext rather than a Context or
	 * strings.
	 */
	void commitClickConfirmButtonEvent(EngineContext sdkContext);
	
	void commitClickBackButtonEvent();
	
	void commitCreateOrderSuccessEvent();
	
	void commitCreateOrderFailedEvent(String errorCode, String message);
	
	void commitBuildOrderSuccessEvent();
	
	void commitBuildOrderFailedEvent(String errorCode, String message);
	
	void commitChangeShipAddressEvent();
	
	void commitDatePickerClickedEvent();
	
	void watchCreateOrderLoadStart();
	
	void watchCreateOrderLoadEnd();
	
	void watchCreateOrderQueryStart();
	
	void watchCreateOrderQueryEnd();
	
	void watchCreateOrderGenerateStart();
	
	void watchCreateOrderGenerateEnd();
	
	void watchBuildOrderLoadStart();
	
	void watchBuildOrderLoadEnd();
	
	void watchBuildOrderInitStart();
	
	void watchBuildOrderInitEnd();
	
	void watchBuildOrderQueryStart();
	
	void watchBuildOrderQueryEnd();
	
	void watchBuildOrderRefreshStart();
	
	void watchBuildOrderRefreshEnd();
	
	void dump();
}
