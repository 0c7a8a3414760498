/*
 * Subtraction through calculate: 5 minus "2" gives the string "3.0", and a null or unparseable
 * operand gives null.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class MinusExpression extends ArithmeticExpression {

	@Override
	public Object execute(Object param1,Object param2) {
		return calculate(param1, param2,WeAppExpressionType.minus);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.minus.getExpressionType();
	}

}
