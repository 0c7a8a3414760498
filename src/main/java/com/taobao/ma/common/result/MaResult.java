/*
 * Immutable pair of a recognised code type and its text; both fields are set once by the
 * constructor and exposed through getters.
 */
package com.taobao.ma.common.result;

/**
 * 
 * 功能描述：码识别结果
 * 
 */
public class MaResult {
	private final MaType type;

	private final String text;

	public MaResult(MaType type, String text) {
		this.type = type;
		this.text = text;
	}

	public MaType getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return "MaResult [type=" + type + ", text=" + text + "]";
	}
}
