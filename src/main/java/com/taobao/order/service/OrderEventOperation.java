/*
 * Holds everything needed to run one order action: the action's BasicInfo, the list position and
 * storage component it applies to, paging anchor, filter condition, tag, extra data, the callback
 * to report to and the request client running it. OrderService reads these fields when it
 * dispatches an event, and for network events it stores a fresh RequestClient here. free() cancels
 * and drops that client, so dispatching the same operation again stops the earlier request first.
 */
package com.taobao.order.service;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.network.RequestClient;
import com.taobao.order.template.BasicInfo;

public class OrderEventOperation{
    /**
     * OrderService compares the tag with the literal "list" to switch a network event to the
     * configured list API and version.
     */
    public static final String EVENT_OPERATE_TAG_LIST = "list";
    public static final String EVENT_OPERATE_TAG_DETAIL = "detail";
    public static final String EVENT_OPERATE_TAG_MTOP = "mtop";
    private BasicInfo info ;
    private int index;
    private StorageComponent component;
    private OrderOperateCallback operateCallback;
    private RequestClient requestClient;
    /**
     * Sent as the "page" request parameter when it is non-empty.
     */
    private String anchor;
    /**
     * Sent as the "condition" request parameter when it is non-empty.
     */
    private String condition;
    private String tag;
    /**
     * Passed to assemblyParams of URL, network and native events so templates can add it to their
     * parameters.
     */
    private String extra;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BasicInfo getInfo() {
        return info;
    }

    public void setInfo(BasicInfo info) {
        this.info = info;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public StorageComponent getComponent() {
        return component;
    }

    public void setComponent(StorageComponent component) {
        this.component = component;
    }

    public RequestClient getRequestClient() {
        return requestClient;
    }

    public void setRequestClient(RequestClient requestClient) {
        this.requestClient = requestClient;
    }

    public OrderOperateCallback getOperateCallback() {
        return operateCallback;
    }

    public void setOperateCallback(OrderOperateCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Cancels any running request, then clears the reference; a second call finds null and does
     * nothing.
     */
    public void free(){
        if(requestClient != null){
            requestClient.onCancelRequest();
        }
        requestClient = null;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
