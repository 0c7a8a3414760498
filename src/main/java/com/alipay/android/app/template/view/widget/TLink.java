/*
 * Shows a link like a TLabel, except getText uses Android's Html.fromHtml on the marked-up text
 * every time. When the text is empty, it shows href instead.
 */
package com.alipay.android.app.template.view.widget;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.taobao.verify.Verifier;

public class TLink extends TLabel {

    public TLink(TemplateLayoutParams layoutParams, TemplateWindow window) {
        super(layoutParams, window);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Spanned getText() {
        String text = mProparser.text;
        if (TextUtils.isEmpty(text)) {
            text = this.mProparser.href;
        }
        Spanned spanned = Html.fromHtml(markUp(text));
        return spanned;
    }

}
