/*
 * Strict less-than through compare: "10" and 9 give false because strings are compared as numbers,
 * not as text.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpressionType;

public class LessExpression extends ComparisonExpression {

	@Override
	public Object execute(Object param1, Object param2) {
		return compare(param1, param2, WeAppExpressionType.less);
	}

	@Override
	public String getType() {
		return WeAppExpressionType.less.getExpressionType();
	}

}
