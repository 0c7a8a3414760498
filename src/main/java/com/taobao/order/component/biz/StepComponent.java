/*
 * Payment steps of an order: "fields" is parsed once into a StepField, and its "values" list of
 * StepItem entries is returned by getExtraPayInfos, or null when "fields" is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import com.taobao.order.style.StyledItem;

import java.util.List;

/**
 * 付款步骤
 * 
 */
public class StepComponent extends Component {
	
	private StepField stepField;
	
	public StepComponent() {
	}

	public StepComponent(JSONObject component) {
		super(component);
	}

	public StepField getStepField() {
		if (stepField == null) {
			stepField = mData.getObject("fields", StepField.class);
		}
		return stepField; 
	}

	public List<StepItem> getExtraPayInfos() {
		return getStepField() == null ? null : stepField.values;
	}
	
	public static class StepField {
		public List<StepItem> values; 
	}
	
	/**
	 * Names, numbers, fees and quantities are strings as received; current and notShowValue read
	 * false when the JSON omits them, and the status memo and labels reuse PayDesc.
	 */
	public static class StepItem {
		public String name;
		public String num;
		public String totalFee;
		public String quantity;
		
		public PayDesc statusMemo;
		public boolean current;
		public String status;
		
		public List<PayDesc> labels;
		public boolean notShowValue;
		public List<StyledItem> orderPriceDetails;
		public List<StyledItem> payDetails;
	}

}
