/*
 * Lists the built-in validator types, each constant's name being the type string and its field
 * holding the validator class. FormValidateHelper passes values() to the register manager's
 * register and get calls, so names such as "regex" or "notNull" are the ones forms can refer to.
 */
package com.taobao.weapp.form.validate;

import com.taobao.weapp.form.validate.rule.DoubleRangeValidator;
import com.taobao.weapp.form.validate.rule.EmailValidator;
import com.taobao.weapp.form.validate.rule.LengthValidator;
import com.taobao.weapp.form.validate.rule.RegexValidator;
import com.taobao.weapp.form.validate.rule.RequiredValidator;
import com.taobao.weapp.register.WeAppRegisterType;

public enum WeAppFormValidatorType implements WeAppRegisterType<Class<? extends WeAppFormValidator>>{
	regex(RegexValidator.class),
	email(EmailValidator.class),
	notNull(RequiredValidator.class),
	length(LengthValidator.class),
	range(DoubleRangeValidator.class);
	
	private Class<? extends WeAppFormValidator> mClazz;
	private WeAppFormValidatorType(Class<? extends WeAppFormValidator> clazz){
		this.mClazz = clazz;
	}
	
	public Class<? extends WeAppFormValidator> getValidatorClass(){
		return this.mClazz;
	};
	
	@Override
	public String getName() {
		return this.name();
	}

	@Override
	public boolean isEqualTo(String name) {
		// name() is never null for an enum constant, so a null name always returns false.
		if(name == null) return this.name() == null;
		return this.getName().equals(name); 
	}

	@Override
	public Class<? extends WeAppFormValidator> getType() {
		return this.getValidatorClass();
	}
	
}
