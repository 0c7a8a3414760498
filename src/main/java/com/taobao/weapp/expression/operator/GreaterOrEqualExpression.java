/*
 * Greater-or-equal through compare: 2 and "2.0" give true because both sides are parsed to double
 * first.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class GreaterOrEqualExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return compare(param1, param2, WeAppExpressionType.greater_or_equal);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.greater_or_equal.getExpressionType();
	}

}
