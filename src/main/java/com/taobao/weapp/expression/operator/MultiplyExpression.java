/*
 * Multiplication through calculate: 2 times "1.5" gives the string "3.0", and null or unparseable
 * operands give null.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class MultiplyExpression extends ArithmeticExpression {
	@Override
	public Object execute(Object param1,Object param2) {
		return calculate(param1, param2,WeAppExpressionType.multiplied);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.multiplied.getExpressionType();
	}

}
