/*
 * Builds multi-line text from an array that the expression resolves to in the current or original
 * data. Each element's "value" forms one line, prefixed with "name: " when a name is present. An
 * empty expression is reported and gives null; a missing or non-array value gives an empty string.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

/**
 * 将数组中每一项的 name 与 value 拼接为多行文本
 *
 */
public class StepLabelsAppendParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "tmStepLabelsAppendInValues";

    @Override
    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        String result = null;

        if (null == dinamicExpression) {
            return result;
        }
        Object original = dinamicExpression.getOriginalData();
        Object data = dinamicExpression.getCurrentData();
        AbsHolder holder = DynamicComponentHelper.getAbsHolder(dinamicExpression.getDinamicContext());

        if (TextUtils.isEmpty(args)) {
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                        args,
                                                        "expression is empty",
                                                        holder);
            return result;
        }

        com.taobao.android.dinamic.expression.parser.d parser = new com.taobao.android.dinamic.expression.parser.d();

        Object valueObj = ExpressionHelper.variableDataParser(args, data, original);

        StringBuilder valueBuffer = new StringBuilder("");

        if (null != valueObj && valueObj instanceof JSONArray) {

            JSONArray subArray = (JSONArray)valueObj;
            for (int i = 0; i < subArray.size(); i++) {
                JSONObject subObj = subArray.getJSONObject(i);
                // Elements without a value are skipped entirely, even when they have a name.
                if (null != subObj
                    && !TextUtils.isEmpty(subObj.getString("value"))) {
                    if (!TextUtils.isEmpty(subObj.getString("name"))) {
                        valueBuffer.append(subObj.getString("name"));
                        valueBuffer.append(": ");
                    }

                    valueBuffer.append(subObj.getString("value"));
                    valueBuffer.append("\n");
                }
            }
        }

        // trim removes the final newline, so [{name:"A",value:"1"},{value:"2"}] gives "A: 1\n2".
        result = valueBuffer.toString().trim();

        return result;
    }

}
