/*
 * A TextView that renders an HTML string and fetches its images through its own HtmlImageGetter.
 */
package com.taobao.ju.android.common.jui.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 目前仅支持网络图片，使用方法参照HtmlImageGetter
 */
public class JuRichTextView extends TextView {

    /**
     * A single getter, bound to this view at construction, is shared by every setHtml call.
     */
    HtmlImageGetter mJuImageGetter = new HtmlImageGetter(this);

    public JuRichTextView(Context context) {
        super(context);
    }

    public JuRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JuRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public JuRichTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHtml(String html) {
        // Because the getter is reused, it is cancelled before the new HTML is parsed and its
        // images are requested.
        mJuImageGetter.cancel();
        setText(Html.fromHtml(html, mJuImageGetter, null));
    }
}
