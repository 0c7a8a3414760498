/*
 * Carries one order operation from the template layer to OrderOperateManager: the button template,
 * its index, component data, request hints, the result callback and the request in flight.
 */
package com.taobao.order.service;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.track.TrackConstants;
import com.taobao.order.network.RequestClient;
import com.taobao.order.template.TemplateItem;

/**
 * @description 订单操作的实体,模板和组件信息
 */
public class OrderOperate {
	/**
	 * Possible tag values; OrderOperateManager adds appVersion to request parameters only for the
	 * list and detail tags.
	 */
	public static final String EVENT_OPERATE_TAG_MTOP = "mtop";
	public static final String EVENT_OPERATE_TAG_LIST = TrackConstants.FROM_LIST;
	public static final String EVENT_OPERATE_TAG_DETAIL = TrackConstants.FROM_DETAIL;
	private RequestClient requestClient;
	private OrderOperateCallback operateCallback;
	private String tag;//取值为mtop, list, detail
	/**
	 * Sent as the "page" request parameter when non-empty.
	 */
	private String anchor;
	/**
	 * Sent as the "condition" request parameter when non-empty.
	 */
	private String condition;
	private TemplateItem info;	//订单操作模板信息
	private int index;
	private StorageComponent component;//模板需要的原数据和组件数据
	/**
	 * Passed with the component and index into each event's parameter assembly.
	 */
	private String extra;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public TemplateItem getInfo() {
		return info;
	}

	public void setInfo(TemplateItem info) {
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
	 * Cancels any request in flight and forgets the client, so a later sendRequestMtop starts
	 * without an old request attached.
	 */
	public void free() {
		if (requestClient != null) {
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
