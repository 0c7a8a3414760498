/*
 * Numeric addition through calculate, not concatenation: "1" plus "2" gives "3.0".
 * AppendExpression joins strings instead.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class PlusExpression extends ArithmeticExpression {

	@Override
	public Object execute(Object param1,Object param2) {
		return calculate(param1, param2,WeAppExpressionType.plus);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.plus.getExpressionType();
	}

}
