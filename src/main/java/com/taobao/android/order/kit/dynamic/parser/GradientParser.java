/*
 * Turns a four-part expression into a left-to-right, two-color GradientDrawable. Parts 0 and 2 are
 * evaluated against the original data to give the start and end colors. When either is absent or
 * does not parse to a color, parts 1 and 3 are used as fallback constants through
 * ExpressionHelper. An empty or wrongly sized expression is reported through ParserFailureReporter
 * and yields null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;
import com.taobao.android.order.kit.utils.Tools;

/**
 * 通过解析${}公式实现对View渐变色的设置
 * gradient的expression样例：dradient,${item_box_info.font_color},0xFF00B6F1,${item_box_info.extra_style.badge_highlight},0x00FF00
 */
public class GradientParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "dradient";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.a.a context) {
        Object result = null;
        if(context != null){
            Object originalData = context.getOriginalData();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(context.getDinamicContext());

            if(TextUtils.isEmpty(expression)){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", holder);
                return result;
            }

            // Exactly four comma-separated parts are needed. For example,
            // '${a.color},0xFF00B6F1,${b.color},0x00FF00' gives start source, start fallback, end
            // source and end fallback. A value containing a comma splits into more parts and fails
            // this check.
            String[] segments = expression.split(",");
            if(segments.length != 4){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 4", holder);
                return result;
            }

            com.taobao.android.dinamic.expression.parser.d dParser = new com.taobao.android.dinamic.expression.parser.d();
            Object object1 = dParser.parser(segments[0], originalData);
            int start;//渐变的起始颜色
            if(object1 != null) {
                start = Tools.parseColor(object1.toString(), Color.TRANSPARENT);
                // Color.TRANSPARENT is the parse default, so a value that parses to fully
                // transparent is also treated as unparsed and replaced by the fallback in part 1.
                if(start == Color.TRANSPARENT){
                    //尝试对动态常量进行解析
                    String dynamicString = ExpressionHelper.getDynamicConstant(segments[1]);
                    start = Tools.parseColor(dynamicString, Color.TRANSPARENT);
                }
            }else{
                //尝试对动态常量进行解析
                String dynamicString = ExpressionHelper.getDynamicConstant(segments[1]);
                start = Tools.parseColor(dynamicString, Color.TRANSPARENT);
            }
            Object object2 = dParser.parser(segments[2], originalData);
            int end;//渐变的结束颜色
            if(object2 != null){
                end = Tools.parseColor(object2.toString(), Color.TRANSPARENT);
                if(end == Color.TRANSPARENT){
                    //尝试对动态常量进行解析
                    String dynamicString = ExpressionHelper.getDynamicConstant(segments[3]);
                    end = Tools.parseColor(dynamicString, Color.TRANSPARENT);
                }
            }else{
                //尝试对动态常量进行解析
                String dynamicString = ExpressionHelper.getDynamicConstant(segments[3]);
                end = Tools.parseColor(dynamicString, Color.TRANSPARENT);
            }

            // If every lookup ends at the TRANSPARENT default, both stops are transparent and the
            // drawable shows nothing.
            int[] colors = {start,end};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            result = gradientDrawable;
        }

        return result;
    }

}
