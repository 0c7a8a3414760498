/*
 * Maps style property names to constants through the public styles table, which is filled once at
 * class load. Each constant also holds an index that groups related properties.
 */
package com.alipay.android.app.template.view;

import android.text.TextUtils;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public enum StyleEnum
{
    /**
     * Constants built with one argument keep index 0 by default; MARGIN and PADDING get -1.
     */
    DISPLAY("display"), MARGIN("margin", -1), PADDING("padding", -1), TEXT_OVERFLOW(
        "text-overflow"), OVERFLOW("overflow"), HEIGHT("height"), BORDER(
        "border"), WHITE_SPACE("white-space"), WIDTH("width"), WEBKIT_BORDER_RADIUS(
        "-webkit-border-radius"), TEXT_ALIGN("text-align"), TEXT_DECORATION(
        "text-decoration"),
    /**
     * For the margin and padding sides the index runs left 0, top 1, right 2, bottom 3. For
     * colors, backgrounds and images it runs base 0, active 1, disabled 2, and
     * checked-background-image also takes 1.
     */
    COLOR("color", 0), MARGIN_LEFT("margin-left", 0), MARGIN_TOP("margin-top",
        1), MARGIN_BOTTOM("margin-bottom", 3), MARGIN_RIGHT("margin-right", 2),
    PADDING_LEFT("padding-left", 0), PADDING_TOP("padding-top", 1), PADDING_BOTTOM(
        "padding-bottom", 3), PADDING_RIGHT("padding-right", 2),
    WEBKIT_BOX_ALIGN("-webkit-box-align"), WEBKIT_BOX_PACK("-webkit-box-pack"), WEBKIT_BOX_FLEX(
        "-webkit-box-flex"), BACKGROUND_COLOR("background-color", 0), OPACITY(
        "opacity"), FONT_WEIGHT("font-weight"), FONT_SIZE("font-size"), BORDER_WIDTH(
        "border-width"), BORDER_LEFT("border-left"), BORDER_TOP("border-top"), BORDER_RIGHT(
        "border-right"), BORDER_BOTTOM("border-bottom"), BORDER_COLOR(
        "borderColor"), BORDER_RADIUS("border-radius"), ACTIVE_COLOR(
        "active-color", 1), ACTIVE_BACKGROUND_COLOR("active-background-color", 1), DISABLED_COLOR(
        "disabled-color", 2), DISABLED_BACKGROUND_COLOR(
        "disabled-background-color", 2), VISIBILITY("visibility"), TRANSITION(
        "transition"),
    BACKGROUND("background", 0), ACTIVE_BACKGROUND("active-background", 1), DISABLED_BACKGROUND(
        "disabled-background", 2), POSITION("position"), POSITION_LEFT("left"), POSITION_RIGHT(
        "right"), POSITION_TOP("top"), POSITION_BOTTOM("bottom"), WEBKIT_BOX_ORIENT(
        "-webkit-box-orient"), LINE_HEIGHT("line-height"), MAX_HEIGHT(
        "max-height"), MIN_HEIGHT("min-height"), MIN_WIDTH("min-width"), MAX_WIDTH(
        "max-width"), BACKGROUND_IMAGE("background-image", 0), ACTIVE_BACKGROUND_IMAGE(
        "active-background-image", 1), CHECKED_BACKGROUND_IMAGE(
        "checked-background-image", 1), DISABLED_BACKGROUND_IMAGE(
        "disabled-background-image", 2), WEBKIT_LINE_CLAM(
        "-webkit-line-clamp"), WEBKIT_FILTER("-webkit-filter"), BACKGROUND_SIZE(
        "background-size"), FONT_SIZE_ADJUST("font-size-adjust");

    /**
     * Lookups need the exact string, so BORDER_COLOR is found under "borderColor" and not
     * "border-color".
     */
    public static Map<String, StyleEnum> styles = new HashMap<String, StyleEnum>();
    static {
        StyleEnum[] enums = values();
        for (StyleEnum enum1 : enums) {
            styles.put(enum1.value, enum1);
        }
    }

    public String value;
    public int index;

    StyleEnum(String value) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.value = value;
    }

    /**
     * The second argument is stored as index.
     */
    StyleEnum(String value, int status) {
        this.value = value;
        this.index = status;
    }

    /**
     * Empty or null gives null; matching is exact and case-sensitive, so "Color" gives null while
     * "color" gives COLOR.
     */
    public static StyleEnum valuesOf (String value) {
        if (TextUtils.isEmpty(value))
            return null;
        else
            return styles.get(value);
    }
}
