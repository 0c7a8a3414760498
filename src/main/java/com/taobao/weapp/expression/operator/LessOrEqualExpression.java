/*
 * Less-or-equal through compare: equal values such as 4 and 4.0 give true, and unparseable
 * operands give false.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class LessOrEqualExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return compare(param1, param2, WeAppExpressionType.less_or_equal);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.less_or_equal.getExpressionType();
	}
}
