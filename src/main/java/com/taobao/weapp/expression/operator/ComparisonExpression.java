/*
 * Comparison helpers for the equality and ordering operators. isEqualValue treats two empty-like
 * values as equal. Otherwise it matches the values by their string form, then numerically when
 * either side is a Number. compare parses both operands to double and applies the ordering named
 * by type, returning false on any bad input.
 */
package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpression;
import com.taobao.weapp.expression.WeAppExpressionType;

public abstract class ComparisonExpression implements WeAppExpression {
	/**
	 * 支持数字比较、null值比较、及其它类型的值比较（如果两值都为空值，或两值相等，则返回true；否则按两值对象值比较）
	 * @param left
	 * @param right
	 * @return
	 */
	protected boolean isEqualValue(Object left, Object right) {
		// Here null and "null" count as equal, but null against any other value does not.
		boolean isEqual = isNullOrEmpty(left, right);
		if(!isEqual) {
			if(left == null || right == null) {
				return false;
			}
			
			String leftString = left.toString();
			String rightString = right.toString();
			if(leftString.equals(rightString)) {
				return true;
			}
			
			//如果都不相等，并且其中一个是数字，则进行数字比较，否则返回false
			try {
				// Numeric fallback: Integer 5 and "5.0" differ as strings, but both parse to 5.0,
				// so they are equal.
				if(left instanceof Number || right instanceof Number) {
					if(Double.parseDouble(leftString) == Double.parseDouble(rightString)) {
						return true;
					}
				}
			} catch (NumberFormatException e) {//transform exception
				// A non-numeric string such as "abc" compared with 5 ends here and returns false.
				return isEqual;
			}
		}
		return isEqual;
	}
	
	protected boolean compare(Object left, Object right, WeAppExpressionType type) {
		if(left == null || !((left instanceof Number) || (left instanceof String)) 
				|| right == null || !((right instanceof Number) || (right instanceof String)) 
				|| type == null) {
			return false;
		}
		
		Double l = null;
		Double r = null;
		boolean v = true;//计算结果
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
				return false;
			}

			switch (type) {
				case greater:
					v = l > r;
					break;
				case greater_or_equal:
					v = l >= r;
					break;
				case less:
					v = l < r;
					break;
				case less_or_equal:
					v = l <= r;
					break;	
				case equal:
					v = l.doubleValue() == r.doubleValue();
					break;
				case not_equal:
					v = l.doubleValue() != r.doubleValue();
					break;	
				// Any type not listed above, such as plus, yields false.
				default:
					v = false;
			}
		} catch (Exception e) {
			//转换成Double出现异常时直接返回空
			return false;
		}
		return v;
	}

	/**
	 * 判断两个值是否都是空值（null、""或"null"）
	 * @param left
	 * @param right
	 * @return
	 */
	protected boolean isNullOrEmpty(Object left, Object right) {
		// Both sides must be empty-like: (null, "") is true, while (null, 0) is false.
		if((left == null || "".equals(left) || "null".equals(left.toString()))
				&& (right == null || "".equals(right) || "null".equals(right.toString()))) {
			return true;
		}
		
		return false;
	}
}
