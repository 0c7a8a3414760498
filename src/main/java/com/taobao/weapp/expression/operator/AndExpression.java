/*
 * Logical AND over two operands. It returns false unless both are non-null Booleans, so a string
 * operand such as "true" also yields false.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class AndExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		if(param1 == null || !(param1 instanceof Boolean) || param2 == null || !(param2 instanceof Boolean)) {
			return false;
		}
		
		return (Boolean)param1 && (Boolean)param2;
	}

	@Override
	public String getType() {
		return WeAppExpressionType.and.getExpressionType();
	}

}
