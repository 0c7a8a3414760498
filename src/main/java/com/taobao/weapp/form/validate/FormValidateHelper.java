/*
 * Keeps a static registry from validator type names to validator classes, using
 * WeAppRegisterManager with the built-in WeAppFormValidatorType entries passed to its register and
 * get calls. Each WeAppFormValidateDO rule is checked by resolving its type to a class and
 * creating a fresh validator for that call. A null rule, an unknown type or a failed instantiation
 * counts as a pass. valdateAll checks a form parameter's rules and can stop at the first failure,
 * while valdateByComponent checks a component's rules against its current data-pool value. Each
 * failed rule adds its msg to the returned list.
 */
package com.taobao.weapp.form.validate;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.data.dataobject.WeAppFormValidateDO;
import com.taobao.weapp.register.WeAppRegisterManager;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormValidateHelper extends WeAppRegisterManager{
	
	/**
	 * This map is shared by all callers; register, unRegister and clearAllCustom all change it.
	 */
	protected static Map<String, Class<? extends WeAppFormValidator>> registry = new HashMap<String, Class<? extends WeAppFormValidator>>();

	public static boolean register(String key,Class<? extends WeAppFormValidator> clazz){
		return register("formValidator", registry, key, clazz, WeAppFormValidatorType.values());
	}
	
	public static Class<? extends WeAppFormValidator> getValidatorClass(String key){
		return get(registry, key, WeAppFormValidatorType.values());
	}
	
	public static boolean unRegister(String key){
		boolean result = true;
		// Returns false when the key is not in the map.
		if(registry.containsKey(key)){
			registry.remove(key);
		}else{
			result = false;
		}
		return result;
	}
	
	public static void clearAllCustom(){
		clearAllCustom(registry);
	}
	
	public static List<String> valdateByComponent(WeAppComponent component){
		if(component == null || component.getEngine() == null || component.getConfigurableViewDO() == null
				|| component.getConfigurableViewDO().validates == null){
			return null;
		}
		// An empty value key leaves value null, and the rules still run against null.
		String key = component.getConfigurableViewDO().getFormElementValueKey();
		Object value = null;
		if (!StringUtils.isEmpty(key)) {
			value = component.getDataManager().getObjectFromDataPool(key);
		}
		List<WeAppFormValidateDO> validates = component.getConfigurableViewDO().validates;
		List<String> errMsgList = new ArrayList<String>();
		
		for (WeAppFormValidateDO wafvdo : validates) {
			// Every rule runs here with no early stop, and the form and parameter are passed as
			// null.
			if(!validate(component.getEngine(), null,null, wafvdo, value)){
				errMsgList.add(wafvdo.msg);
			}
		}
		return errMsgList;
	}
	
	public static List<String> valdateAll(WeAppEngine engine,WeAppFormDO wafdo,
			WeAppFormParamDO wafpdo, Object value){
		// Returns null, not an empty list, when there are no rules, and callers treat both as no
		// errors.
		if(wafpdo == null || wafpdo.validates == null){
			return null;
		}
		List<String> errMsgList = new ArrayList<String>();
		for (WeAppFormValidateDO wafvdo : wafpdo.validates) {
			if(!validate(engine, wafdo,wafpdo, wafvdo, value)){
				errMsgList.add(wafvdo.msg);
			}
			// wafdo must be non-null once any rule fails. With rules [A, B] where A fails, a
			// breaking validate type returns only A's msg; any other type runs B as well.
			if(errMsgList.size() > 0 && WeAppFormValidateType.getType(wafdo.validateType).isBreak()){
				break;
			}
		}
		return errMsgList;
	}
	
	public static boolean validate(WeAppEngine engine,WeAppFormDO wafdo, WeAppFormParamDO wafpdo, WeAppFormValidateDO wafvdo, Object value) {
		if(wafvdo == null){
			return true;
		}
		// A null type also yields a null validator, which passes.
		WeAppFormValidator validator = getValidator(wafvdo.type);
		if(validator == null){
			return true;
		}
		return validator.validate(engine, wafdo, wafpdo, wafvdo.expression, value);
	}
	
	public static WeAppFormValidator getValidator(String type){
		if(type == null){
			return null;
		}
		WeAppFormValidator validator = null;
		Class<? extends WeAppFormValidator> clazz = getValidatorClass(type);
		if(clazz != null){
			try {
				// A new instance is made on every call, so validators keep no state between
				// checks, and each class needs an accessible no-argument constructor.
				validator = clazz.newInstance();
			} catch (Exception e) {
				validator = null;
				WeAppLogger.print("can not instance validator "+type);
				WeAppLogger.printStackTrace(e);
			}
		}
		return validator;
	}
	
}
