/*
 * Turns one raw param key and value into an EventParam that tells assemblyParams where the value
 * comes from: a fixed string, a named field of the owning element, or a named entry in the storage
 * center, optionally taken as one element of an array.
 */
package com.taobao.order.template.event.factory;

import android.text.TextUtils;

/*
 * 参数定义：
 * 参数中的Key部分表示真正发送时，其对应的key部分；
 * Value部分以$开始表示参数值是动态的，否则当做固定值。
 *    $this.xx 表示从事件所属的元素中取值（valueType = 1）
 *    其余动态值（如 ${xx}）从存储中心取值（valueType = 2）
 *    值后带 [ 表示取数组中的某一位
 */
public class EventParam {
	public int valueType;
	public String key = null;
	public String value = null;
	public boolean isValueInArray = false;

	
	
	/**
	 * 
	 * 解析参数
	 * @param column String.   param key
	 * @param value String.    param value
     * @return EventParam.
	 */
	public static EventParam parse(String column ,String value) {
		EventParam result = null;
		if (!TextUtils.isEmpty(column) && !TextUtils.isEmpty(value)) {
			result = new EventParam();
			result.key = column;
			// start is one past the first '$', or 0 when there is none. Example: "${orderId}"
			// gives valueType 2, start just after '{', end at '}', and value "orderId";
			// "$this.ids[" gives valueType 1, value "ids" and isValueInArray true.
			int start = value.indexOf('$')+1;
			if(start > 0){
				//说明参数值是动态的，先支持  ${xx} 和 this.xx两种查找方式
				int start2 = value.indexOf('{',start);
				int start3 = value.indexOf("this.",start);
				if(start3 < 0){
					result.valueType = 2;
					//从全局取值
					if(start2<0){
						start++;
					} else {
						start = start2+1;
					}
				} else {
					result.valueType = 1;
					start = start3+5;
				}
				int end = value.indexOf('}', start);
				if(end < 0){
					end = value.length();
				}
				// Any index written inside the brackets is not parsed here; the element picked
				// comes from the index argument of assemblyParams.
				int arrayIndex = value.indexOf('[', start);
				if(arrayIndex > 0){
					result.isValueInArray = true;
					end = arrayIndex;
				}
				try{
					result.value = value.substring(start, end);
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
				}
			} else {
				//当做纯值参数
				result.value = value;
				result.valueType = 0;
			}
		}
		return result;
	}

}
