package com.taobao.android.purchase.kit.view.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn in the link color without an underline.
 */
public abstract class UnderlinelessClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Takes the paint's own link color so the span matches other links, only without the
        // underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
