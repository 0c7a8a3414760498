/*
 * Resolves a color for a "tmcolor" expression of the form "field,fallback". The first part is
 * looked up in the expression's current and original data. A value that Tools.parseColor accepts
 * is returned as a "#"-prefixed string; otherwise the second part is used as a constant. The
 * instance parser method only delegates to the static TMColorParser, so both entry points behave
 * the same, and each rejected input is reported through ParserFailureReporter with the tag, the
 * raw arguments and a reason.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;
import com.taobao.android.order.kit.utils.Tools;

public class ColorParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmcolor";

    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        return TMColorParser(args, dinamicExpression);
    }

    /**
     * Returns null when the expression is missing, the arguments are empty or they do not split
     * into exactly two parts. Java's split drops trailing empty pieces, so "field," counts as one
     * part and fails.
     */
    public static Object TMColorParser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        Object result = null;
        if (dinamicExpression == null) {
            return result;
        }
        Object original = dinamicExpression.getOriginalData();
        Object data = dinamicExpression.getCurrentData();
        AbsHolder holder = DynamicComponentHelper.getAbsHolder(dinamicExpression.getDinamicContext());

        if (TextUtils.isEmpty(args)){
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                    args,
                    "expression is empty",
                    holder);
            return result;
        }

        String[] strings = args.split(",");
        if (strings.length != 2) {
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                        args,
                                                        "expression length is not 2",
                                                        holder);
            return result;
        }

        Object data1 = ExpressionHelper.variableDataParser(strings[0], data, original);
        if (data1 != null) {
            // A parse result of 0, the same value passed as the default, is taken as "not a color"
            // and sends control to the fallback constant.
            if (0 == Tools.parseColor(data1.toString(), 0)) {
                if (ExpressionHelper.isDynamicConstant(strings[1])) {
                    result = ExpressionHelper.getDynamicConstant(strings[1]);
                } else {
                    // On a non-constant fallback the result becomes the Integer 0 rather than a
                    // String, while the successful branches return Strings.
                    result = 0;
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                                args,
                                                                "expression (" + strings[1] + ") is not a constant value",
                                                                holder);
                }
            } else {
                String tempResult = data1.toString();
                // Adds the leading "#" when it is missing, e.g. "ff0000" becomes "#ff0000" while
                // "#ff0000" is kept as is.
                if (!tempResult.startsWith("#")) {
                    tempResult = "#" + tempResult;
                }
                result = tempResult;
            }
        } else {
            // A field that resolves to null goes straight to the fallback constant without trying
            // to parse a color.
            if (ExpressionHelper.isDynamicConstant(strings[1])) {
                result = ExpressionHelper.getDynamicConstant(strings[1]);
            } else {
                result = 0;
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                            args,
                                                            "expression (" + strings[1] + ") is not a constant value",
                                                            holder);
            }
        }
        return result;
    }
}
