/*
 * A solid placeholder fill whose color comes from the shared placeholder config, which hands out
 * the next color in rotation on each call.
 */
package com.tmall.wireless.ui.widget.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class PlaceHolderColorDrawable extends ColorDrawable {

    public PlaceHolderColorDrawable() {
        super();
        resetColor();
    }

    public void resetColor() {
        String color = PlaceHolderConfigUtil.getInstance().getColorString();
        try {
            // An unparsable string is printed and the previous color stays.
            setColor(Color.parseColor(color));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
