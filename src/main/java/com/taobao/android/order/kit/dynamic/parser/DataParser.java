/*
 * Evaluates data expressions for the "tmdata" tag and rewrites array filter conditions into
 * indexes. parser passes its argument, with the current and original data, to
 * ExpressionHelper.variableDataParser. TMDataParser is a static helper, used by StringCatParser
 * before it evaluates its expressions. It turns "name[key:value;...]" into "name[index]" using the
 * first matching element of that array in a JSONObject.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字段数据的解析
 * 
 */
public class DataParser extends com.taobao.android.dinamic.expression.parser.a {
    public static final String PARSER_TAG = "tmdata";

    @Override
    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        // Without an expression object there is no data to read, so null is returned.
        if (dinamicExpression == null) {
            return null;
        }
        Object original = dinamicExpression.getOriginalData();
        Object data = dinamicExpression.getCurrentData();
        return ExpressionHelper.variableDataParser(args, data, original);
    }

    /**
     * 将 name[key:value;...] 形式的过滤条件替换为数组中首个满足全部条件的元素下标
     */
    public static String TMDataParser(String expression, Object data) {
        // Any other input, such as an empty expression or data that is not a JSONObject, comes
        // back unchanged.
        if (!TextUtils.isEmpty(expression) && data != null && JSONObject.class.isAssignableFrom(data.getClass())) {
            JSONObject jsonObject = (JSONObject)data;
            // Group 1 is the array field name and group 2 the bracket content, which must hold at
            // least one colon. For "items[type:a;id:b].title" these are "items" and "type:a;id:b".
            // Only the first match is rewritten.
            Pattern pattern = Pattern.compile("(\\w+)\\[(.+\\:+([^\\]])+)\\]");
            Matcher matcher = pattern.matcher(expression);
            if (matcher.find()) {
                String fieldName = matcher.group(1);
                String express = matcher.group(2);
                if (!TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(express)) {
                    String jsonArrayName = fieldName.trim();
                    String parentConstraint = express.trim();
                    JSONArray jsonArray = jsonObject.getJSONArray(jsonArrayName);
                    if (jsonArray != null) {
                        String[] subConstraints = parentConstraint.split(";");
                        Map<String, String> constraints = new HashMap<String, String>();
                        if (subConstraints != null && subConstraints.length > 0) {
                            for (String subConstraint : subConstraints) {
                                if (subConstraint != null) {
                                    // Each "key:value" piece adds one constraint. Pieces without a
                                    // colon are skipped, a repeated key keeps the last value, and
                                    // text after a second colon is dropped.
                                    String[] details = subConstraint.trim().split(":");
                                    if (details != null && details.length >= 2 && details[0] != null) {
                                        constraints.put(details[0].trim(), details[1] != null ? details[1].trim() : null);
                                    }
                                }
                            }
                            if (constraints.size() > 0) {
                                int i = 0;
                                while (i < jsonArray.size()) {
                                    Object subObject = jsonArray.get(i);
                                    if (subObject instanceof JSONObject) {
                                        JSONObject subJSONObject = (JSONObject)subObject;
                                        boolean filterSuccess = true;
                                        for (Map.Entry<String, String> entry : constraints.entrySet()) {
                                            // A constraint holds only when its String value equals
                                            // the element's field, so a field stored as the number
                                            // 1 does not match "1". Elements that are not
                                            // JSONObjects are passed over.
                                            if (entry != null && entry.getValue() != null && entry.getValue().equals(subJSONObject.get(entry.getKey()))) {
                                            } else {
                                                filterSuccess = false;
                                                break;
                                            }
                                        }
                                        if (filterSuccess) {
                                            // With the example above and element 2 matching both
                                            // keys, the result is "items[2].title". If no element
                                            // matches, the loop ends and the expression is
                                            // returned unchanged.
                                            expression = expression.replaceFirst(parentConstraint, String.valueOf(i));
                                            return expression;
                                        }
                                    }
                                    i++;
                                }
                            }
                        }
                    }
                }
            }
        }
        return expression;
    }

}
