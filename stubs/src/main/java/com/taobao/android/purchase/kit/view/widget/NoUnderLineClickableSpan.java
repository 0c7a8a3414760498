// Stand-in for the checkout kit's NoUnderLineClickableSpan (com.taobao.android.purchase.kit.view.widget): a tappable
// link in a text drawn without an underline; subclasses say what a tap does.
package com.taobao.android.purchase.kit.view.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
