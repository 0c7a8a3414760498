/*
 * Lists the built-in expression operators, pairing each implementation class with the symbol that
 * identifies it in expression data, and exposes them through the register-type interface that
 * ExpressionRegistry passes to its lookups.
 */
package com.taobao.weapp.expression;

import com.taobao.weapp.expression.operator.AndExpression;
import com.taobao.weapp.expression.operator.AppendExpression;
import com.taobao.weapp.expression.operator.DivideExpression;
import com.taobao.weapp.expression.operator.EqualExpression;
import com.taobao.weapp.expression.operator.GreaterExpression;
import com.taobao.weapp.expression.operator.GreaterOrEqualExpression;
import com.taobao.weapp.expression.operator.LessExpression;
import com.taobao.weapp.expression.operator.LessOrEqualExpression;
import com.taobao.weapp.expression.operator.MinusExpression;
import com.taobao.weapp.expression.operator.MultiplyExpression;
import com.taobao.weapp.expression.operator.NotEqualExpression;
import com.taobao.weapp.expression.operator.OrExpression;
import com.taobao.weapp.expression.operator.PlusExpression;
import com.taobao.weapp.register.WeAppRegisterType;

/**
 * 内置表达式类型定义
 */
public enum WeAppExpressionType implements WeAppRegisterType<Class<? extends WeAppExpression>> {
    and(AndExpression.class, "&&"), or(OrExpression.class, "||"), equal(EqualExpression.class, "=="),
    not_equal(NotEqualExpression.class, "!="), greater(GreaterExpression.class, ">"),
    greater_or_equal(GreaterOrEqualExpression.class, ">="), less(LessExpression.class, "<"),
    less_or_equal(LessOrEqualExpression.class, "<="), plus(PlusExpression.class, "+"), minus(MinusExpression.class, "-"),
    multiplied(MultiplyExpression.class, "*"), divided(DivideExpression.class, "/"), append(AppendExpression.class, "append");

    /**
     * Implementation class returned both by getEventClass and by getType.
     */
    private Class<? extends WeAppExpression> mExpressionClazz;
    /**
     * Operator symbol such as "&&" or "append"; this, not the constant name, is what isEqualTo
     * compares against.
     */
    private String mType;

    private WeAppExpressionType(Class<? extends WeAppExpression> expressionClazz, String type) {
        this.mExpressionClazz = expressionClazz;
        this.mType = type;
    }

    public Class<? extends WeAppExpression> getEventClass() {
        return mExpressionClazz;
    }

    /* (non-Javadoc)
     * @see com.taobao.weapp.register.WeAppRegisterType#getName()
     */
    public String getName() {
        // Constant name, e.g. "greater_or_equal", which differs from the symbol ">=" used for
        // matching.
        return this.name();
    }

    public String getExpressionType() {
        return mType;
    }

    /* (non-Javadoc)
     * @see com.taobao.weapp.register.WeAppRegisterType#isEqualTo(java.lang.String)
     */
    public boolean isEqualTo(String name) {
        // Matching is on the symbol: "&&" matches and, while "and" matches no constant. Every
        // constant has a non-null symbol, so a null name never matches.
        return name == null ? getExpressionType() == null : getExpressionType().equals(name);
    }

    public Class<? extends WeAppExpression> getType() {
        return getEventClass();
    }
}
