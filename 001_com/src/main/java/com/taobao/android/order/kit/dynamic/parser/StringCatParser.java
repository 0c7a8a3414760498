/*
 * Concatenates data values and quoted constants named in a comma-separated expression.
 * Parenthesized groups are resolved first and replaced by one quoted constant holding their joined
 * text, or an empty constant if any data value in the group is null. The rewritten expression is
 * then split on commas, and each part is resolved or unquoted and appended. An empty expression is
 * reported and gives null; otherwise the result is at least an empty string.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表达式：
 *
 * @tmstrcat{拼接字符串数据}
 * <p>
 * 示例：
 * @tmstrcat{data.A,data.B};    ->  A.value + B.value ; 无B则为A.value
 * @tmstrcat{(data.A1, data.A2),(data.B1)};    ->  A1.value + A2.value + B1.value ; 无B1则为A1.value + A2.value
 */
public class StringCatParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with the failure report this parser makes.
     */
    public static final String PARSER_TAG = "tmstrcat";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.b.a params) {
        String result = null;
        if (params != null) {
            Object data = params.getOriginalData();
            CellViewHolder absHolder = DynamicContextUtils.getAbsHolder(params.getDinamicContext());
            if (TextUtils.isEmpty(expression)) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", absHolder);
            } else {
                // 首先先把()拼接字符串捡出来
                String pattern = "\\((.*?)\\)";
                // The reluctant .*? stops at the first closing bracket, so groups cannot be
                // nested.
                Pattern patternCompile = Pattern.compile(pattern);
                Matcher m = patternCompile.matcher(expression);
                String afterReplaced = new String(expression);
                com.taobao.android.dinamic.expression.parser.d dataParser = new com.taobao.android.dinamic.expression.parser.d();

                while (m.find()) {
                    // 括号内需要拼接的部分
                    String matchedStr = m.group(1);
                    // Parts inside a group are trimmed, so "(data.A1, data.A2)" is read as data.A1
                    // and data.A2.
                    String[] matchedNodes = matchedStr.split(",");
                    String strCat = "";
                    for (String node : matchedNodes) {
                        String strNode = node.trim();
                        if (!DynamicDataUtils.isDynamicConstant(strNode)) {
                            // Each part is first passed through ExpressionDataParser.TMDataParser,
                            // and that result is what dataParser resolves against the original
                            // data.
                            Object obj = dataParser.parser(ExpressionDataParser.TMDataParser(strNode, data), data);
                            // 括号内任一数据为空时，整组置空并中断拼接
                            if (obj == null) {
                                strCat = "";
                                break;
                            } else {
                                strCat += obj.toString().replaceAll(",", "'&comma;'");     // 因为之后整个部分会按逗号再分割一次，所以逗号要先转义
                            }
                        } else {
                            String realConstant = DynamicDataUtils.getRealConstant(strNode);
                            strCat += realConstant;
                        }
                    }
                    // 把括号部分替换为拼接好的常量
                    afterReplaced = afterReplaced.replace("(" + matchedStr + ")", "'" + strCat + "'");
                }

                // This split is why commas from data were escaped above: a group value "a,b"
                // became a'&comma;'b and stays in one part.
                String[] nodes = afterReplaced.split(",");
                result = "";
                for (String node : nodes) {
                    String strNode = node.trim();
                    if (!DynamicDataUtils.isDynamicConstant(strNode)) {
                        Object obj = dataParser.parser(ExpressionDataParser.TMDataParser(strNode, data), data);
                        // Outside groups, a null data value is skipped and the other parts are
                        // still joined, so data.A,data.B with no B gives just A's text.
                        if (obj != null) {
                            result += obj.toString();
                        }
                    } else {
                        // 常量
                        String realConstant = DynamicDataUtils.getRealConstant(strNode);
                        // Puts back the commas that were escaped when a group was built.
                        result += realConstant.replaceAll("'&comma;'", ",");     // 常量需要把因为逗号分割重新转回去
                    }
                }
            }
        }
        return result;
    }
}
