/*
 * Lists an order's service items in two groups, "main" and "mainExt", each item an id and name
 * pair, read from a ServiceInfoField parsed from "fields" and cached.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

public class ServiceInfoComponent extends Component {

	private ServiceInfoField serviceInfoField;

	public ServiceInfoComponent() {
	}

	public ServiceInfoComponent(JSONObject component) {
		super(component);
	}

	public ServiceInfoField getServiceInfoField() {
		if (serviceInfoField == null) {
			serviceInfoField = mData.getObject("fields", ServiceInfoField.class);
		}
		return serviceInfoField;
	}
	
	public List<ServiceItem> getMainService() {
		return getServiceInfoField() == null ? null : serviceInfoField.main; 
	}
	
	public List<ServiceItem> getMainExtService() {
		// Returns null when "fields" is absent or has no "mainExt" list.
		return getServiceInfoField() == null || serviceInfoField == null ? null : serviceInfoField.mainExt;
	}

	public static class ServiceInfoField{
		public List<ServiceItem> main;
		public List<ServiceItem> mainExt;
	}
	
	public static class ServiceItem {
		public String id;
		public String name;
	}
}
