/*
 * Equality operator that returns the Boolean from isEqualValue, so null equals "" and 1 equals
 * "1.0".
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class EqualExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return isEqualValue(param1, param2);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.equal.getExpressionType();
	}

}
