/*
 * Concatenates the comma-separated parts of a "tmstrcat" expression into one string. Non-constant
 * parts are evaluated against the original data only, and constants are taken through
 * ExpressionHelper.getRealConstant. Parenthesised groups are evaluated first and put back as one
 * quoted part, so a group's own commas do not split it in the final pass. Each non-constant part
 * first goes through DataParser.TMDataParser, so array filters become indexes before evaluation.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.text.TextUtils;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringCatParser extends com.taobao.android.dinamic.expression.parser.a {
    public static final String PARSER_TAG = "tmstrcat";

    @Override
    public Object parser(String args, com.taobao.android.dinamic.a.a dinamicExpression) {
        if (dinamicExpression == null) {
            return null;
        }
        Object original = dinamicExpression.getOriginalData();
        AbsHolder holder = DynamicComponentHelper.getAbsHolder(dinamicExpression.getDinamicContext());

        if (TextUtils.isEmpty(args)){
            ParserFailureReporter.commitParserFailedRun(PARSER_TAG,
                                                        args,
                                                        "expression is empty",
                                                        holder);
            return null;
        }



        // The match is lazy, so "(a,b),c,(d)" yields the groups "a,b" and "d"; nested parentheses
        // are not handled as a unit.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");

        Matcher matcher = pattern.matcher(args);

        // The matcher keeps scanning the unchanged args while replacements go into this copy.
        String tempArgs = new String(args);

        com.taobao.android.dinamic.expression.parser.d parser = new com.taobao.android.dinamic.expression.parser.d();

        // 先计算括号内的子表达式，结果中的逗号转义为 '&comma;'
        while (matcher.find()) {
            String exp = matcher.group(1);
            String[] innerArgs = exp.split(",");
            String innerResultTmp = "";
            for (String innerArg : innerArgs) {
                innerArg = innerArg.trim();
                if (!ExpressionHelper.isDynamicConstant(innerArg)) {
                    String tempExpression = DataParser.TMDataParser(innerArg, original);
                    Object innerResult = parser.parser(tempExpression, original);
                    if (innerResult != null) {
                        // Commas in a group value are escaped so the split on commas below keeps
                        // the group together. The constant branch below turns them back into
                        // commas.
                        innerResultTmp += innerResult.toString().replaceAll(",", "'&comma;'");
                    } else {
                        // A single null value empties the whole group, discarding parts already
                        // joined.
                        innerResultTmp = "";
                        break;
                    }
                } else {
                    innerResultTmp += ExpressionHelper.getRealConstant(innerArg);
                }
            }

            // Every occurrence of the same group text is replaced at once.
            tempArgs = tempArgs.replace("(" + exp + ")", "'" + innerResultTmp + "'");
        }

        String[] sliptArgs = tempArgs.split(",");
        String result = "";
        for (String arg : sliptArgs) {
            arg = arg.trim();
            if (!ExpressionHelper.isDynamicConstant(arg)) {
                String tempExpression = DataParser.TMDataParser(arg, original);
                Object resultObj = parser.parser(tempExpression, original);
                // A part that evaluates to null adds nothing to the result.
                if (resultObj != null ) {
                    result += resultObj.toString();
                }
            } else {
                result += ExpressionHelper.getRealConstant(arg).replaceAll("'&comma;'", ",");
            }
        }
        return result;
    }
}
