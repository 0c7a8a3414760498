/*
 * Theme hook for the search bar and suggestion areas: each abstract method recolors one kind of
 * view and returns a boolean, except changeGuessIcon, which returns a String. Two static helpers
 * do the shared work of turning a color given as a parseable String or any Number into an int and
 * applying it to text or to a view background. Both return false when an argument is null or the
 * color cannot be read, and leave the view unchanged in that case.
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

public abstract class ThemeAdapter {
    /**
     * 判断是否有效
     */
    public abstract boolean isValid();

    /**
     * 修改输入框背景色
     */
    public abstract boolean changeInputBgColor(View backgroundView);

    /**
     * 修改输入框字体颜色
     */
    public abstract boolean changeInputFontColor(TextView inputFont);

    /**
     * 修改输入框提示语颜色
     */
    public abstract boolean changeInputHintColor(TextView hintFont);

    /**
     * 修改输入框光标颜色
     */
    public abstract boolean changeInputCursorColor(EditText cursorView);

    /**
     * 修改输入框边框颜色
     */
    public abstract boolean changeInputBorderColor(View borderView, int backgroundColor);

    /**
     * 修改搜索栏的背景
     */
    public abstract boolean changeBarBackgroundDrawable(ViewGroup barView);

    /**
     * 修改搜索按钮颜色
     */
    public abstract boolean changeIconColor(TextView iconView);

    /**
     * 修改图片搜索图标颜色
     */
    public abstract boolean changeImageIconColor(ImageView drawableView);

    /**
     * 修改图片搜索图标颜色
     */
    public abstract boolean changeImageIconColor(ImageView drawableView, int tchsv);

    /**
     * 修改拍照图标颜色
     */
    public abstract boolean changePhotoIconColor(TextView iconView, String color);

    /**
     * 修改猜你想要 推荐词 标题 颜色
     */
    public abstract boolean changeGuessTitleColor(TextView titleView, TextView subView, TextView extView);

    /**
     * 修改猜你想要 推荐词 类目 颜色
     */
    public abstract boolean changeCategoryTextColor(TextView tagView);

    /**
     * 修改猜你想要 推荐词 类目 图标颜色
     */
    public abstract boolean changeCategoryIconColor(TextView tagView);

    /**
     * 修改猜你想要 推荐词 颜色
     */
    public abstract boolean changeGuessTextColor(TextView guessText);

    /**
     * 修改猜你想要 推荐词 背景
     */
    public abstract boolean changeGuessBrickBg(View guessView);

    /**
     * 修改最近搜索 推荐词 标题 颜色
     */
    public abstract boolean changeRecentTitleColor(TextView tagView);

    /**
     * 修改最近搜索 推荐词 颜色
     */
    public abstract boolean changeRecentTextColor(TextView recentText);

    /**
     * 修改最近搜索 推荐词 背景
     */
    public abstract boolean changeRecentBrickBg(View recentView);

    /**
     * 修改猜你想要 推荐品牌 类目 icon
     */
    public abstract String changeGuessIcon(ImageView popdownView);


    /**
     * 修改推荐品牌 推荐词 背景
     */
    public abstract boolean changeTagBgColor(View tagBg);

    /**
     * 修改推荐品牌 推荐词 字体颜色
     */
    public abstract boolean changeTagFontColor(TextView tagFont);


    /**
     * Returns true only when a color was resolved and set on the text. For example, "#FF0000"
     * parses to 0xFFFF0000 and an Integer is used as is, while a null argument, unparseable text,
     * or an object that is neither String nor Number all give false.
     */
    public static boolean changeTextColor(final TextView textView, Object color) {
        if (textView == null || color == null) {
            return false;
        }
        if (String.class.isInstance(color)) {
            try {
                // Color.parseColor throws IllegalArgumentException on unknown text; the empty
                // catch swallows it so control falls through to return false.
                final int c = Color.parseColor((String) color);
                textView.setTextColor(c);
                return true;
            } catch (Exception e) {
            }
        } else if (Integer.class.isInstance(color)) {
            final int c = (Integer) color;
            textView.setTextColor(c);
            return true;
        } else if (color instanceof Number) {
            final int c = ((Number) color).intValue();
            textView.setTextColor(c);
            return true;
        }
        return false;
    }


    /**
     * modify background color
     */
    public static boolean changeBackgroundColor(View backgroundView, Object bgColor) {
        // Applies the same null and parse rules as changeTextColor, then applies the color in a
        // way chosen by the current background drawable's type.
        if (backgroundView == null || bgColor == null) {
            return false;
        }
        int color = 0;
        // The flag separates a parse failure from a real color of 0, because 0 (fully transparent)
        // is itself a legal color.
        boolean isValid = false;
        if (String.class.isInstance(bgColor)) {
            try {
                color = Color.parseColor((String) bgColor);
                isValid = true;
            } catch (Exception e) {
            }
        } else if (Integer.class.isInstance(bgColor)) {
            isValid = true;
            color = (Integer) bgColor;
        } else if (bgColor instanceof Number) {
            isValid = true;
            color = ((Number) bgColor).intValue();
        }

        if (!isValid) {
            return false;
        }

        // The branches below are checked in order, so a ColorDrawable or GradientDrawable gets its
        // fill color replaced rather than tinted.
        Drawable drawable = backgroundView.getBackground();

        if (ColorDrawable.class.isInstance(drawable)) {
            // mutate() gives this drawable its own state, so setColor does not change other
            // drawables loaded from the same resource.
            ColorDrawable colorDrawable = (ColorDrawable) drawable.mutate();
            colorDrawable.setColor(color);
            backgroundView.setBackgroundDrawable(drawable);
        } else if (GradientDrawable.class.isInstance(drawable)) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // Only the fill color changes; the shape, corners and stroke of the GradientDrawable
            // stay as they were.
            gradientDrawable.setColor(color);
            backgroundView.setBackgroundDrawable(gradientDrawable);
        } else if (InsetDrawable.class.isInstance(drawable)) {
            InsetDrawable insetDrawable = (InsetDrawable) drawable;
            // InsetDrawable has no setColor, so the color is applied as a SRC_OVER color filter on
            // the drawable instead.
            insetDrawable.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            backgroundView.setBackgroundDrawable(insetDrawable);
        } else if (drawable != null) {
            // Any other drawable type gets the same color-filter treatment as the InsetDrawable
            // branch.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            backgroundView.setBackgroundDrawable(drawable);
        } else {
            // No background at all: setBackgroundColor gives the view a plain color background.
            backgroundView.setBackgroundColor(color);
        }
        // Reached in every branch once a color was resolved, so true means the color was applied,
        // not that the view visibly changed.
        return true;
    }

}
