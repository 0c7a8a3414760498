/*
 * Evaluates "condition,ifTrue,ifFalse" and returns the chosen branch. Conditions are joined with "
 * OR " or " AND ", and each must be parenthesised so dataParser can evaluate it against the data.
 * isTrue decides what each value counts as, and the loop stops as soon as the outcome is fixed. A
 * branch is evaluated if parenthesised, or else returned as trimmed literal text.
 */
package com.taobao.android.detail.kit.view.holder.main.dinamic.parser;

import android.text.TextUtils;

import com.taobao.android.dinamic.expression.parser.a;
import com.taobao.android.dinamic.expression.parser.d;

import java.util.List;
import java.util.Map;

public class DetailTenaryParser extends a {
    public static final String PARSER_TAG = "tenary";

    @Override
    public Object parser(String exp, Object data) {
        Object result = null;
        if (TextUtils.isEmpty(exp)) {
            return result;
        }
        // Exactly three comma parts are needed, so a comma inside a branch makes the whole
        // expression return null.
        String[] subExps = exp.split(",");
        if (subExps.length != 3) {
            return result;
        }
        d dataParser = new d();
        boolean isAndOperator;
        boolean conditionRet;
        String branch;
        isAndOperator = false;
        // conditions are joined by " OR ", otherwise by " AND "
        String[] conditions = subExps[0].split(" OR ");
        // With no " OR " the split gives one element, so the AND path runs; a single condition
        // with neither joiner ends up as an AND of one.
        if (conditions == null || conditions.length < 2) {
            conditions = subExps[0].split(" AND ");
            isAndOperator = true;
        }
        // The start value is true for AND and false for OR, so the first condition alone sets the
        // outcome. For "(a) OR (b),x,y", an "a" that yields "yes" makes the result "x" without
        // evaluating "b".
        conditionRet = isAndOperator;
        for (String condition : conditions) {
            String subCondition = condition.trim();
            if (ParserUtils.isDinamicExpresion(subCondition)) {
                Object value = dataParser.parser(ParserUtils.getDinamicExpresion(subCondition), data);
                if (isAndOperator) {
                    conditionRet &= isTrue(value);
                    if (!conditionRet) {
                        break;
                    }
                } else {
                    conditionRet |= isTrue(value);
                    if (conditionRet) {
                        break;
                    }
                }
            } else {
                // Any condition not wrapped in parentheses makes the whole expression return null
                // instead of choosing a branch.
                return result;
            }
        }
        if (conditionRet) {
            branch = subExps[1].trim();
            result = branch;
        } else {
            branch = subExps[2].trim();
            result = branch;
        }
        if (ParserUtils.isDinamicExpresion(branch)) {
            return dataParser.parser(ParserUtils.getDinamicExpresion(branch), data);
        }
        return result;
    }

    @Override
    public Object parser(String module, String exp, Object data, Object src) {
        return parser(exp, data);
    }

    /**
     * Strings "true", "yes" and "1" in any case are true, while "false", "no", "0" and blank
     * strings are false. Other strings, and non-empty Maps or Lists, are true; every other type,
     * null included, is false.
     */
    private boolean isTrue(Object condition) {
        boolean result;
        result = true;
        if (condition instanceof String) {
            String str = (String) condition;
            if ("true".equalsIgnoreCase(str) || "yes".equalsIgnoreCase(str) || "1".equalsIgnoreCase(str)) {
                result = true;
            } else if ("false".equalsIgnoreCase(str) || "no".equalsIgnoreCase(str) || "0".equalsIgnoreCase(str)) {
                result = false;
            } else if (str.trim().length() <= 0) {
                result = false;
            }
        } else if (condition instanceof Map) {
            if (((Map) condition).size() <= 0) {
                result = false;
            }
        } else if (condition instanceof List) {
            if (((List) condition).size() <= 0) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
