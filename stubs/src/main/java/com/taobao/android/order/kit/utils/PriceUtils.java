// Stand-in for the order kit's price text helper (not in the tree): shows the server's price text, at the given size.
package com.taobao.android.order.kit.utils;

import android.util.TypedValue;
import android.widget.TextView;

public class PriceUtils {

    public static void setPriceText(TextView view, String price, boolean smallSymbol) {
        if (view != null) {
            view.setText(price == null ? "" : price);
        }
    }

    public static void setPriceText(TextView view, String price, boolean smallSymbol, int textSizeDp) {
        setPriceText(view, price, smallSymbol);
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        }
    }
}
