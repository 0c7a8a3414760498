// Stand-in for the cashier's HTML text parser (com.alipay.tag.html, outside code that can't be had): the platform's
// HTML parser; sizes in the markup are not scaled.
package com.alipay.tag.html;

import android.text.Spanned;

public class Html {

    public static Spanned fromHtml(float density, String source) {
        return android.text.Html.fromHtml(source);
    }
}
