/*
 * Base for log fields. Each subclass gathers its values and formats them through joinValues, which
 * puts a dash in place of empty values, escapes reserved record symbols with filter and joins the
 * values with the field separator. getDefault in each subclass builds an all-dash placeholder of
 * matching width through dashes.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.formatter.ILogFormatter;

/**
 * 日志字段格式化器
 */
public abstract class LogField implements ILogFormatter {
	protected String fieldId;
	protected static final String fieldValue = "-";
	protected String separator = StatisticConstants.FIELD_SEPARATOR[0];
	protected boolean supportArray = false;

	protected LogField(String fieldId) {
		this.fieldId = fieldId;
	}

	public boolean isSupportArray() {
		return supportArray;
	}

	@Override
	public abstract String format();

	public abstract String getDefault();

	public abstract String getPrefix();

	public int order() {
		return 0;
	}

	public String getId() {
		return fieldId;
	}

	/**
	 * Each reserved symbol in slot 0 of its StatisticConstants pair is replaced by slot 1, in the
	 * listed order. Null or empty input comes back unchanged.
	 */
	public String filter(String value) {
		// 过滤掉字段里面不允许出现的特殊符号
		if (!TextUtils.isEmpty(value)) {
			value = value.replace(StatisticConstants.RECORD_START[0], StatisticConstants.RECORD_START[1])
					.replace(StatisticConstants.RECORD_END[0], StatisticConstants.RECORD_END[1])
					.replace(StatisticConstants.CONTAINER_START[0], StatisticConstants.CONTAINER_START[1])
					.replace(StatisticConstants.CONTAINER_END[0], StatisticConstants.CONTAINER_END[1])
					.replace(StatisticConstants.CONTAINER_SEPARATOR[0], StatisticConstants.CONTAINER_SEPARATOR[1])
					.replace(StatisticConstants.CONTAINER_ARRAY_SEPARATOR[0], StatisticConstants.CONTAINER_ARRAY_SEPARATOR[1])
					.replace(StatisticConstants.FIELD_SEPARATOR[0], StatisticConstants.FIELD_SEPARATOR[1])
					.replace(StatisticConstants.FIELD_SEPARATOR_ARRAY[0], StatisticConstants.FIELD_SEPARATOR_ARRAY[1]);
		}
		return value;
	}

	/**
	 * Returns null for a count of zero or less. For 3 it yields a dash, separator, dash,
	 * separator, dash.
	 */
	protected String dashes(int count) {
		if (count <= 0) {
			return null;
		}
		StringBuilder builder = new StringBuilder(fieldValue);
		for (int i = 0; i < count - 1; i++) {
			builder.append(separator).append(fieldValue);
		}
		return builder.toString();
	}

	/**
	 * Returns null when there are no arguments. Otherwise ("a", null) becomes "a", separator, "-",
	 * and every value is escaped by filter.
	 */
	protected String joinValues(String... args) {
		if (args == null || args.length == 0) {
			return null;
		}
		StringBuilder builder = new StringBuilder(filter(orDash(args[0])));
		for (int i = 1; i < args.length; i++) {
			builder.append(separator).append(filter(orDash(args[i])));
		}
		return builder.toString();
	}

	protected String orDash(String value) {
		return TextUtils.isEmpty(value) ? fieldValue : value;
	}
}
