/*
 * Shared arithmetic for the plus, minus, multiply and divide operators. calculate converts both
 * operands to double and returns the result as a string. It returns null when an operand is null,
 * is not a Number or String, or cannot be parsed.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpression;
import com.taobao.weapp.expression.WeAppExpressionType;

public abstract class ArithmeticExpression implements WeAppExpression {
	
	protected String calculate(Object left, Object right, WeAppExpressionType type) {
		if(left == null || !((left instanceof Number) || (left instanceof String)) 
				|| right == null || !((right instanceof Number) || (right instanceof String)) 
				|| type == null) {
			return null;
		}
		
		Double l = null;
		Double r = null;
		Number v = null;//计算结果
		try {
			if (left instanceof Number) {//由于目前只是实现了简单计算，如遇到不能转换的数字、字符串等会转换出错
				l = ((Number)left).doubleValue();
			} else if (left instanceof String) {
				l = Double.parseDouble(left.toString());
			}

			if (right instanceof Number) {
				r = ((Number)right).doubleValue();
			} else if (right instanceof String) {
				r = Double.parseDouble(right.toString());
			}

			if (r == null || l == null) {//出现空值转换时直接返回
				return null;
			}

			switch (type) {
				case plus:
					v = l + r;
					break;
				case minus:
					v = l - r;
					break;
				case multiplied:
					v = l * r;
					break;
				case divided:
					// Dividing doubles by zero does not throw: 1/0 gives "Infinity" and 0/0 gives
					// "NaN".
					v = l / r;
					break;
				case append:
					return "" + l + r;
			}
		} catch (Exception e) {
			//转换成Double出现异常时直接返回空
			return null;
		}

		// Results keep Double formatting, so 2 plus 3 returns "5.0", not "5".
		return v == null ? null : v.toString();
	}
}
