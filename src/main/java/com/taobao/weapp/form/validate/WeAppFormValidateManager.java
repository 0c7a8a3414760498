/*
 * Maps validator type names to validator classes in a shared static registry, and runs the checks
 * configured on a component or a form parameter. Each WeAppFormValidateDO names a type,
 * getValidator builds a fresh instance of the registered class for every check, and validate hands
 * that instance the expression and value. Both list-returning entry points collect the msg of each
 * failed check, and return null when nothing is configured or an empty list when every check
 * passes.
 */
package com.taobao.weapp.form.validate;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.data.dataobject.WeAppFormValidateDO;
import com.taobao.weapp.register.WeAppRegisterManager;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeAppFormValidateManager extends WeAppRegisterManager{

	/**
	 * Static and shared by every caller; register and unRegister change it in place, so entries
	 * last until they are removed or cleared.
	 */
	protected static Map<String,Class<? extends WeAppFormValidator>> registry = new HashMap<String, Class<? extends WeAppFormValidator>>();
	
	public static boolean register(String type, Class<? extends WeAppFormValidator> validatorClazz) {
		return register("formValidator", registry, type, validatorClazz, WeAppFormValidatorType.values());
	}

	public static Class<? extends WeAppFormValidator> getValidatorClass(String type){
		return get(registry, type, WeAppFormValidatorType.values());
	}
	
	/**
	 * 移除自定义类型
	 */
	public static boolean unRegister(String type) {
		boolean result = false;
		// Returns false for a type that is not present, so callers can tell whether anything was
		// removed.
		if(registry.containsKey(type)){
			registry.remove(type);
			result = true;
		}
		return result;
	}

	/**
	 * 清除所有自定义Validator
	 * 
	 */
	public static void clearAllCustom(){
		clearAllCustom(registry);
	}
	
	public static List<String> valdateByComponent(WeAppComponent component) {
		List<String> result = null;
		if(component == null || component.getEngine() == null || 
				component.configurableViewDO == null || component.configurableViewDO.validates == null){
			return result;
		}
		//对应的原始数据池中取出数据
		Object data = null;
		String valueKey = component.configurableViewDO.getFormElementValueKey();
		// When the value key is empty, data stays null and every validator receives null as its
		// value.
		if(!StringUtils.isEmpty(valueKey)){
			data = component.getDataManager().getObjectFromDataPool(valueKey);
		}
		List<WeAppFormValidateDO> validateDOs = component.configurableViewDO.validates;
		result = new ArrayList<String>();
		for(WeAppFormValidateDO validateDO:validateDOs){
			// Form and parameter are passed as null here, so validators run from a component see
			// only the engine, the expression and the value.
			if(!validate(component.getEngine(), null, null, validateDO, data)){
				result.add(validateDO.msg);
			}
		}
		return result;
	}

	/**
	 * 校验参数是否符合规范
	 */
	public static List<String> valdateAll(WeAppEngine engine,WeAppFormDO formDO,WeAppFormParamDO formParamDO,Object data) {
		List<String> result = null;
		if(formParamDO == null || formParamDO.validates == null){
			return result;
		}
		result = new ArrayList<String>();
		for(WeAppFormValidateDO validateDO:formParamDO.validates){
			if(!validate(engine, formDO, formParamDO, validateDO, data)){
				result.add(validateDO.msg);
			}
			// After the first failure, a form whose validateType maps to a breaking type stops
			// checking; otherwise every validate runs and each message is kept.
			if(result.size()>0 && WeAppFormValidateType.getType(formDO.validateType).isBreak()){
				//中断
				break;
			}
		}
		return result;
	}

	/**
	 * 校验参数是否符合规范
	 */
	public static boolean validate(WeAppEngine engine,WeAppFormDO formDO,WeAppFormParamDO paramDO,WeAppFormValidateDO validateDO,Object data) {
		boolean result = true;
		if(validateDO == null){
			return result;
		}
		// A missing or unregistered type gives no validator, and the check counts as passed.
		WeAppFormValidator validator = getValidator(validateDO.type);
		if(validator != null){
			result = validator.validate(engine,formDO, paramDO, validateDO.expression, data);
		}
		return result;
	}
	
	public static WeAppFormValidator getValidator(String type){
		if(type == null){
			return null;
		}
		WeAppFormValidator result = null;
		Class<? extends WeAppFormValidator> clazz = getValidatorClass(type);
		if(clazz != null){
			try {
				// The class needs an accessible no-argument constructor; if creating the instance
				// throws, the error is logged and null is returned, so that check passes.
				result = clazz.newInstance();
			} catch (Exception e) {
				LogUtils.print("can not instance validator " + type);
				LogUtils.printStackTrace(e);
			}
		}
		return result;
	}
}
