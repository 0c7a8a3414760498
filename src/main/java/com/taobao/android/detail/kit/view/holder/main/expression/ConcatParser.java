/*
 * Joins the comma-separated parts of the argument into one string. A part wrapped in parentheses
 * is handed, without its parentheses and with the data object, to the parser of d, and its result
 * is kept only when it is a String. Any other part is copied as it stands. The four-argument
 * overload passes only its second and third arguments on.
 */
package com.taobao.android.detail.kit.view.holder.main.expression;

import android.text.TextUtils;

/** 拼接所有参数，表达式的值不是字符串时不进行处理*/
public class ConcatParser extends com.taobao.android.dinamic.expression.parser.a {
    public static final String PARSER_TAG = "strcat";

    @Override
    public Object parser(String arg, Object data) {
        // An empty or null argument yields null rather than an empty string.
        if (TextUtils.isEmpty(arg)) return null;
        // The split happens before any parentheses are looked at, so an expression itself cannot
        // contain a comma.
        String[] strSplit = arg.split(",");

        StringBuilder buffer = new StringBuilder();
        com.taobao.android.dinamic.expression.parser.d defaultDinamicDataParser = new
            com.taobao.android.dinamic.expression.parser.d();
        for (String str: strSplit){
            String trimmed = str.trim();

            // The check is made on the trimmed part, so " (a) " still counts as an expression.
            if (ExpressionUtil.isDinamicExpresion(trimmed)) {
                Object value = defaultDinamicDataParser.parser(ExpressionUtil.
                        getDinamicExpresion(trimmed), data);
                // A non-String result, including null, adds nothing. For example, "(a), - ,(b)"
                // gives a's string, then " - ", then b's string, or just " - " if neither is a
                // String.
                if (value instanceof String) {
                    buffer.append(value);
                }
            } else {
                // 普通文本保留原有空格
                buffer.append(str);
            }
        }

        return buffer.toString();
    }

    @Override
    public Object parser(String s, String s1, Object o, Object o1) {
        return parser(s1, o);
    }
}
