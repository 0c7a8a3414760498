/*
 * Counter record made of a type, a code, a message and a reserved value, formatted as four values
 * and allowed in array containers.
 */
package com.alipay.android.msp.framework.statistics.logfield;

public class LogFieldCount extends LogField {
	private String reserved;
	private String countType;
	private String countCode;
	private String countMsg;

	public LogFieldCount() {
		super("count");
		// reserved starts as a dash, so format writes a dash there unless setReserved changes it.
		supportArray = true;
		setReserved(fieldValue);
	}

	public LogFieldCount(String countType, String countCode, String countMsg) {
		this();
		this.countType = countType;
		this.countCode = countCode;
		setCountMsg(countMsg);
	}

	@Override
	public String format() {
		return joinValues(countType, countCode, countMsg, reserved);
	}

	@Override
	public String getDefault() {
		// Four dashes, matching the four values in format.
		return dashes(4);
	}

	@Override
	public String getPrefix() {
		// An array container writes this marker once, and only when a count field sorts first
		// among its fields.
		return "@@count@@";
	}

	public String getCountType() {
		return countType;
	}

	public void setCountType(String countType) {
		this.countType = countType;
	}

	public String getCountCode() {
		return countCode;
	}

	public void setCountCode(String countCode) {
		this.countCode = countCode;
	}

	public String getCountMsg() {
		return countMsg;
	}

	public void setCountMsg(String countMsg) {
		this.countMsg = countMsg;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
}
