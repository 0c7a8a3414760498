/*
 * Binary operator contract: execute combines two operands and getType names the operator.
 */
package com.taobao.weapp.expression;

public interface WeAppExpression {
	public Object execute(Object param1, Object param2);
	public String getType();
}
