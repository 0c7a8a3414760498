/*
 * Builds a left-to-right two-color GradientDrawable from a four-part expression. Each end color
 * comes first from the value dataParser returns for a data part, and falls back to a named dynamic
 * constant when that value is missing or parses to transparent. An empty expression, or a part
 * count other than four, is reported through ParserFailureReporter and yields null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;
import com.taobao.android.order.kit.utils.Tools;

/**
 * 表达式：
 *
 * @dradient{开始颜色,开始颜色常量,结束颜色,结束颜色常量}
 * 渐变方向为从左到右。
 * <p>
 * 示例：
 * @dradient{data.color1,brand_color_main,data.color2,brand_color_white}
 */
public class GradientParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with every failure report this parser makes.
     */
    public static final String PARSER_TAG = "dradient";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.b.a params) {
        Object result = null;
        // A null params returns null without any report, since the holder used for reporting is
        // taken from params.
        if (params != null) {
            Object data = params.getOriginalData();
            CellViewHolder absHolder = DynamicContextUtils.getAbsHolder(params.getDinamicContext());
            if (TextUtils.isEmpty(expression)) {
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", absHolder);
            } else {
                // Parts are not trimmed, so "a, b" keeps the leading space in its second part.
                String[] nodes = expression.split(",");
                if (nodes.length != 4) {
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 4", absHolder);
                } else {

                    // 数据解析
                    com.taobao.android.dinamic.expression.parser.d dataParser = new com.taobao.android.dinamic.expression.parser.d();
                    int beginColor;
                    int endColor;

                    Object colorObj = dataParser.parser(nodes[0], data);
                    if (colorObj != null) {
                        // Transparent is both the parse fallback and the trigger for the constant
                        // fallback below. An unparsable string, or one that really is transparent,
                        // is replaced by the color of the constant named in nodes[1].
                        beginColor = Tools.parseColor(colorObj.toString(), Color.TRANSPARENT);
                        if (beginColor == Color.TRANSPARENT) {
                            beginColor = Tools.parseColor(DynamicDataUtils.getDynamicConstant(nodes[1]), Color.TRANSPARENT);
                        }
                    } else {
                        // If the fallback constant also fails to parse, the color stays
                        // transparent and the gradient is still built.
                        beginColor = Tools.parseColor(DynamicDataUtils.getDynamicConstant(nodes[1]), Color.TRANSPARENT);
                    }

                    colorObj = dataParser.parser(nodes[2], data);
                    if (colorObj != null) {
                        endColor = Tools.parseColor(colorObj.toString(), Color.TRANSPARENT);
                        if (endColor == Color.TRANSPARENT) {
                            endColor = Tools.parseColor(DynamicDataUtils.getDynamicConstant(nodes[3]), Color.TRANSPARENT);
                        }
                    } else {
                        endColor = Tools.parseColor(DynamicDataUtils.getDynamicConstant(nodes[3]), Color.TRANSPARENT);
                    }

                    // Colors are used in array order, so beginColor is drawn at the left edge and
                    // endColor at the right.
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{beginColor, endColor});
                    result = gd;
                }
            }
        }
        return result;
    }
}
