/*
 * Picks one of two expressions according to a condition. The condition part is split on the first
 * operator name it contains, and each piece is resolved by DynamicDataUtils.variableDataParser.
 * The pieces are then combined with AND, OR, EQ or CONTAIN semantics, using isTruthy and
 * containsItem for the tests. The chosen second or third part is itself resolved and returned, so
 * a branch may be a data path or a quoted constant. An empty expression or a part count other than
 * three is reported and gives null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表达式：
 *
 * @ternary{条件,"真值","假值"}
 * <p>
 * 条件中可用 AND、OR、EQ、CONTAIN 连接多个数据表达式。
 * <p>
 * 示例：
 * 1. @ternary{data.A.B|&OR|data.C.D,'字符串真值','字符串假值'};  ->  A.B为true则为'字符串真值', 否则为 C.D是否为true， 如果为true则返回字符串真值， 否则返回字符串假值
 * 2. @ternary{$cell.data.filterDataNew$ |&OR|data.C.D,"字符串真值","字符串假值"}; ->  如果数组不为空则为'字符串真值', 否则为 C.D是否为true， 如果为true则返回字符串真值， 否则返回字符串假值
 * 3. @ternary{$cell.data.filterDataNew$ |&CONTAIN|data.C.D,"字符串真值","字符串假值"}; ->  如果C.D在数组中则为'字符串真值', 否则字符串假值
 * 4. @ternary{data.E.F|&EQ|data.C.D,"字符串真值","字符串假值"}; ->  如果 data.E.F 和 data.C.D是否相等，如果相等则返回字符串真，否则返回字符串假
 */
public class TernaryParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with every failure report this parser makes.
     */
    public static final String PARSER_TAG = "ternary";

    /**
     * Condition operators; each name is searched for as plain text inside the condition.
     */
    public enum Operator {
        AND("AND"),
        OR("OR"),
        EQ("EQ"),
        CONTAIN("CONTAIN"),
        UNKNOWN("unknown");

        private String name;

        Operator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Operators are tried in declaration order, so a condition containing both "AND" and "OR"
         * is treated as AND. An empty or operator-free condition gives UNKNOWN.
         */
        public static Operator extractOp(String expression) {
            if (!TextUtils.isEmpty(expression)) {
                for (Operator op : Operator.values()) {
                    if (expression.contains(op.getName())) {
                        return op;
                    }
                }
            }
            return Operator.UNKNOWN;
        }
    }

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
                // Branch values are split on commas too, so a comma in a branch changes the part
                // count.
                String[] nodes = expression.split(",");
                if (nodes.length != 3) {
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 3", absHolder);
                } else {
                    String conditionExpression = nodes[0];

                    Operator op = Operator.extractOp(conditionExpression);

                    String[] conditionParts;
                    if (op != null) {
                        // The operator name is used as the split pattern. For UNKNOWN the name
                        // "unknown" is normally absent, which leaves the whole condition as one
                        // piece.
                        conditionParts = conditionExpression.split(op.getName());
                    } else {
                        conditionParts = new String[]{conditionExpression};
                    }

                    // AND starts true and needs every piece to stay truthy; every other operator
                    // starts false and needs a positive test to become true.
                    boolean analyseResult = true;
                    Object lastPartResult = null;
                    int i = 0;
                    Object conditionResult = null;

                    switch (op) {
                        case OR:
                            analyseResult = false;
                            break;
                        case EQ:
                            analyseResult = false;
                            break;
                        case CONTAIN:
                            analyseResult = false;
                            break;
                        case UNKNOWN:
                            analyseResult = false;
                            break;
                        default:
                            break;
                    }

                    // lastPartResult trails conditionResult by one piece, so EQ and CONTAIN
                    // compare consecutive pairs and the first piece only seeds the comparison.
                    while (i < conditionParts.length) {
                        String conditionStr = conditionParts[i];
                        // 取出条件表达式中的数据
                        conditionResult = DynamicDataUtils.variableDataParser(conditionStr.trim(), currentData, data);
                        switch (op) {
                            case OR:
                                // OR stops at the first truthy piece and returns the resolved true
                                // branch. If no piece is truthy, analyseResult is false after the
                                // loop and the false branch is used.
                                analyseResult = isTruthy(expression, conditionResult);
                                if (analyseResult) {
                                    result = DynamicDataUtils.variableDataParser(analyseResult ? nodes[1].trim() : nodes[2].trim(), currentData, data);
                                    return result;
                                }
                                break;
                            case EQ:
                                // A pair where either side is null is skipped without changing
                                // analyseResult. Pieces resolving to "a" and "A" give true, but
                                // with two pieces a null second piece leaves analyseResult at its
                                // starting false.
                                if (lastPartResult != null && conditionResult != null) {
                                    analyseResult = lastPartResult.toString().equalsIgnoreCase(conditionResult.toString());
                                    if (!analyseResult) {
                                        result = DynamicDataUtils.variableDataParser(analyseResult ? nodes[1].trim() : nodes[2].trim(), currentData, data);
                                        return result;
                                    }
                                }
                                break;
                            case CONTAIN:
                                if (lastPartResult != null && conditionResult != null) {
                                    // The earlier piece is the list and the later piece is the
                                    // item. For ["x","y"] and "Y" containsItem is true and the
                                    // loop goes on; for "z" the false branch is returned at once.
                                    analyseResult = containsItem(expression, lastPartResult, conditionResult);
                                    if (!analyseResult) {
                                        result = DynamicDataUtils.variableDataParser(analyseResult ? nodes[1].trim() : nodes[2].trim(), currentData, data);
                                        return result;
                                    }
                                }
                                break;
                            case UNKNOWN:
                                // A condition with no operator has one piece, and its truthiness
                                // alone decides the branch after the loop.
                                analyseResult = isTruthy(expression, conditionResult);
                                break;
                            default:
                                // Only AND reaches default. The first falsy piece returns the
                                // false branch, so pieces resolving to "1" and "no" choose the
                                // false branch.
                                analyseResult = isTruthy(expression, conditionResult);
                                if (!analyseResult) {
                                    result = DynamicDataUtils.variableDataParser(analyseResult ? nodes[1].trim() : nodes[2].trim(), currentData, data);
                                    return result;
                                }
                                break;
                        }
                        i++;
                        lastPartResult = conditionResult;
                    }

                    // 选择真值还是假值
                    String chosenExpression = analyseResult ? nodes[1].trim() : nodes[2].trim();
                    result = DynamicDataUtils.variableDataParser(chosenExpression, currentData, data);

                }
            }
        }
        return result;
    }

    /**
     * 判断list中是否包含某个对象（按字符串忽略大小写比较）
     */
    private boolean containsItem(String expression, Object arrObj, Object item) {
        if (item != null && arrObj instanceof List) {
            Iterator iterator = ((List) arrObj).iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (obj.toString().equalsIgnoreCase(item.toString())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Decides truthiness by type. The strings "true", "yes" and "1", bare or wrapped in double
     * quotes and in any case, are true; "false", "no" and "0" in the same forms are false; any
     * other string is true when non-empty. Booleans are used as they are. Maps and lists, which
     * include fastjson objects and arrays, and org.json objects and arrays are true when
     * non-empty. Everything else, including null and numbers that are not strings, is false.
     */
    private boolean isTruthy(String expression, Object conditionResult) {
        boolean isTruthy = true;
        if (conditionResult instanceof String) {
            String cc = ((String) conditionResult);
            if ("true".equalsIgnoreCase(cc) || "\"true\"".equalsIgnoreCase(cc)
                || "yes".equalsIgnoreCase(cc) || "\"yes\"".equalsIgnoreCase(cc)
                || "1".equalsIgnoreCase(cc) || "\"1\"".equalsIgnoreCase(cc)) {
                isTruthy = isTruthy && true;
            } else if ("false".equalsIgnoreCase(cc) || "\"false\"".equalsIgnoreCase(cc)
                || "no".equalsIgnoreCase(cc) || "\"no\"".equalsIgnoreCase(cc)
                || "0".equalsIgnoreCase(cc) || "\"0\"".equalsIgnoreCase(cc)) {
                isTruthy = isTruthy && false;
            } else {
                isTruthy = isTruthy && (cc.length() > 0);
            }
        } else if (conditionResult instanceof Boolean) {
            isTruthy = isTruthy && ((Boolean) conditionResult);
        } else if (conditionResult instanceof Map) {
            isTruthy = isTruthy && ((Map) conditionResult).size() > 0;
        } else if (conditionResult instanceof List) {
            isTruthy = isTruthy && ((List) conditionResult).size() > 0;
        } else if (conditionResult instanceof JSONObject) {
            isTruthy = isTruthy && ((JSONObject) conditionResult).length() > 0;
        } else if (conditionResult instanceof JSONArray) {
            isTruthy = isTruthy && ((JSONArray) conditionResult).length() > 0;
        } else {
            isTruthy = isTruthy && false;
        }
        return isTruthy;
    }
}
