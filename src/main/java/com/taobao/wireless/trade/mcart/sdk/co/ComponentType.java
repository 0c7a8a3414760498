/*
 * Enumerates component display types, each with a code and desc, and resolves a type from its desc
 * via a map filled at class initialization.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import java.util.HashMap;
import java.util.Map;

public enum ComponentType {
	BIZ           (0, "biz"),
	SYNTHETIC     (1, "synthetic"),
	LABEL         (2, "label"),
	INPUT         (3, "input"),
	SELECT        (4, "select"),
	TOGGLE        (5, "toggle"),
	MULTISELECT        (6, "multiSelect"),
	TABLE        (7, "table"),
	TIPS        (7, "tips");

	private int code;
	private String desc;

	private static Map<String, ComponentType> typesByDesc = new HashMap<String, ComponentType>();

	/**
	 * Unlike ComponentTag, there is no fallback constant: a null or unknown desc returns null, so
	 * callers must check the result.
	 */
	public static ComponentType getComponentTypeByDesc(String desc) {
		ComponentType componentType = typesByDesc.get(desc);
		return componentType;
	}

	private ComponentType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public String toString() {
		return desc;
	}
	
	static {
		for (ComponentType c : ComponentType.values()) {
			typesByDesc.put(c.desc, c);
		}
	}
}
