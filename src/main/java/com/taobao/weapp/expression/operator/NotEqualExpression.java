/*
 * Inverse of isEqualValue, so null against "null" gives false and 2 against "3" gives true.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class NotEqualExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return !isEqualValue(param1, param2);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.not_equal.getExpressionType();
	}

}
