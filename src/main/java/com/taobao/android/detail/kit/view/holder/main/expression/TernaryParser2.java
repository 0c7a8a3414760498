/*
 * Picks the second or third comma-separated part of the argument depending on whether the first
 * part, a condition, is true. The condition is read either as parenthesized expressions joined by
 * " OR " or as ones joined by " AND ", never a mix. Each expression is evaluated through d and
 * judged by isTruthy, stopping early once the outcome is settled. The chosen branch is evaluated
 * the same way when it is in parentheses; otherwise its trimmed text is returned.
 */
package com.taobao.android.detail.kit.view.holder.main.expression;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/** 三目运算符，参数1 为多个用 OR 或 AND 连接的表达式，为真时取参数2，否则取参数3*/
public class TernaryParser2 extends com.taobao.android.dinamic.expression.parser.a {
    public static final String PARSER_TAG = "tenary";

    @Override
    public Object parser(String arg, Object data) {
        if (TextUtils.isEmpty(arg)) return null;
        String[] strSplit = arg.split(",");

        // The argument must have exactly three parts, such as "(a) AND (b),yes,no". Any other
        // count returns null.
        if (strSplit.length != 3) return null;

        String ternary = strSplit[0];
        boolean isAnd = false;
        // OR is tried first and is only used when it really splits the condition. Otherwise AND is
        // used, which also covers a single condition such as "(a)": that is one AND term, so the
        // result is just its truthiness.
        String[] ternarySplit = ternary.split(" OR ");
        if (ternarySplit != null && ternarySplit.length >= 2) {
            isAnd = false;
        } else {
            ternarySplit = ternary.split(" AND ");
            isAnd = true;
        }

        // The result starts at the identity of the operator: true for AND and false for OR. Each
        // term can then only lower or raise it.
        boolean result = isAnd;

        com.taobao.android.dinamic.expression.parser.d defaultDinamicDataParser = new
            com.taobao.android.dinamic.expression.parser.d();
        for (String value : ternarySplit) {
            value = value.trim();
            // Every term must be wrapped in parentheses. One bare term makes the whole call return
            // null.
            if (!ExpressionUtil.isDinamicExpresion(value)) {
                return null;
            } else {
                Object valueTernaryObj = defaultDinamicDataParser.parser(ExpressionUtil.
                                getDinamicExpresion(value),
                        data);

                if (isAnd) {
                    result &= isTruthy(valueTernaryObj);
                    // AND stops at the first false term and OR at the first true one. For example,
                    // in "(a) OR (b)", if a is "yes" then b is never evaluated.
                    if (!result) {
                        break;
                    }
                } else {
                    result |= isTruthy(valueTernaryObj);
                    if (result) {
                        break;
                    }
                }
            }
        }

        // Branches are trimmed before the check, so ", yes ," yields "yes". A plain branch is
        // returned as text, a parenthesized one as whatever d's parser returns.
        Object valueTernaryObj = (result ? strSplit[1].trim() : strSplit[2].trim());
        if (ExpressionUtil.isDinamicExpresion((String) valueTernaryObj)) {
            valueTernaryObj = defaultDinamicDataParser.parser(ExpressionUtil.getDinamicExpresion(
                    (String) valueTernaryObj), data);
        }

        return valueTernaryObj;
    }

    @Override
    public Object parser(String s, String s1, Object o, Object o1) {
        return parser(s1, o);
    }

    /**
     * A String is false when it is blank or equals "false", "no" or "0", ignoring case. Any other
     * string is true, so "abc" is true. A Map or List is true when non-empty. Every other value,
     * including null, Boolean and Number, counts as false.
     */
    private boolean isTruthy(Object value) {
        boolean result = false;
        if (value instanceof String) {
            String strValue = (String) value;
            if ("true".equalsIgnoreCase(strValue) || "yes".equalsIgnoreCase(strValue) || "1".equalsIgnoreCase(strValue)) {
                result = true;
            } else if ("false".equalsIgnoreCase(strValue) || "no".equalsIgnoreCase(strValue) || "0".equalsIgnoreCase(strValue)) {
                result = false;
            } else if (strValue.trim().length() > 0) {
                result = true;
            }
        } else if (value instanceof Map) {
            result = ((Map) value).size() > 0;
        } else if (value instanceof List) {
            result = ((List) value).size() > 0;
        }
        return result;
    }
}
