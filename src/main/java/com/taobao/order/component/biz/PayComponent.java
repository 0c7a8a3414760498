/*
 * Payment summary of an order: "fields" is parsed once into a PayField whose actual fee, service
 * fee, postage, total and extra entries are PayDesc values of prefix, value and suffix. Getters
 * return null when "fields" is absent. PayDesc turns itself into display text, either as one
 * joined string or as a list of parts that can be styled separately.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.ArrayList;
import java.util.List;

public class PayComponent extends Component {

	private PayField payField;

	public PayComponent(JSONObject component) {
		super(component);
	}

	public PayField getPayField() {
		if (payField == null) {
			payField = mData.getObject("fields", PayField.class);
		}
		return payField;
	}

	public PayDesc getActualFee() {
		return getPayField() == null ? null : payField.actualFee;
	}

	public PayDesc getServiceFee() {
		return getPayField() == null ? null : payField.serviceFee;
	}

	public PayDesc getPostFee() {
		return getPayField() == null ? null : payField.postFee;
	}

	public PayDesc getTotal() {
		return getPayField() == null ? null : payField.total;
	}

	public List<PayDesc> getExtraPayInfos() {
		return getPayField() == null ? null : payField.extraPayInfos;
	}
	
	@Override
	public String toString() {
		return "PayComponent{" + 
				"price=" + getActualFee() +
				", serviceFee=" + getServiceFee() +
				", postFee=" + getPostFee() +
				", total=" + getTotal() +
				", extraPayInfos=" + getExtraPayInfos() +
				'}';
	}

	public static class PayField{
		public PayDesc actualFee;
		public PayDesc serviceFee;
		public PayDesc postFee;
		public PayDesc total;

		public List<PayDesc> extraPayInfos;
	}

	public static class PayDesc {
		public String value;
		public String prefix;  //前缀
		public String suffix;  //后缀

		@Override
		public String toString() {
			return "PayDesc{" +
					"value='" + value + '\'' +
					", prefix='" + prefix + '\'' +
					", suffix='" + suffix + '\'' +
					'}';
		}

		/**
		 * 合成的完整的字符串，包含 prefix，value，suffix
		 * @return 合并后的字符串
		 */
		public String getIntactDesc() {
			// Null or empty parts become "", so prefix "Total:", value "12.50" and a null suffix
			// give "Total:12.50".
			return getNotnullString(prefix) + getNotnullString(value) + getNotnullString(suffix);
		}

		/**
		 * 拆分为前缀、货币符号，value中含小数点时再加整数部分和小数部分
		 * @return value为空时返回null
		 */
		public ArrayList<String> getIntactDescList() {
			// Stays null when value is null or empty, so callers must check for null before use.
			ArrayList<String> list = null;
			if(!TextUtils.isEmpty(value)) {
				list = new ArrayList<String>();
				if(TextUtils.isEmpty(prefix)){
					// An empty prefix is replaced by the default label "合计:".
					list.add("合计:");
				}else{
					list.add(prefix);
				}
				list.add("￥");

				// The currency sign is stripped from value and added once as its own part, so
				// "￥12.50" splits into "合计:", "￥", "12", ".50".
				String amount = value.replace("￥", "").trim();
				int index = amount.indexOf(".");
				// The split happens at the first dot and keeps the dot with the fraction; a value
				// without a dot, such as "12", yields only the prefix and the sign, with no amount
				// part.
				if (index != -1) {
					list.add(amount.substring(0, index));
					list.add(amount.substring(index, amount.length()));
				} 
			}
			
			return list;
		}

		/**
		 * The parameter shadows the value field, so only the passed string is checked.
		 */
		public String getNotnullString(String value) {
			if(TextUtils.isEmpty(value)) {
				return "";
			}
			return value;
		}

	}

}
