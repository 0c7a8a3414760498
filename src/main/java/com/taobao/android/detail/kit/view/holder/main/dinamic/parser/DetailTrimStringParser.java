/*
 * Evaluates one expression through dataParser and returns its String result trimmed. Parentheses
 * are stripped first if present; otherwise the whole trimmed text is passed on.
 */
package com.taobao.android.detail.kit.view.holder.main.dinamic.parser;

import android.text.TextUtils;

import com.taobao.android.dinamic.expression.parser.a;
import com.taobao.android.dinamic.expression.parser.d;

public class DetailTrimStringParser extends a {
    public static final String PARSER_TAG = "xtrim";

    @Override
    public Object parser(String exp, Object data) {
        // Empty input gives null, while a failed or non-String evaluation gives "".
        if (TextUtils.isEmpty(exp)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        d dataParser = new d();
        String resultExp = exp.trim();
        try {
            Object value = ParserUtils.isDinamicExpresion(resultExp) ? dataParser.parser(ParserUtils.getDinamicExpresion(resultExp), data) : dataParser.parser(resultExp, data);
            if (value != null && (value instanceof String)) {
                stringBuilder.append(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards the caught exception, so any failure yields the
            // empty string.
            return stringBuilder.toString().trim();
        }
    }

    @Override
    public Object parser(String module, String exp, Object data, Object src) {
        return parser(exp, data);
    }
}
