/*
 * Joins two operands into one string. A null operand is skipped rather than written as "null", so
 * (null, 5) gives "5" and (null, null) gives an empty string.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class AppendExpression extends BaseExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		String result = "";
		if (param1 != null) {
			result += param1;
		}
		if (param2 != null) {
			result += param2;
		}
		return result;
	}

	@Override
	public String getType() {
		return WeAppExpressionType.append.getExpressionType();
	}
	

}
