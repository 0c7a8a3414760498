/*
 * Applies text, colour, size, typeface, background and enabled state to views from configuration
 * values; most setters skip empty input, and colour setters swallow parse errors, leaving the view
 * as it was.
 */
package com.taobao.ugc.rate.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtil {


    public static void setText(TextView view, CharSequence text){
        // Empty or null text keeps the existing text instead of clearing it.
        if(!TextUtils.isEmpty(text))
            view.setText(text);
    }


    public static void setTextColor(TextView view,String color){
        if(!TextUtils.isEmpty(color)){
            // Color.parseColor throws on unknown names or malformed hex; the exception is
            // swallowed so the previous colour stays.
            try {
                view.setTextColor(Color.parseColor(color));
            }catch (Exception e){
                // ignore exception
            }
        }
    }

    public static void setTextSize(TextView view,String textSize) {

        if (!TextUtils.isEmpty(textSize)) {
            int size = TextParser.parse(textSize);
            if (size != 0) {
                // The parsed value is halved with integer division before being used as the text
                // size, so 28 becomes 14 and 25 becomes 12; a parse result of 0 means no size is
                // set.
                view.setTextSize(size / 2);
            }
        }
    }

    public static void setTextSize(TextView view,int textSize) {

        if (textSize != 0) {
            // Same halving as the string form: 30 becomes 15, and 0 leaves the size unchanged.
            view.setTextSize(textSize / 2);
        }
    }

    public static void setTextTypeface(TextView view,String textSize){
        int typeface = TextParser.parseTypeface(textSize);
        if(typeface != 0)
            view.setTypeface(Typeface.defaultFromStyle(typeface));

    }
    /**
     * The same string is parsed twice, once for size and once for typeface, and each step is
     * skipped when its parse result is 0.
     */
    public static void setTextFont(TextView view,String textSize) {
        setTextSize(view,textSize);
        setTextTypeface(view,textSize);
    }
    public static void setBackgroundColor(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                view.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                // ignore exception
            }
        }

    }

    public static void setEnabled(View view,boolean enabled){
        // setEnabled is called only when the state actually changes.
        if(view.isEnabled() != enabled){
            view.setEnabled(enabled);
        }
    }
}
