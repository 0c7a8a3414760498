/*
 * Strict greater-than through compare: 3 and "2" give true, while a null or non-numeric operand
 * gives false.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class GreaterExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return compare(param1, param2, WeAppExpressionType.greater);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.greater.getExpressionType();
	}

}
