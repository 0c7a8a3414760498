/*
 * Parses one form parameter into a form data map. parse walks the parameter's dotted key, creating
 * a nested HashMap for each leading segment, and returns the innermost map together with the last
 * segment as the real key. parseAndPutToMap then stores that real key on the parameter object and
 * fills any missing rules and value from the bound component's view config. It then hands the
 * nested map to the subclass's validateAndPutToMap, which writes the value and returns the error
 * messages. The parameter object is changed along the way, and subclasses read the realKey,
 * validates and value set here.
 */
package com.taobao.weapp.form.param.parsers;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.form.param.WeAppFormParamParser;
import com.taobao.weapp.form.validate.FormValidateHelper;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractFormParamParser implements WeAppFormParamParser {

	@Override
	public List<String> parseAndPutToMap(WeAppEngine engine,WeAppFormDO wafdo, WeAppFormParamDO wafpdo,
			Map<String, Serializable> formData) {
		List<String> errMsgList = null;
		ParseResult result = parse(engine, wafdo, wafpdo, formData);
		if (result != null) {
			// The local map now points at the nested map, so the subclass writes into it rather
			// than into the top-level form data.
			formData = result.finalMap;
			// Subclasses read realKey first and fall back to the full dotted key only when it is
			// empty.
			wafpdo.realKey = result.realKey;
			applyComponentDefaults(engine, wafdo, wafpdo, formData);
			errMsgList = validateAndPutToMap(engine, wafdo, wafpdo, formData);
		}
		// Null when parse returns null, that is, when the parameter is null or its key is empty.
		return errMsgList;
	}
	
	public ParseResult parse(WeAppEngine engine, WeAppFormDO wafdo,
			WeAppFormParamDO wafpdo, Map<String, Serializable> formData) {
		if (wafpdo != null) {
			String key = wafpdo.key;
			if (!StringUtils.isEmpty(key)) {
				// Example: for the key "a.b.c", the first pass takes "a" and leaves "b.c", and the
				// second pass takes "b" and leaves "c". The result is finalMap =
				// formData["a"]["b"] and realKey "c". A key that starts with "." has index 0, so
				// it is not split at all.
				int nextPoi = key.indexOf(".");
				while (nextPoi > 0) {
					String tmpKey = StringUtils.substring(key, 0, nextPoi);
					// A segment that maps to null is treated like a missing one and gets a fresh
					// map.
					if (formData.get(tmpKey) == null) {
						formData.put(tmpKey, new HashMap<String,Serializable>());
					}
					Object o = formData.get(tmpKey);
					if (o instanceof Map) {
						formData = (Map) o;
					} else {
						WeAppLogger.print("parse form exception,try to use the key already exist and it's not a map,key is "+ tmpKey);
						// The key is not trimmed before the break, so realKey keeps the remaining
						// dotted text, including the clashing segment. For example, "a.b" where
						// "a" holds a String gives realKey "a.b" in the top map.
						break;
					}
					key = StringUtils.substring(key, nextPoi + 1, key.length());
					nextPoi = key.indexOf(".");
				}
				ParseResult r = new ParseResult();
				r.finalMap = formData;
				r.realKey = key;
				return r;
			}
		}
		return null;
	}
	
	protected abstract List<String> validateAndPutToMap(WeAppEngine engine,
			WeAppFormDO wafdo, WeAppFormParamDO wafpdo,
			Map<String, Serializable> map);
	
	public class ParseResult {
		public Map<String,Serializable> finalMap;
		public String realKey;
	}
	
	protected List<String> validateAll(WeAppEngine engine,WeAppFormDO wafdo, WeAppFormParamDO wafpdo,
			Object value){
		return FormValidateHelper.valdateAll(engine, wafdo,wafpdo, value);
	}
	
	protected void applyComponentDefaults(WeAppEngine engine,
			WeAppFormDO wafdo, WeAppFormParamDO wafpdo,Map<String, Serializable> formData) {
		// engine must be non-null here. If no component has this viewId, or the component has no
		// view config, the parameter is left unchanged.
		WeAppComponent component = engine.findViewById(wafpdo.viewId);
		if (component != null && component.configurableViewDO != null) {
			// Values already set on the parameter win over the component's config, because only
			// null fields are filled.
			if(wafpdo.validates == null) {
				wafpdo.validates = component.configurableViewDO.validates;
			}
			if(wafpdo.value == null ) {
				wafpdo.value = component.configurableViewDO.getFormElementValueKey();
			}
		}
	}
}
