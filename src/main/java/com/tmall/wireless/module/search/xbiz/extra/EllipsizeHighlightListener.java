/*
 * Waits for a global layout, when the view's width is known, and then fits a text into about three
 * lines of the view. It appends an arrow string, highlights a keyword through the pager adapter's
 * getHlWord and renders the result as HTML. It then detaches itself so that it runs once.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.os.Build;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.R;
import com.tmall.wireless.mui.TMIconFontTextView;

class EllipsizeHighlightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TMIconFontTextView textView;
    final String text;
    final String keyword;
    final TMSearchShowKeyInfo.PicPagerAdapter pagerAdapter;

    EllipsizeHighlightListener(TMSearchShowKeyInfo.PicPagerAdapter adapter, TMIconFontTextView view, String s, String keyword) {
        pagerAdapter = adapter;
        this.textView = view;
        this.text = s;
        this.keyword = keyword;
    }

    @Override
    public void onGlobalLayout() {
        int leftPadding = textView.getPaddingLeft();
        int rightPadding = textView.getPaddingRight();
        TextPaint paint = textView.getPaint();
        // The arrow gets three times the text size; e.g. a width of 300 with 10 px padding on each
        // side and text size 14 gives allWidth 280, arrowWidth 42 and maxWidth 840 - 42 = 798 px.
        float arrowWidth = textView.getTextSize() * 3.0f;
        float allWidth = (float) ((textView.getWidth() - leftPadding) - rightPadding);
        // room for three lines, minus the space kept for the trailing arrow
        float maxWidth = (allWidth * 3.0f) - arrowWidth;
        CharSequence ellipText = TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END);
        String ellipStr = new StringBuilder(ellipText).append(textView.getResources().getString(R.string.tm_search_arrow_right)).toString();
        String highlightStr = pagerAdapter.getHlWord(ellipStr, keyword);
        textView.setText(Html.fromHtml(highlightStr));
        // Removing the listener stops the text from being fitted again on later layouts, including
        // the one setText causes; API 16 renamed the removal method.
        if (Build.VERSION.SDK_INT >= 16) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
