/*
 * Renders a list of LogField entries as one container segment, sorted by each field's order() and
 * joined with the array separator.
 */
package com.alipay.android.msp.framework.statistics.container;

import android.text.TextUtils;

import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.framework.statistics.logfield.LogField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 支持字段数组的容器
 */
public class LogArrayFieldContainer extends AbstractLogFieldContainer {
	protected String arraySeparator = StatisticConstants.CONTAINER_ARRAY_SEPARATOR[0];
	/**
	 * Created lazily by putField. While it is null or empty, format returns the default
	 * placeholder.
	 */
	protected List<LogField> fields;

	public LogArrayFieldContainer(int index) {
		super(index);
	}

	@Override
	public String format() {
		if (fields == null || fields.size() == 0) {
			return getDefault();
		} else {
			// Sorts the list in place, so the stored order changes on each format call. The sort
			// is stable, so fields with equal order keep their insertion order.
			Collections.sort(fields, new Comparator<LogField>() {
				@Override
				public int compare(LogField lhs, LogField rhs) {
					return lhs.order() - rhs.order();
				}
			});
			StringBuilder builder = new StringBuilder();
			builder.append(defaultContainerStart);
			// The prefix is taken only from whichever field sorts first, such as a count field's
			// marker, and is written once.
			String prefix = fields.get(0).getPrefix();
			if (!TextUtils.isEmpty(prefix)) {
				builder.append(prefix);
			}
			for (int i = 0; i < fields.size() - 1; i++) {
				String part = fields.get(i).format();
				// Skips any field whose text holds only commas and dashes, such as "-,-,-", and
				// skips its separator too. The last field is always appended, even when it is
				// blank.
				if (part.replace(",", "").replace("-", "").length() != 0) {
					builder.append(part);
					builder.append(arraySeparator);
				}
			}
			builder.append(fields.get(fields.size() - 1).format());
			builder.append(defaultContainerEnd);
			return builder.toString();
		}
	}

	@Override
	public void putField(LogField logField) {
		if (fields == null) {
			fields = new ArrayList<LogField>();
		}
		fields.add(logField);
	}
}
