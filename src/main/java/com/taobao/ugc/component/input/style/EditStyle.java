/*
 * Style settings for a text input. Its defaults include a dark text color, trimming switched on,
 * at least one line, and Integer.MAX_VALUE as the cap on lines and length. parseGravity turns an
 * alignment word into an Android Gravity constant.
 */
package com.taobao.ugc.component.input.style;

import android.view.Gravity;

public class EditStyle extends BaseStyle {
    public boolean autoFocus;
    public String placeHolder;
    public String textColor = "#051b28";
    public String textAlignment;
    public String font;
    public String voiceDescText;
    public boolean voiceInput;
    public boolean trim = true;
    public boolean letterHint;
    public boolean voiceHint;
    public int minLines = 1;
    public int maxLines = Integer.MAX_VALUE;
    public int minLength;
    public int maxLength = Integer.MAX_VALUE;

    /**
     * Matches top, left, right, bottom or center, ignoring case. A null or unknown word falls back
     * to Gravity.TOP; for example, "Center" gives Gravity.CENTER and "middle" gives Gravity.TOP.
     */
    public static int parseGravity(String align) {
        int gravity = Gravity.TOP;
        if ("top".equalsIgnoreCase(align)) {
            gravity = Gravity.TOP;
        } else if ("left".equalsIgnoreCase(align)) {
            gravity = Gravity.LEFT;
        } else if ("right".equalsIgnoreCase(align)) {
            gravity = Gravity.RIGHT;
        } else if ("bottom".equalsIgnoreCase(align)) {
            gravity = Gravity.BOTTOM;
        } else if ("center".equalsIgnoreCase(align)) {
            gravity = Gravity.CENTER;
        }
        return gravity;
    }
}
