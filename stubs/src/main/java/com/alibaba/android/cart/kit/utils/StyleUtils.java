// Stand-in for the cart kit's remote styles (com.alibaba.android.cart.kit.utils.StyleUtils): the server sends no style
// sheet, so a view keeps the look that its layout gives it and a style attribute has no value.
package com.alibaba.android.cart.kit.utils;

import android.view.View;

public class StyleUtils {

    public static void renderSingleView(View view, String styleKey) {
    }

    public static String getViewStyleAttribute(String styleKey, String attribute) {
        return null;
    }
}
