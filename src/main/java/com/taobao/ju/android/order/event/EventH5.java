/*
 * Handles action 10 by opening ep.url in a web view popup. The popup is half-screen when the
 * extras say openTarget "sheet" and full-screen otherwise. Opening a wirelessRefund action
 * full-screen also asks the detail and list pages to refresh. Afterwards it sets a tracking code
 * of basicInfo.code plus the main order id, which the base class reports.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.ju.android.order.widget.FullScreenWebViewPopWindow;
import com.taobao.ju.android.order.widget.WebViewPopWindow;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

/** 
 * webview 弹窗事件订阅，支持全屏与半屏
 *   
 */
public class EventH5 extends AbsOrderSubscriber {

    public EventH5(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {

		if(action == 10){
			//扩展能力，如果需要支持半屏webview能力
			HashMap<String, Object> extraParams = ep.extraParams;
			// A missing openTarget is null, and TextUtils.equals treats null as not equal, so the
			// full-screen window opens.
			if(extraParams!=null && TextUtils.equals("sheet", (String) extraParams.get("openTarget"))){
				openHalfScreenWindow(handlerParam.act,ep.url);
			}else{
				openFullScreenWindow(ep, handlerParam);
			}
			//设置打点参数
			String orderId = ep.storageComponent == null ?"":ep.storageComponent.getMainOrderId();
			BasicInfo basicInfo = ep.basicInfo;
			if(basicInfo != null){
				setCode(new String[]{basicInfo.code,"orderId="+(TextUtils.isEmpty(orderId)?"":orderId)});
			}
		}
		// Returns false even after opening a window; the base class ignores this value anyway.
		return false;
    }

	/**
	 * 打开半屏webview
	 * @param act activity
	 * @param url 半屏h5的地址
     */
	private void openHalfScreenWindow(Activity act,String url){
		WebViewPopWindow pw = new WebViewPopWindow(act, url);
		pw.show();
	}

	/**
	 * 打开全屏的webview，退款时同时刷新订单页面
     */
    private void openFullScreenWindow(EventParam ep,HandlerParam handlerParam){
        FullScreenWebViewPopWindow fullScreenWebViewPopWindow = new FullScreenWebViewPopWindow(handlerParam.act, ep.url);
        fullScreenWebViewPopWindow.show();
		//退款操作需要刷新订单页面
		boolean refresh = false;
		BasicInfo basicInfo = ep.basicInfo;
		if(basicInfo != null && "wirelessRefund".equals(basicInfo.code)){
			refresh = true;
		}
		// The refresh requests are sent right after show() returns, not when the web page is
		// closed.
		if(refresh){
			//刷新详情页
			OrderRefreshHelper.refreshOrderDetail(handlerParam.act);
			//刷新列表页
			OrderRefreshHelper.refreshOrderList(handlerParam.act);
		}
    }

}
