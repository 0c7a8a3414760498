/*
 * Evaluates a condition,trueValue,falseValue expression and returns one of the two branch values,
 * each resolved through ExpressionHelper.variableDataParser. The condition part is scanned for an
 * operator keyword and split on it into operands. Each operand is resolved against the current and
 * original data. EQ and CONTAIN compare neighbouring operands, AND and OR combine their
 * truthiness, and a condition with no keyword is judged by isTruthy alone. Shape errors are
 * reported through ParserFailureReporter and yield null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于三目运算
 */
public class TernaryParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "ternary";

    /**
     * Keywords are matched case-sensitively as substrings, in declaration order.
     */
    public enum Operator{
        AND("AND"),//非0或者true
        OR("OR"),//非0或者true
        EQ("EQ"),//==
        CONTAIN("CONTAIN"),//A包含B
        UNKNOWN("unknown");

        private String name;

        Operator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the first constant whose name occurs anywhere in the text, so a condition
         * holding both AND and EQ is treated as AND. UNKNOWN is returned when no name occurs or
         * the text is empty.
         */
        public static Operator extractOp(String expression){
            if(!TextUtils.isEmpty(expression)){
                Operator[] S = values();
                for(Operator s : S){
                    if(expression.contains(s.getName())){
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    @Override
    public Object parser (String expression, com.taobao.android.dinamic.a.a context) {
        Object result = null;
        if(context != null){
            Object originalData = context.getOriginalData();
            Object data = context.getCurrentData();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(context.getDinamicContext());

            if(TextUtils.isEmpty(expression)){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", holder);
                return result;
            }

            // Exactly three comma-separated parts are required. A comma inside any part changes
            // the count, and the expression is reported.
            String[] ternarCalculatorSegments = expression.split(",");
            if(ternarCalculatorSegments.length == 3){
                //condition,true,false
                Operator operator = Operator.extractOp(ternarCalculatorSegments[0]);
                String[] conditionArgs;

                if(operator != null){
                    // Splitting on the keyword gives the operands; for example, '${a} EQ ${b}'
                    // becomes '${a} ' and ' ${b}', which are trimmed before use.
                    conditionArgs = ternarCalculatorSegments[0].split(operator.getName());
                }else{
                    conditionArgs = new String[]{ternarCalculatorSegments[0]};
                }

                Object condition0 = null;
                boolean condition = false;
                switch(operator){
                    //A EQ B
                    case EQ:
                        condition = false;//默认false
                        // Each operand is compared with the previous one, and the first pair that
                        // differs picks the false branch at once. For a='1' and b='1', the pair
                        // matches case-insensitively and the true branch is chosen. A null operand
                        // is never compared, and if no pair gets compared, the condition stays
                        // false.
                        for(int i = 0 ; i < conditionArgs.length ; i++){
                            Object obj = ExpressionHelper.variableDataParser(conditionArgs[i].trim(), data, originalData);

                            if(condition0 != null && obj != null){
                                condition = condition0.toString().equalsIgnoreCase(obj.toString());

                                if(!condition){
                                    result = ExpressionHelper.variableDataParser(ternarCalculatorSegments[2].trim(), data, originalData);
                                    return result;
                                }
                            }

                            condition0 = obj;
                        }

                        result = ExpressionHelper.variableDataParser(condition ? ternarCalculatorSegments[1].trim() : ternarCalculatorSegments[2].trim(), data, originalData);
                        return result;
                    //A CONTAIN B
                    case CONTAIN:
                        condition = false;//默认false
                        // The previous operand is the container and the current one the value. So
                        // 'A CONTAIN B' is true only when A is a List holding an element equal to
                        // B, compared case-insensitively by text.
                        for(int i = 0 ; i < conditionArgs.length ; i++){
                            Object obj0 = ExpressionHelper.variableDataParser(conditionArgs[i].trim(), data, originalData);

                            if(condition0 != null && obj0 != null){
                                condition = containsValue(expression, condition0, obj0);

                                if(!condition){
                                    result = ExpressionHelper.variableDataParser(ternarCalculatorSegments[2].trim(), data, originalData);
                                    return result;
                                }
                            }

                            condition0 = obj0;
                        }

                        result = ExpressionHelper.variableDataParser(condition ? ternarCalculatorSegments[1].trim() : ternarCalculatorSegments[2].trim(), data, originalData);
                        return result;
                    case UNKNOWN:
                        // With no keyword, conditionArgs normally has a single element. The
                        // condition is the truthiness of the last operand evaluated.
                        for(int i = 0 ; i < conditionArgs.length ; i++){
                            Object obj = ExpressionHelper.variableDataParser(conditionArgs[i].trim(), data, originalData);
                            condition = isTruthy(expression, obj);
                        }
                        break;
                    case AND:
                        // Operands are evaluated left to right, and evaluation stops at the first
                        // falsy one, which chooses the false branch. Otherwise the true branch is
                        // chosen.
                        for(int i = 0 ; i < conditionArgs.length ; i++){
                            Object obj = ExpressionHelper.variableDataParser(conditionArgs[i].trim(), data, originalData);

                            condition = isTruthy(expression, obj);//只要有一个是false，就为false，不用再执行了
                            if(condition == false){
                                result = ExpressionHelper.variableDataParser(ternarCalculatorSegments[2].trim(), data, originalData);
                                return result;
                            }
                        }

                        condition = true;
                        result = ExpressionHelper.variableDataParser(condition ? ternarCalculatorSegments[1].trim() : ternarCalculatorSegments[2].trim(), data, originalData);
                        return result;
                    case OR:
                        // Stops at the first truthy operand and chooses the true branch. If none
                        // is truthy, the false branch is chosen.
                        for(int i = 0 ; i < conditionArgs.length ; i++){
                            Object obj = ExpressionHelper.variableDataParser(conditionArgs[i].trim(), data, originalData);

                            condition = isTruthy(expression, obj);

                            if(condition){//只要有一个是true，就为true，不用再执行了
                                result = ExpressionHelper.variableDataParser(ternarCalculatorSegments[1].trim(), data, originalData);
                                return result;
                            }
                        }

                        condition = false;
                        result = ExpressionHelper.variableDataParser(condition ? ternarCalculatorSegments[1].trim() : ternarCalculatorSegments[2].trim(), data, originalData);
                        return result;
                }

                // Reached only from the UNKNOWN case, since every other case returns inside the
                // switch.
                result = ExpressionHelper.variableDataParser(condition ? ternarCalculatorSegments[1].trim() : ternarCalculatorSegments[2].trim(), data, originalData);
            }else{
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 3", holder);
            }
        }

        return result;
    }

    /**
     * Returns true only when source is a List and one element's text equals value's text, ignoring
     * case. Any other source type gives false.
     */
    private boolean containsValue(String expression, Object source, Object value){
        if(value != null){//可能为其它数据类型
            if (source instanceof List) {
                for(Object obj : (List)source){
                    if(obj.toString().equalsIgnoreCase(value.toString())){
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Maps a resolved value to a boolean. Strings 'true', 'yes' and '1', with or without
     * surrounding double quotes and in any case, are true; their opposites are false; any other
     * non-empty string is true and the empty string false. Booleans are used as they are; maps,
     * lists and JSON containers are true when non-empty. Every other type, including null and
     * numbers, is false.
     */
    private boolean isTruthy(String expression, Object data){
        boolean condition = true;
        if(data instanceof String){
            String str = (String)data;
            if("true".equalsIgnoreCase(str) || "\"true\"".equalsIgnoreCase(str)
                    || "yes".equalsIgnoreCase(str) || "\"yes\"".equalsIgnoreCase(str)
                    || "1".equalsIgnoreCase(str) || "\"1\"".equalsIgnoreCase(str)){
                condition = true;
            }else if( "false".equalsIgnoreCase(str) || "\"false\"".equalsIgnoreCase(str)
                    || "no".equalsIgnoreCase(str) || "\"no\"".equalsIgnoreCase(str)
                    || "0".equalsIgnoreCase(str) || "\"0\"".equalsIgnoreCase(str)){
                condition = false;
            }else if(str.length() > 0){//不为0或者" "字符串
                condition = true;
            }else{
                condition = false;
            }
        }else if(data instanceof Boolean){
            condition = (boolean)data;
        }else if(data instanceof Map){
            Map map = (Map)data;
            if(map != null && map.size() > 0){
                condition = true;
            }else{
                condition = false;
            }
        }else if(data instanceof List){
            List list = (List)data;
            if(list != null && list.size() > 0){
                condition = true;
            }else{
                condition = false;
            }
        }else if(data instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)data;
            if(jsonObject != null && jsonObject.length() > 0){
                condition = true;
            }else{
                condition = false;
            }
        }else if(data instanceof JSONArray){
            JSONArray jsonArray = (JSONArray)data;
            if(jsonArray != null && jsonArray.length() > 0){
                condition = true;
            }else{
                condition = false;
            }
        }else{
            condition = false;
        }
        return condition;
    }

}
