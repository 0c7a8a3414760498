/*
 * Resolves a text size for the "tmsize" expression "field,fallback". A field value that parses as
 * a long gets the "np" suffix. Otherwise the fallback constant is used, or "14np" with a failure
 * report when the fallback is not a constant. Empty arguments or a part count other than two are
 * reported and give null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

public class SizeParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmsize";

    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        String result = null;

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

        boolean isNumber;
        try {
            // Parsing inside the try also covers a null field, since toString on null throws and
            // leaves isNumber false. "12" and "-3" count as numbers; "12.5" and "12sp" do not.
            Long.parseLong(data1.toString());
            isNumber = true;
        } catch (Throwable e) {
            isNumber = false;
        }

        if (isNumber) {
            if (data1.toString().endsWith("np") || data1.toString().endsWith("ap")) {
                result = data1.toString();
            } else {
                // For example, "16" becomes "16np".
                result = data1.toString() + "np";
            }
        } else {
            if (ExpressionHelper.isDynamicConstant(strings[1])) {
                result = ExpressionHelper.getDynamicConstant(strings[1]);
            } else {
                // This is the default size used when neither the field nor the fallback yields a
                // value.
                result = "14np";
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                            args,
                                                            "expression (" + strings[1] + ") is not a constant value",
                                                            holder);
            }
        }

        return result;
    }
}
