/*
 * Logical OR that needs two non-null Booleans. Any other operand makes the result false, even when
 * the other side is true.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class OrExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		if(param1 == null || !(param1 instanceof Boolean) || param2 == null || !(param2 instanceof Boolean)) {
			return false;
		}
		
		return (Boolean)param1 || (Boolean)param2;
	}

	@Override
	public String getType() {
		return WeAppExpressionType.or.getExpressionType();
	}

}
