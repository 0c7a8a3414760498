/*
 * Handles action 8 by passing basicInfo and the storage component to OrderEngine with a
 * DefaultOpCallback, then building a tracking code. The code gets a tab field when the order list
 * page is the namespace. The codes cancelOrder and cancelApply get no new code.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.ju.android.order.helper.DefaultOpCallback;
import com.taobao.order.OrderEngine;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.order.list.OrderListBaseActivity;
import com.taobao.order.template.BasicInfo;

/**
 * 操作评价、物流、延长收货等事件监听
 *   
 */
public class EventOperate extends AbsOrderSubscriber {

    public EventOperate(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        boolean isHandleEvent = false;
        if (8 == action) {
            OrderEngine.getInstance().triggerEvent(handlerParam.act, ep.basicInfo, ep.storageComponent, new DefaultOpCallback(handlerParam.act, handlerParam.actHelper));
            isHandleEvent = true;
            //设置打点
            setCode(ep.basicInfo,ep.storageComponent,handlerParam);
        }
        return isHandleEvent;
    }

    /**
     * 设置打点参数：cancelOrder、cancelApply 不打点，从订单列表页进入时额外带上当前 tab
     */
    private void setCode(BasicInfo basicInfo,StorageComponent storageComponent,HandlerParam handlerParam){
        String code = basicInfo.code == null ? "" : basicInfo.code;
        // Returning leaves the earlier code in place, so the base class reports that one for these
        // actions.
        if(code.equals("cancelOrder") || code.equals("cancelApply")){
            return;
        }
        String namespace = "";
        if (handlerParam.actHelper != null) {
            namespace = handlerParam.actHelper.getNameSpace();
        }
        String mainOrderId = storageComponent == null ? "" : storageComponent.getMainOrderId();
        // The page is told apart by namespace. For code X, tab T and id 1 the result is [X,
        // "page_orderList_tab=T", "orderId=1"].
        if (namespace.contains(OrderCoreListActivity.class.getSimpleName())) {
            String tabcode = "";
            // The tab stays empty when the host activity is not an OrderListBaseActivity.
            if(handlerParam.act instanceof OrderListBaseActivity) {
                tabcode = ((OrderListBaseActivity)handlerParam.act).getCurrentTab().code;
            }
            setCode(new String[]{code,"page_orderList_tab="+tabcode, "orderId=" + (TextUtils.isEmpty(mainOrderId) ? "" : mainOrderId)});

        }else{
            setCode(new String[]{code,"orderId="+(TextUtils.isEmpty(mainOrderId)?"":mainOrderId)});
        }
    }

}
