/*
 * Holds the target Type and the raw response text for subclasses, whose parser() turns mData into
 * an object of mType.
 */
package com.ali.user.mobile.rpc.protocol;

import com.taobao.verify.Verifier;

import java.lang.reflect.Type;

/**
 * 解析器/反序列化
 */
public abstract class AbstractDeserializer implements Deserializer {
	protected Type mType;
	
	protected String mData;
	
	public AbstractDeserializer(Type type, String result) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mType = type;
		mData = result;
	}
}
