/*
 * Declares skin hooks for the parts of a search bar, each returning a boolean. It also offers two
 * static helpers that take a color in loose form, either a color string or any Number, and apply
 * it to a view's text or background. Each helper reports whether a color could be read. The
 * background helper adapts to whatever kind of drawable the view already has.
 */
package com.tmall.wireless.module.search.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SearchSkinAdapter {

    public abstract boolean isValid();

    public abstract boolean changeBarBackgroundDrawable(ViewGroup searchBar);

    public abstract boolean changeTagBgColor(View tagBgView);

    public abstract boolean changeTagFontColor(TextView tagTextView);

    public abstract boolean changeIconColor(TextView iconView);

    public abstract boolean changePhotoIconColor(TextView textView, String text);

    public abstract boolean changeImageIconColor(ImageView photoView);

    public abstract boolean changeImageIconColor(ImageView photoView, int color);

    public abstract boolean changeInputCursorColor(EditText searchInput);

    public abstract boolean changeInputHintColor(TextView searchInput);

    public abstract boolean changeInputFontColor(TextView searchInput);

    public abstract boolean changeInputBgColor(View searchInput);

    public abstract boolean changeInputBorderColor(View borderView, int id);

    /**
     * Accepts a String parsed with Color.parseColor, such as "#FF0000", or any Number whose
     * intValue is used as an ARGB int. Returns false for a null view or value, an unparsable
     * string, or any other type, leaving the text color unchanged.
     */
    public static boolean changeTextColor(TextView target, Object value) {
        if (target != null && value != null) {
            if (String.class.isInstance(value)) {
                try {
                    // parseColor throws on an unknown format, and the catch turns that into a
                    // false result.
                    target.setTextColor(Color.parseColor((String)value));
                    return true;
                } catch (Exception err) {
                }
            } else {
                if (Integer.class.isInstance(value)) {
                    target.setTextColor(((Integer)value).intValue());
                    return true;
                }

                if (value instanceof Number) {
                    target.setTextColor(((Number)value).intValue());
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Reads the color the same way as changeTextColor, then applies it to the existing background
     * instead of replacing it where it can, so the drawable's shape, corners or insets remain.
     * Returns true whenever a color was read, whichever branch applied it.
     */
    public static boolean changeBackgroundColor(View target, Object value) {
        int bgColor = 0;
        boolean isValue = false;
        if (target != null && value != null) {
            if (String.class.isInstance(value)) {
                try {
                    bgColor = Color.parseColor((String)value);
                    isValue = true;
                } catch (Exception err) {
                }
            } else if (Integer.class.isInstance(value)) {
                bgColor = ((Integer)value).intValue();
                isValue = true;
            } else if (value instanceof Number) {
                bgColor = ((Number)value).intValue();
                isValue = true;
            }

            if (isValue) {
                Class dwClass = ColorDrawable.class;
                Drawable bg = target.getBackground();
                Drawable newBg;
                // mutate is called before setColor so the change lands on a drawable instance of
                // its own, not on state shared with other drawables from the same resource.
                if (dwClass.isInstance(bg)) {
                    newBg = bg;
                    ((ColorDrawable)newBg.mutate()).setColor(bgColor);
                    target.setBackgroundDrawable(newBg);
                } else if (GradientDrawable.class.isInstance(bg)) {
                    // A GradientDrawable keeps its shape and stroke; only its fill color changes.
                    newBg = bg;
                    ((GradientDrawable)newBg).setColor(bgColor);
                    target.setBackgroundDrawable(newBg);
                } else if (InsetDrawable.class.isInstance(bg)) {
                    // Inset and other drawable kinds have no fill color to set, so the color is
                    // painted over them with an SRC_OVER color filter.
                    newBg = bg;
                    ((InsetDrawable)newBg).setColorFilter(bgColor, PorterDuff.Mode.SRC_OVER);
                    target.setBackgroundDrawable(newBg);
                } else if (bg != null) {
                    newBg = bg;
                    newBg.setColorFilter(bgColor, PorterDuff.Mode.SRC_OVER);
                    target.setBackgroundDrawable(newBg);
                } else {
                    // With no background at all, a plain color background is set.
                    target.setBackgroundColor(bgColor);
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
