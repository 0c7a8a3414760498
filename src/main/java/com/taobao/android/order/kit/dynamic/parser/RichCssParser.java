/*
 * Styles parts of a text with spans taken from a rich-text list. A two-part expression gives the
 * text and a JSON array of LabelComponent.RichText entries, both resolved against the current and
 * original data. Each entry's richStr is located in the text, and its css flags become
 * strikethrough, bold, color and size spans. When the list is missing, empty or unparsable, the
 * plain text string is returned instead of a SpannableString.
 */
package com.taobao.android.order.kit.dynamic.parser;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.ExpressionHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.component.basic.LabelComponent;

import java.util.List;

/**
 * 通过解析${}公式实现对分组文字的美化
 * expression样例：applyRichCss,${statusInfo.title},${comp.contentList}
 */
public class RichCssParser extends com.taobao.android.dinamic.expression.parser.a {

    public static final String PARSER_TAG = "applyRichCss";

    @Override
    public Object parser(String expression, com.taobao.android.dinamic.a.a context) {
        Object result = null;
        if(context != null){
            Object originalData = context.getOriginalData();
            Object data = context.getCurrentData();

            AbsHolder holder = DynamicComponentHelper.getAbsHolder(context.getDinamicContext());

            if(TextUtils.isEmpty(expression)){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression is empty", holder);
                return result;
            }

            // Exactly two parts are needed: the text source first and the style list second.
            String[] segments = expression.split(",");
            if(segments.length != 2){
                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "expression length is not 2", holder);
                return result;
            }

            Object object1 = ExpressionHelper.variableDataParser(segments[0], data, originalData);
            Object object2 = ExpressionHelper.variableDataParser(segments[1], data, originalData);

            String string = object1 == null ? "" : object1.toString();
            List<LabelComponent.RichText> richTextList = null;
            // A malformed list is swallowed here and leaves richTextList null, which makes the
            // method return the unstyled text.
            try{
                richTextList = JSONArray.parseArray(object2 != null ? object2.toString() : "", LabelComponent.RichText.class);
            }catch (Throwable throwable){

            }

            // An unresolved text source comes back as an empty string, not null.
            if(TextUtils.isEmpty(string) || richTextList == null || richTextList.size() <= 0){
                return string;
            }

            SpannableString ss = new SpannableString(string);
            for (final LabelComponent.RichText richText : richTextList) {
                if (richText == null || TextUtils.isEmpty(richText.richStr)) {
                    continue;
                }
                //目前一组文字只支持全部相同的样式
                int startIndex = string.indexOf(richText.richStr);
                if (startIndex >= 0) {
                    int richStrLength = richText.richStr.length();
                    int endIndex = startIndex + richStrLength;
                    if (richText.css != null && richText.css.strikeThrough) {
                        ss.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (richText.css != null && richText.css.bold) {
                        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (richText.css != null && !TextUtils.isEmpty(richText.css.color)) {
                        try {
                            // Black is the parse default, so the span is set either way. A color
                            // that resolves to black is also reported as invalid.
                            int color = Tools.parseColor(richText.css.color, Color.BLACK);
                            ss.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if(color == Color.BLACK){
                                ParserFailureReporter.commitParserFailedRun(PARSER_TAG, expression, "richText.css.color is an invalid value", holder);
                            }
                        } catch (Exception ignore) {
                            // ignore invalid color.
                        }
                    }
                    if (richText.css != null && richText.css.fontSize > 0) {
                        // fontSize is read as density-independent pixels because the second
                        // AbsoluteSizeSpan argument is true.
                        ss.setSpan(new AbsoluteSizeSpan(richText.css.fontSize, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            result = ss;
        }

        return result;
    }

}
