/*
 * Turns text plus a JSON list of styled substrings into a SpannableString. Both parts are resolved
 * by DynamicDataUtils.variableDataParser, and the second is parsed as a list of
 * LabelComponent.RichText. For each entry, the first occurrence of its richStr in the text gets
 * strikethrough, bold, color and size spans as its css asks. A null text gives "", and text that
 * is empty or has no usable style list is returned as a plain String. An empty expression or a
 * part count other than two is reported and gives null.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.utils.DynamicContextUtils;
import com.taobao.android.order.kit.dynamic.utils.DynamicDataUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.component.ui.LabelComponent;

import java.util.List;

/**
 * 表达式：
 *
 * @applyRichCss{文本数据表达式,富文本数据}
 * <p>
 * 示例：
 * @applyRichCss{data.text,data.richs}
 */
public class ApplyRichCssParser extends com.taobao.android.dinamic.expression.parser.a {

    /**
     * Tag sent with every failure report this parser makes.
     */
    public static final String PARSER_TAG = "applyRichCss";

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
                String[] nodes = expression.split(",");
                if (nodes.length != 2) {
                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 2", absHolder);
                } else {
                    Object textResult = DynamicDataUtils.variableDataParser(nodes[0], currentData, data);
                    Object richResult = DynamicDataUtils.variableDataParser(nodes[1], currentData, data);

                    if (textResult == null) {
                        // A null text gives an empty string rather than null, and the rich data is
                        // then not parsed.
                        result = "";
                    } else {
                        String text = textResult.toString();
                        // 富文本json解析失败时按普通文本处理
                        try {
                            // result briefly holds the parsed list, and is overwritten below with
                            // either the plain text or the spannable. A null rich value is parsed
                            // from "", and a parse failure leaves result null.
                            result = JSONArray.parseArray(richResult != null ? richResult.toString() : "", LabelComponent.RichText.class);
                        } catch (Throwable throwable) {

                        }

                        // 如果text为空或者json有错则无法生成有字体样式的字符串，直接返回字符串形式的text
                        if (TextUtils.isEmpty(text) || result == null || ((List<LabelComponent.RichText>) result).size() <= 0) {
                            result = text;
                        } else {
                            SpannableString spannableString = new SpannableString(text);
                            for (LabelComponent.RichText rich : (List<LabelComponent.RichText>) result) {
                                if (rich != null && !TextUtils.isEmpty(rich.richStr)) {
                                    // indexOf finds only the first occurrence, so for text "99 or
                                    // 99" and richStr "99" only positions 0 to 2 are styled. A
                                    // richStr absent from the text is skipped.
                                    int pos = text.indexOf(rich.richStr);
                                    if (pos >= 0) {
                                        // posEnd is exclusive: "Price 99" with richStr "99" gives
                                        // pos 6 and posEnd 8.
                                        int posEnd = pos + rich.richStr.length();
                                        // 删除线
                                        if (rich.css != null && rich.css.strikeThrough) {
                                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
                                            // over text inserted at either edge.
                                            spannableString.setSpan(new StrikethroughSpan(), pos, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        // 加粗
                                        if (rich.css != null && rich.css.bold) {
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), pos, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        // 颜色
                                        if (rich.css != null && !TextUtils.isEmpty(rich.css.color)) {
                                            try {
                                                //设置字体的颜色
                                                int convertColor = Tools.parseColor(rich.css.color, Color.BLACK);
                                                spannableString.setSpan(new ForegroundColorSpan(convertColor), pos, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                if (convertColor == Color.BLACK) {
                                                    ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "richText.css.color is an invalid value", absHolder);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                        // 字体大小
                                        if (rich.css != null && rich.css.fontSize > 0) {
                                            // The true flag makes fontSize a dp value, scaled by
                                            // screen density rather than taken as raw pixels.
                                            spannableString.setSpan(new AbsoluteSizeSpan(rich.css.fontSize, true), pos, posEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                            result = spannableString;
                        }
                    }
                }
            }
        }
        return result;
    }
}
