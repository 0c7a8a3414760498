/*
 * Division operator that delegates to calculate. 7 and "2" give "3.5", and a null or unparseable
 * operand gives null.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class DivideExpression extends ArithmeticExpression {

	@Override
	public Object execute(Object param1,Object param2) {
		return calculate(param1, param2,WeAppExpressionType.divided);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.divided.getExpressionType();
	}

}
