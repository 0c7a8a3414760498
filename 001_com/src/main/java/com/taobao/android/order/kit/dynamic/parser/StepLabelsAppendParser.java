/*
 * Turns a JSON array of label objects into multi-line text. The whole expression is resolved by
 * DynamicDataUtils.variableDataParser against the current and original data. Each element with a
 * non-empty "value" becomes one line, prefixed with its "name" and ": " when a name is present.
 * Anything other than a fastjson JSONArray gives an empty string; only an empty expression is
 * reported, and it yields null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;

public class StepLabelsAppendParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with the failure report this parser makes.
     */
    public static final String PARSER_TAG = "tmStepLabelsAppendInValues";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.b.a params) {
        Object result = null;
        if (params != null) {
            Object data = params.getOriginalData();
            Object currentData = params.getCurrentData();
            CellViewHolder absHolder = DynamicContextUtils.getAbsHolder(params.getDinamicContext());
            if (TextUtils.isEmpty(expression)) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", absHolder);
            } else {
                new com.taobao.android.dinamic.expression.parser.d();
                Object dataResult = DynamicDataUtils.variableDataParser(expression, currentData, data);
                StringBuilder labelInfoBuilder = new StringBuilder("");

                // Elements that are not JSON objects, or that lack a non-empty "value", are
                // skipped entirely, even if they carry a name.
                if (dataResult != null && dataResult instanceof JSONArray) {
                    JSONArray dataResultArr = (JSONArray) dataResult;
                    for (int i = 0; i < dataResultArr.size(); i++) {
                        JSONObject labelObj = dataResultArr.getJSONObject(i);
                        if ((labelObj != null) && (!TextUtils.isEmpty(labelObj.getString("value")))) {
                            if (!TextUtils.isEmpty(labelObj.getString("name"))) {
                                labelInfoBuilder.append(labelObj.getString("name"));
                                labelInfoBuilder.append(": ");
                            }
                            labelInfoBuilder.append(labelObj.getString("value"));
                            labelInfoBuilder.append("\n");
                        }
                    }
                }
                // trim drops the newline after the last line and any spaces at either end. For
                // [{"name":"Size","value":"L"},{"value":"Red"}] the builder holds "Size: L\nRed\n"
                // and the result is "Size: L\nRed".
                result = labelInfoBuilder.toString().trim();
            }
        }
        return result;
    }
}
