/*
 * Builds one string from a comma-separated list of parts. A part wrapped in parentheses has its
 * inner text passed to dataParser with the data; any other part is copied as written.
 */
package com.taobao.android.detail.kit.view.holder.main.dinamic.parser;

import android.text.TextUtils;

import com.taobao.android.dinamic.expression.parser.a;
import com.taobao.android.dinamic.expression.parser.d;

public class DetailStrcatParser extends a {
    public static final String PARSER_TAG = "strcat";

    @Override
    public Object parser(String exp, Object data) {
        String result = null;
        if (TextUtils.isEmpty(exp)) {
            return result;
        }
        // There is no escaping, so a comma always starts a new part, even one meant inside a
        // literal.
        String[] subExps = exp.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        d dataParser = new d();
        for (String subExp : subExps) {
            String resultExp = subExp.trim();
            if (ParserUtils.isDinamicExpresion(resultExp)) {
                Object value = dataParser.parser(ParserUtils.getDinamicExpresion(resultExp), data);
                // Results that are not Strings, null among them, are dropped, and nothing marks
                // the gap.
                if (value instanceof String) {
                    stringBuilder.append(value);
                }
            } else {
                // The untrimmed part is appended, so spaces around literals survive: "a, b" splits
                // into "a" and " b" and yields "a b".
                stringBuilder.append(subExp);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public Object parser(String module, String exp, Object data, Object src) {
        // The module and src arguments are ignored.
        return parser(exp, data);
    }
}
