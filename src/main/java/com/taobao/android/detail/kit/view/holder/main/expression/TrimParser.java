/*
 * Evaluates one expression and returns its String result with surrounding whitespace removed. The
 * expression may or may not be wrapped in parentheses; either way it goes through d's parser. An
 * empty argument gives null, and a non-String result gives "".
 */
package com.taobao.android.detail.kit.view.holder.main.expression;

import android.text.TextUtils;

public class TrimParser extends com.taobao.android.dinamic.expression.parser.a {
    public static final String PARSER_TAG = "xtrim";

    @Override
    public Object parser(String arg, Object data) {
        if (TextUtils.isEmpty(arg)) return null;

        StringBuilder buffer = new StringBuilder();
        com.taobao.android.dinamic.expression.parser.d defaultDinamicDataParser = new
            com.taobao.android.dinamic.expression.parser.d();
        // Trimming the argument first lets " (x) " be recognised as wrapped.
        arg = arg.trim();

        try {
            Object value;
            if (ExpressionUtil.isDinamicExpresion(arg)) {
                value = defaultDinamicDataParser.parser(ExpressionUtil.
                        getDinamicExpresion(arg), data);
            } else {
                // Unlike ConcatParser and TernaryParser2, a bare argument is not treated as
                // literal text but is still passed to the parser.
                value = defaultDinamicDataParser.parser(arg, data);
            }

            if (null != value && value instanceof String) {
                buffer.append(value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, any exception from evaluation is printed and
            // swallowed, and the call returns whatever the buffer held, trimmed, which is then "".
            return buffer.toString().trim();
        }
    }

    @Override
    public Object parser(String s, String s1, Object o, Object o1) {
        return parser(s1, o);
    }
}
