// Stand-in for the cart kit's text helper (com.taobao.android.trade.cart.utils.DiffSizeTextUtils): shows a text with
// each key word in the given colour.
package com.taobao.android.trade.cart.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

public class DiffSizeTextUtils {

    public static void setKeyWordsColor(TextView view, String text, List<String> keyWords, int color) {
        if (view == null || text == null) {
            return;
        }
        SpannableString span = new SpannableString(text);
        if (keyWords != null) {
            for (String word : keyWords) {
                if (word == null || word.isEmpty()) {
                    continue;
                }
                for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
                    span.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(span);
    }
}
