/*
 * Writes a parameter's value as a string under its key and validates that string. A value that
 * starts with "$" is taken as a data-pool reference and replaced by the string form of the pool
 * entry.
 */
package com.taobao.weapp.form.param.parsers;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StringFormParamParser extends AbstractFormParamParser {
	
	@Override
	public List<String> validateAndPutToMap(WeAppEngine engine,WeAppFormDO wafdo,
			WeAppFormParamDO wafpdo, Map<String, Serializable> map) {
		List<String> errMsgList = null;
		if(wafdo != null && wafpdo != null && map != null){
			String key = wafpdo.realKey;
			if(StringUtils.isEmpty(key)){
				key = wafpdo.key;
			}
			Object valueObj = wafpdo.value;
			if (!StringUtils.isEmpty(key) && valueObj != null) {
				String value = valueObj.toString();
				if (value.startsWith("$")) {
					// The whole string, including "$", is used as the pool key. A missing entry
					// stores and validates "", so validators see an empty string rather than null.
					valueObj = engine.getFromDataPool(value);
					value = "";
					if (valueObj != null) {
						value = valueObj.toString();
					}
				}
				map.put(key, value);
				errMsgList = validateAll(engine,wafdo, wafpdo, value);
			}
		}
		return errMsgList;
	}

}
