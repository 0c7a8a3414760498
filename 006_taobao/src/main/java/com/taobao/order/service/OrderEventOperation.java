/*
 * Holds the state of one order operation as it passes through OrderService. This covers the
 * BasicInfo that selects the event, the storage component, list index and extra string handed to
 * the event's URL or parameter assembly, the callback that receives results, and the RequestClient
 * of the mtop call in flight. The tag, anchor and condition only shape the request parameters.
 * free() cancels and drops the current client, and OrderService calls it before starting a new
 * request on the same operation.
 */
package com.taobao.order.service;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.network.RequestClient;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.utils.WarnCode;

/**
 * 订单操作相关定义。
 */
public class OrderEventOperation {

    /**
     * 用于创建和取消Mtop请求
     */
    private RequestClient mRequestClient;
    /**
     * 操作基本参数信息
     */
    private BasicInfo mInfo;
    /**
     * 该字段用于标记该OrderEventOperation源自哪个系统，比如从重构List页面发起的，那么该EVENT_OPERATE_TAG_LIST的tag
     */
    private String mTag;
    /**
     * 包括操作一些状态的回调
     */
    private OrderOperateCallback mOperateCallback;
    /**
     * 操作复杂参数内容信息
     */
    private StorageComponent mComponent;
    /**
     * 通用参数
     */
    private String mExtra;
    /**
     * 操作Item在列表中的角标
     */
    private int mIndex;

    /**
     * 通过这个字段可以Tag出来自哪个页面的操作
     */
    public static final String EVENT_OPERATE_TAG_MTOP = "mtop";
    /**
     * The list and detail tags reuse WarnCode values. OrderService adds appVersion to the request
     * only when the tag equals one of these two.
     */
    public static final String EVENT_OPERATE_TAG_LIST = WarnCode.FROM_LIST;
    public static final String EVENT_OPERATE_TAG_DETAIL = WarnCode.FROM_DETAIL;

    /**
     * 列表的跳转锚点，作为mtop请求的page参数
     */
    private String mAnchor;

    /**
     * 列表的跳转锚点分类条件，作为mtop请求的condition参数
     */
    private String mCondition;

    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    public BasicInfo getInfo() {
        return mInfo;
    }

    public void setInfo(BasicInfo mInfo) {
        this.mInfo = mInfo;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public StorageComponent getComponent() {
        return mComponent;
    }

    public void setComponent(StorageComponent mComponent) {
        this.mComponent = mComponent;
    }

    public RequestClient getRequestClient() {
        return mRequestClient;
    }

    public void setRequestClient(RequestClient mRequestClient) {
        this.mRequestClient = mRequestClient;
    }

    public OrderOperateCallback getOperateCallback() {
        return mOperateCallback;
    }

    public void setOperateCallback(OrderOperateCallback operateCallBack) {
        this.mOperateCallback = operateCallBack;
    }

    public String getAnchor() {
        return mAnchor;
    }

    public void setAnchor(String mAnchor) {
        this.mAnchor = mAnchor;
    }

    public String getCondition() {
        return mCondition;
    }

    public void setCondition(String mCondition) {
        this.mCondition = mCondition;
    }

    /**
     * Cancels any request in flight and clears the reference, so getRequestClient returns null
     * until a new request is started.
     */
    public void free() {
        if (mRequestClient != null) {
            mRequestClient.onCancelRequest();
        }
        mRequestClient = null;
    }

  public String getExtra() {
    return mExtra;
  }

  public void setExtra(String extra) {
    mExtra = extra;
  }
}
