/*
 * Holds a single LogField and renders it between the default container markers, or returns the
 * default placeholder when no field is set.
 */
package com.alipay.android.msp.framework.statistics.container;

import com.alipay.android.msp.framework.statistics.logfield.LogField;

/**
 * 单字段容器
 */
public class LogFieldContainer extends AbstractLogFieldContainer {
	private LogField logField;

	public LogFieldContainer(int index) {
		super(index);
	}

	public LogFieldContainer(int index, LogField logField) {
		super(index);
		this.logField = logField;
	}

	public LogField getLogField() {
		return logField;
	}

	public void setLogField(LogField logField) {
		this.logField = logField;
	}

	@Override
	public String format() {
		if (logField == null) {
			return getDefault();
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append(defaultContainerStart);
			builder.append(logField.format());
			builder.append(defaultContainerEnd);
			return builder.toString();
		}
	}

	@Override
	public void putField(LogField logField) {
		// Replaces any field already held, so only the last one put is kept.
		this.logField = logField;
	}
}
