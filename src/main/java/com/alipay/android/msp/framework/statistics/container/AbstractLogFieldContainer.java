/*
 * Base for containers that wrap one or more LogField values into one bracketed segment of a
 * statistics record. Subclasses collect fields through putField and render them in format, falling
 * back to getDefault when they hold nothing. The index gives each container its place, and
 * compareTo sorts containers by it.
 */
package com.alipay.android.msp.framework.statistics.container;

import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.formatter.ILogFormatter;
import com.alipay.android.msp.framework.statistics.logfield.LogField;

/**
 * 字段容器，可以包含一个或多个LogField，支持自定义格式
 */
public abstract class AbstractLogFieldContainer implements ILogFormatter, Comparable<AbstractLogFieldContainer> {
	protected static String defaultContainerStart = StatisticConstants.CONTAINER_START[0];
	protected static String defaultContainerEnd = StatisticConstants.CONTAINER_END[0];

	protected int index;

	public AbstractLogFieldContainer(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public abstract String format();

	public abstract void putField(LogField logField);

	public static String getDefault() {
		return defaultContainerStart + "-" + defaultContainerEnd;
	}

	@Override
	public int compareTo(AbstractLogFieldContainer another) {
		if (another == null) {
			return 0;
		}
		if (this.getIndex() > another.getIndex()) {
			return 1;
		} else if (this.getIndex() < another.getIndex()) {
			return -1;
		}
		return 0;
	}
}
