package com.taobao.weapp.expression.operator;

import com.taobao.weapp.expression.WeAppExpression;

/**
 * Base for operators that share no helper, such as AppendExpression.
 */
public abstract class BaseExpression implements WeAppExpression {

}
