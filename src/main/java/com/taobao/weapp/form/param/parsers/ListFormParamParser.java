/*
 * Builds a list of maps for one parameter from a list held in the engine's data pool under the
 * name in wafpdo.source. wafpdo.value is read back as a list of child parameter definitions, and
 * each child's value names a field of a data row. For each row, each child is cloned, given that
 * row's field value and dispatched through FormParamRegistry into a per-row map. The non-empty row
 * maps are stored as a list under the key, and the list is then validated as a whole against the
 * parent's rules, with child and list errors merged.
 */
package com.taobao.weapp.form.param.parsers;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.form.param.FormParamRegistry;
import com.taobao.weapp.form.validate.FormValidateHelper;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListFormParamParser extends AbstractFormParamParser {

	@Override
	public List<String> validateAndPutToMap(WeAppEngine engine,WeAppFormDO wafdo,
			WeAppFormParamDO wafpdo, Map<String, Serializable> map) {
		List<String> errMsgList = null;
		if(wafdo != null && wafpdo != null && map != null){
			String key = wafpdo.realKey;
			if(StringUtils.isEmpty(key)){
				key = wafpdo.key;
			}
			Object value = wafpdo.value;
			if (!StringUtils.isEmpty(key) && value != null) {
				if(!StringUtils.isEmpty(wafpdo.source)){
					Object sourceObj = engine.getFromDataPool(wafpdo.source);
					
					// Nothing is written and null is returned when the source entry is missing, is
					// not a List, or is empty.
					if(sourceObj != null && sourceObj instanceof List){
						List dataList = (List)sourceObj;
						if (dataList.size() != 0) {
							// The value is serialized with fastjson and parsed back, so any
							// JSON-shaped value, such as a list of maps, becomes a list of child
							// definitions.
							List<WeAppFormParamDO> sourcePdolist = JsonUtils.getList(JSON.toJSONString(wafpdo.value), WeAppFormParamDO.class);
							if (sourcePdolist != null && sourcePdolist.size() != 0) {
								List<Map<String, Serializable>> builtValueList = new ArrayList<Map<String, Serializable>>();
								for (int i = 0; i < dataList.size(); i++) {
									// Rows are cast to Map; null rows are skipped.
									Map dataMap = (Map) dataList.get(i);
									if (dataMap != null) {
										Map<String,Serializable> builtValueMap = new HashMap<String, Serializable>();
										for (int j = 0; j < sourcePdolist.size(); j++) {
											WeAppFormParamDO childValue = sourcePdolist.get(j);
											// The row's value goes on the clone, while
											// childValue.value is read as the field name for every
											// row. Example: a child whose value is "price" and a
											// row {price: 5} give tmpPdo.value = 5.
											WeAppFormParamDO tmpPdo = childValue.clone();
											tmpPdo.value = dataMap.get(childValue.value);
											// The child's own key goes through the same dotted-key
											// parsing, so it can nest inside builtValueMap.
											List<String> childErrList = FormParamRegistry.parseParamAndPutToMap(engine,wafdo, tmpPdo, builtValueMap);
											if (childErrList != null && !childErrList.isEmpty()) {
												if (errMsgList == null) {
													errMsgList = new ArrayList<String>();
												}
												errMsgList.addAll(childErrList);
											}
										}
										// Rows that produce no entries are dropped, so the stored
										// list can be shorter than the source list.
										if (builtValueMap.size() > 0) {
											builtValueList.add(builtValueMap);
										}
									}
								}
								// The list is stored before validation and even when it is empty,
								// so values that fail validation are still written.
								map.put(key, (Serializable) builtValueList);
								List<String> listErrList = FormValidateHelper.valdateAll(engine, wafdo,wafpdo, builtValueList);
								// With no child errors, the result is just the list result, which
								// may be null.
								if (errMsgList == null) {
									errMsgList = listErrList;
								} else if (listErrList != null) {
									errMsgList.addAll(listErrList);
								}
							}
						}
					}
				}
			}
		}
		return errMsgList;
	}

}
