/*
 * Shows text in a TextView in three ways: HTML parsed with Html.fromHtml, the same HTML with an
 * indent, or plain text with an indent. The indent is a LeadingMarginSpan.Standard over the whole
 * text that shifts the first line of each paragraph by indentPixel and later lines by zero. Null
 * input is ignored, so the text already shown stays.
 */
package com.tmall.wireless.mui.component.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * 【详情页面统一富文本控件】通过Html渲染富文本，并支持文字缩进
 */
public class TMRichTextView extends TextView {

	public TMRichTextView(Context context) {
		super(context);
	}

	public TMRichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TMRichTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /**
     * 设置文字，Html支持部分富文本标签
     * 
     * @param String html文字
     */
    public void setRichText(String html) {
        if (html != null) {
            Spanned spanned = Html.fromHtml(html);
            setText(spanned);
        }
    }

    /**
     * 设置文字，Html支持部分富文本标签
     * 
     * @param String html文字
     * @param int 缩进距离单位px
     */
    public void setIndentRichText(String html, int indentPixel) {
        if (html != null) {
            // 设置文字属性
            Spanned spanned = Html.fromHtml(html);
            // The indent is added only when Html.fromHtml returns a SpannableStringBuilder;
            // otherwise the HTML is shown without indent.
            if (spanned instanceof SpannableStringBuilder) {
                // Inclusive-inclusive flags make the span also cover text later inserted at either
                // end.
                LeadingMarginSpan.Standard indent = new LeadingMarginSpan.Standard(indentPixel, 0);
                ((SpannableStringBuilder) spanned).setSpan(indent, 0, spanned.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            setText(spanned);
        }
    }

    /**
     * 设置文字，保留全部原文字，内容中有html标签将会以html文本的形式展示，增加文字缩进支持
     * 
     * @param String 文字
     * @param int 缩进距离单位px
     */
    public void setIndentText(String text, int indentPixel) {
        if (text != null) {
            // Tags are not parsed here, so "<b>x</b>" is displayed literally.
            SpannableString spannedString = new SpannableString(text);
            LeadingMarginSpan.Standard indent = new LeadingMarginSpan.Standard(indentPixel, 0);
            spannedString.setSpan(indent, 0, spannedString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setText(spannedString);
        }
    }
}
