/*
 * Joins the top-level values of a JSON object into one string with a separator. The first part of
 * a two-part expression is evaluated against the original data, and its text is parsed as a JSON
 * object. The second part supplies the separator through ExpressionHelper.getRealConstant. A
 * malformed expression is reported, while a missing or empty object just yields null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

import java.util.Iterator;
import java.util.Set;

/**
 * 将Map第一层遍历出所有Value当作String拼接起来，并用第二个参数进行分隔
 */
public class MapValueToStringParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "mapvaluetostring";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.a.a context) {
        if(context != null){
            Object originalData = context.getOriginalData();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(context.getDinamicContext());

            if(TextUtils.isEmpty(expression)){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", holder);
                return null;
            }

            // Without this swap, a quoted comma separator ',' would be cut apart by the split
            // below. After it, segment 1 holds '&comma;'.
            if(expression.contains("\',\'")){
                expression = expression.replace("\',\'", "\'&comma;\'");
            }

            // After the comma swap, the expression must split into exactly two parts: the value
            // source and the separator constant.
            String[] segments = expression.split(",");
            if(segments.length != 2){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 2", holder);
                return null;
            }

            com.taobao.android.dinamic.expression.parser.d dParser = new com.taobao.android.dinamic.expression.parser.d();
            Object object1 = dParser.parser(segments[0], originalData);
            if(object1 != null){
                String jsonString = object1.toString();
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                if(jsonObject != null){
                    Set<String> key = jsonObject.keySet();
                    if(key != null){
                        Iterator<String> keyIterator = key.iterator();
                        StringBuffer stringBuffer = new StringBuffer();
                        while (keyIterator.hasNext()){
                            String keyItem = keyIterator.next();
                            // Empty keys are skipped. Each kept value is followed by the
                            // separator, so a non-empty buffer always ends with one.
                            if(!TextUtils.isEmpty(keyItem) && jsonObject.containsKey(keyItem)){
                                stringBuffer.append(jsonObject.getString(keyItem))
                                        .append(ExpressionHelper.getRealConstant(segments[1]));
                            }
                        }
                        if(stringBuffer.length() > 0){
                            // Only one trailing character is removed, so the result is exact when
                            // the separator resolves to a single character. For example, values x
                            // and y with '/' give 'x/y/' and then 'x/y'.
                            stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            return stringBuffer.toString();
                        }
                    }
                }
            }
        }

        return null;
    }

}
