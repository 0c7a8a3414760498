/*
 * Joins the values of a JSON object into one string with a separator. The first part of the
 * expression is resolved against the original data by dataParser. Its string form is parsed as a
 * fastjson JSONObject, and each value is appended followed by the separator from the second part.
 * An empty expression or a part count other than two is reported; missing data, an unparsable
 * object or an object with no usable keys gives null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;

import java.util.Iterator;
import java.util.Set;

/**
 * 表达式：
 *
 * @mapvaluetostring{MapToBeParsed,separator}
 * 抽取MapToBeParsed里所有字段的值，以及分割符separator分割输出成字符串可以读得出来的内容
 * <p>
 * 示例：
 * <p>
 * <p>
 * 1. @mapvaluetostring{data.desc,'&comma;'};    ->
 * desc = {
 * "5W": "5W快",
 * "SW": "三天鲜活",
 * "C2C": "二手奢品店铺",
 * }
 * ->
 * 输出: 5W快&comma;三天鲜活&comma;二手奢品店铺
 */
public class MapValueToStringParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with every failure report this parser makes.
     */
    public static final String PARSER_TAG = "mapvaluetostring";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.b.a params) {
        Object result = null;
        if (params != null) {
            Object data = params.getOriginalData();
            CellViewHolder absHolder = DynamicContextUtils.getAbsHolder(params.getDinamicContext());
            if (TextUtils.isEmpty(expression)) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", absHolder);
            } else {
                // A quoted comma separator would be cut by the split below, so ',' is rewritten as
                // '&comma;' first.
                if (expression.contains("','")) {
                    String separatorE = "','";
                    expression = expression.replace(separatorE, "'&comma;'");
                }

                // After the rewrite above, "data.desc,','" splits into exactly the two parts
                // "data.desc" and "'&comma;'".
                String[] nodes = expression.split(",");
                if (nodes.length != 2) {
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 2", absHolder);
                } else {
                    // 数据解析
                    com.taobao.android.dinamic.expression.parser.d dataParser = new com.taobao.android.dinamic.expression.parser.d();
                    Object objToBeParsed = dataParser.parser(nodes[0], data);
                    if (objToBeParsed != null) {
                        // The value goes through toString and is parsed again, so the data must
                        // serialize to the text of a JSON object.
                        JSONObject obj = JSONObject.parseObject(objToBeParsed.toString());
                        if (obj != null) {
                            Set<String> keys = obj.keySet();
                            if (keys != null) {
                                Iterator<String> iterator = keys.iterator();
                                StringBuffer stringBuffer = new StringBuffer();
                                while (iterator.hasNext()) {
                                    String currentKey = iterator.next();
                                    // Empty keys are skipped. A key whose value is null still adds
                                    // the text "null", because string concatenation turns the null
                                    // from getString into that word.
                                    if (!TextUtils.isEmpty(currentKey) && obj.containsKey(currentKey)) {
                                        String value = obj.getString(currentKey);
                                        // The separator is appended after every value, including
                                        // the last one.
                                        String needToBeConnected = value + DynamicDataUtils.getRealConstant(nodes[1]);
                                        stringBuffer.append(needToBeConnected);
                                    }
                                }
                                if (stringBuffer.length() > 0) {
                                    // Only one trailing character is removed. With a separator
                                    // that resolves to "/", the buffer "5W快/三天鲜活/" becomes
                                    // "5W快/三天鲜活".
                                    result = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
