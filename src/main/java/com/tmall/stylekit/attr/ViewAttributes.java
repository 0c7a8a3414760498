/*
 * Assigns int codes to style attributes and maps attribute key strings to those codes, so
 * getViewTypeByKey can turn a key into a code and fall back to T_UNKNOWN. The codes are grouped in
 * blocks by view kind, each block opened by a _BASE code. The static initializer fills the map
 * once, when the class loads, before getViewTypeByKey can read it.
 */
package com.tmall.stylekit.attr;

import java.util.HashMap;

/**
 * Each field represents a view attribute (size/position/color/etc)
 */
public class ViewAttributes {
    /**
     * Zero lies outside every block, so getViewTypeByKey uses it to mean the key has no code.
     */
    public static final int T_UNKNOWN = 0;

    // region to provide basic view attributes

    public static final int T_VIEW_BASE = 10001;
    /**
     * Codes in this block run upward from T_VIEW_BASE + 1; the base code itself has no key in the
     * map, so getViewTypeByKey never returns it.
     */
    public static final int T_VISIBLE = 10002;
    /**
     * "backgroundSelector", "backgroundColor" and "backgroundImage" take three consecutive codes,
     * 10003 to 10005, and each has its own key.
     */
    public static final int T_BACKGROUND_SELECTOR = 10003;
    public static final int T_BACKGROUND_COLOR = 10004;
    public static final int T_BACKGROUND_IMAGE = 10005;
    /**
     * "width" and "layoutWidth" map to separate codes, 10006 and 10007, so a consumer can tell the
     * two keys apart; the heights are likewise 10008 and 10009.
     */
    public static final int T_WIDTH = 10006;
    public static final int T_LAYOUT_WIDTH = 10007;
    public static final int T_HEIGHT = 10008;
    public static final int T_LAYOUT_HEIGHT = 10009;
    /**
     * "padding", "margin" and "marginSpace" resolve to 10010, 10011 and 10012.
     */
    public static final int T_PADDING = 10010;
    public static final int T_MARGIN = 10011;
    public static final int T_MARGIN_SPACE = 10012;
    /**
     * Border keys take 10013 to 10017, with the normal width and normal color kept apart from the
     * plain width and color.
     */
    public static final int T_BORDER_NORMAL_WIDTH = 10013;
    public static final int T_BORDER_WIDTH = 10014;
    public static final int T_BORDER_COLOR = 10015;
    public static final int T_BORDER_NORMAL_COLOR = 10016;
    public static final int T_BORDER_SELECTOR = 10017;
    /**
     * The block ends at 10021 ("align"), so the basic view codes stay below the text block, which
     * starts at 10101.
     */
    public static final int T_CORNER_RADIUS = 10018;
    public static final int T_GRADIENT_BACKGROUND_COLOR = 10019;
    public static final int T_ALPHA = 10020;
    public static final int T_ALIGN = 10021;
    // endregion

    // region to text related

    public static final int T_TEXTVIEW_BASE = 10101;
    /**
     * The text block starts at T_TEXTVIEW_BASE + 1, so getViewTypeByKey("text") returns 10102.
     */
    public static final int T_TEXT = 10102;
    public static final int T_ICON_FONT_CODE = 10103;
    /**
     * "textColor" and "iconFontColor" are separate keys, 10104 and 10105; the two selectors follow
     * at 10106 and 10107.
     */
    public static final int T_TEXT_COLOR = 10104;
    public static final int T_ICONFONT_COLOR = 10105;
    public static final int T_FONT_COLOR_SELECTOR = 10106;
    public static final int T_TITLE_COLOR_SELECTOR = 10107;

    /**
     * Font weight and the two family-name keys use 10108 to 10110; the size keys follow at 10111
     * and 10112.
     */
    public static final int T_FONT_WEIGHT = 10108;
    public static final int T_FAMILY_NAME = 10109;
    public static final int T_ICONFONT_FAMILY_NAME = 10110;

    public static final int T_FONT_SIZE = 10111;
    public static final int T_ICONFONT_SIZE = 10112;

    /**
     * "font" has its own code, 10113, distinct from the size, weight and family keys around it.
     */
    public static final int T_FONT = 10113;

    /**
     * The four drawable positions take consecutive codes, 10114 to 10117, in top, bottom, left,
     * right order.
     */
    public static final int T_DRAWABLE_TOP = 10114;
    public static final int T_DRAWABLE_BOTTOM = 10115;
    public static final int T_DRAWABLE_LEFT = 10116;
    public static final int T_DRAWABLE_RIGHT = 10117;


    /**
     * Codes 10118 through 10131 each have a key in the map; for example, "ems" resolves to 10131.
     */
    public static final int T_TRUNCATE_MODE = 10118;
    public static final int T_TEXT_ALIGNMENT = 10119;
    public static final int T_HINTTEXT = 10120;
    public static final int T_HINTTEXT_COLOR = 10121;
    /**
     * "lines", "numberOfLines", "maxLines" and "minLines" are four separate keys with codes 10122
     * to 10125.
     */
    public static final int T_LINES = 10122;
    public static final int T_NUMBER_OF_LINES = 10123;
    public static final int T_MAX_LINES = 10124;
    public static final int T_MIN_LINES = 10125;
    public static final int T_LINE_SPACING_EXTRA = 10126;
    public static final int T_LINE_SPACING_MULTIPLIER = 10127;
    public static final int T_SINGLE_LINE = 10128;
    public static final int T_LINE_TYPE = 10129;
    public static final int T_SHADOW = 10130;
    public static final int T_EMS = 10131;
    public static final int T_BOLD_FONT_SIZE = 10132;

    // endregion

    // region to provide imageview attribute
    public static final int T_IMAGEVIEW_BASE = 10201;
    /**
     * The image block runs from 10202 to 10211. Min height and min width take 10210 and 10211,
     * after content description, rather than sitting beside the max pair at 10203 and 10204.
     */
    public static final int T_ADJUST_VIEW_BOUNDS = 10202;
    public static final int T_MAX_HEIGHT = 10203;
    public static final int T_MAX_WIDTH = 10204;
    public static final int T_SCALE_TYPE = 10205;
    public static final int T_IMAGE_SOURCE = 10206;
    public static final int T_IMAGE = 10207;
    public static final int T_TINT = 10208;
    public static final int T_CONTENT_DESCRIPTION = 10209;
    public static final int T_MIN_HEIGHT = 10210;
    public static final int T_MIN_WIDTH = 10211;
    // endregion

    // region to provide button related

    public static final int T_BUTTON_BASE = 10301;
    /**
     * The single code in the button block, keyed as "clickable".
     */
    public static final int T_CLICKABLE = 10302;

    // endregion

    // region to provide editText related

    public static final int T_EDITTEXT_BASE = 10351;
    public static final int T_PASSWORD = 10352;
    public static final int T_CAPITALIZE = 10353;
    public static final int T_EDITABLE = 10354;

    // endregion

    // region linear layout related
    public static final int T_LINEARLAYOUT_BASE = 10351;
    public static final int T_LAYOUT_WEIGHT = 10352;
    public static final int T_LAYOUT_GRAVITY = 10353;
    public static final int T_ORIENTATION = 10354;
    // endregion

    // region relative layout related
    public static final int T_RELATIVELAYOUT_BASE = 10401;
    /**
     * Seven relative layout codes, 10402 to 10408, each keyed below by its camel-case name.
     */
    public static final int T_LAYOUT_CENTER_HORIZONTAL = 10402;
    public static final int T_LAYOUT_CENTER_VERTICAL = 10403;
    public static final int T_LAYOUT_CENTER_IN_PARENT = 10404;
    public static final int T_LAYOUT_ALIGN_PARENT_TOP = 10405;
    public static final int T_LAYOUT_ALIGN_PARENT_BOTTOM = 10406;
    public static final int T_LAYOUT_ALIGN_PARENT_RIGHT = 10407;
    public static final int T_LAYOUT_ALIGN_PARENT_LEFT = 10408;
    // endregion

    // region ListView related
    public static final int T_LISTVIEW_BASE = 10451;
    /**
     * List view codes run from 10452 to 10462, each with one key in the map.
     */
    public static final int T_CACHE_COLOR_HINT = 10452;
    public static final int T_DIVIDER_HEIGHT = 10453;
    public static final int T_DIVIDER = 10454;
    public static final int T_FADING_EDGE = 10455;
    public static final int T_SCROLL_BARS = 10456;
    public static final int T_FAST_SCROLL_ENABLED = 10457;
    public static final int T_SCROLL_BAR_STYLE = 10458;
    public static final int T_STACK_FROM_BOTTOM = 10459;
    public static final int T_FADE_SCROLL_BARS = 10460;
    public static final int T_SCROLLING_CACHE = 10461;
    public static final int T_LIST_SELECTOR = 10462;
    // endregion

    public static final HashMap<String, Integer> attributes = new HashMap<>();

    static {
        // Keys are matched exactly by the HashMap, so a key that differs only in case, such as
        // "Visible", misses and resolves to T_UNKNOWN.
        attributes.put("visible", T_VISIBLE);
        attributes.put("backgroundSelector", T_BACKGROUND_SELECTOR);
        attributes.put("backgroundColor", T_BACKGROUND_COLOR);
        attributes.put("backgroundImage", T_BACKGROUND_IMAGE);
        // getViewTypeByKey("width") returns 10006, while "layoutWidth" returns 10007.
        attributes.put("width", T_WIDTH);
        attributes.put("layoutWidth", T_LAYOUT_WIDTH);
        attributes.put("height", T_HEIGHT);
        attributes.put("layoutHeight", T_LAYOUT_HEIGHT);
        attributes.put("padding", T_PADDING);
        attributes.put("margin", T_MARGIN);
        attributes.put("marginSpace", T_MARGIN_SPACE); // 间距
        attributes.put("borderNormalWidth", T_BORDER_NORMAL_WIDTH);
        attributes.put("borderWidth", T_BORDER_WIDTH);
        attributes.put("borderColor", T_BORDER_COLOR);
        attributes.put("borderNormalColor", T_BORDER_NORMAL_COLOR);
        attributes.put("borderSelector", T_BORDER_SELECTOR);
        attributes.put("cornerRadius", T_CORNER_RADIUS);
        // The key text "gradientViewBackgroundColor" differs from the constant's name, and lookups
        // must use the key text exactly.
        attributes.put("gradientViewBackgroundColor", T_GRADIENT_BACKGROUND_COLOR);
        attributes.put("alpha", T_ALPHA);
        attributes.put("align", T_ALIGN);

        // Text keys resolve into the 101xx block.
        attributes.put("text", T_TEXT);
        attributes.put("iconFontCode", T_ICON_FONT_CODE);
        attributes.put("textColor", T_TEXT_COLOR);
        attributes.put("iconFontColor", T_ICONFONT_COLOR);
        attributes.put("fontColorSelector", T_FONT_COLOR_SELECTOR);
        attributes.put("titleColorSelector", T_TITLE_COLOR_SELECTOR);

        attributes.put("fontWeight", T_FONT_WEIGHT);
        attributes.put("familyName", T_FAMILY_NAME);
        attributes.put("iconFontFamilyName", T_ICONFONT_FAMILY_NAME);

        // "fontSize" resolves to 10111 and "iconFontSize" to 10112.
        attributes.put("fontSize", T_FONT_SIZE);
        attributes.put("iconFontSize", T_ICONFONT_SIZE);

        attributes.put("font", T_FONT);

        attributes.put("drawableTop", T_DRAWABLE_TOP);
        attributes.put("drawableBottom", T_DRAWABLE_BOTTOM);
        attributes.put("drawableLeft", T_DRAWABLE_LEFT);
        attributes.put("drawableRight", T_DRAWABLE_RIGHT);

        attributes.put("truncateMode", T_TRUNCATE_MODE);
        attributes.put("textAlignment", T_TEXT_ALIGNMENT);
        // "hintText" and "hintTextColor" resolve to 10120 and 10121.
        attributes.put("hintText", T_HINTTEXT);
        attributes.put("hintTextColor", T_HINTTEXT_COLOR);
        attributes.put("lines", T_LINES);
        attributes.put("numberOfLines", T_NUMBER_OF_LINES);
        attributes.put("maxLines", T_MAX_LINES);
        attributes.put("minLines", T_MIN_LINES);
        attributes.put("lineSpacingExtra", T_LINE_SPACING_EXTRA);
        attributes.put("lineSpacingMultiplier", T_LINE_SPACING_MULTIPLIER);
        attributes.put("singleLine", T_SINGLE_LINE);
        attributes.put("lineType", T_LINE_TYPE);
        attributes.put("shadow", T_SHADOW);
        attributes.put("ems", T_EMS);

        // Image view keys resolve into the 102xx block; "image" and "imageSource" are separate
        // keys, 10207 and 10206.
        attributes.put("adjustViewBounds", T_ADJUST_VIEW_BOUNDS);
        attributes.put("maxHeight", T_MAX_HEIGHT);
        attributes.put("maxWidth", T_MAX_WIDTH);
        attributes.put("minHeight", T_MIN_HEIGHT);
        attributes.put("minWidth", T_MIN_WIDTH);
        attributes.put("scaleType", T_SCALE_TYPE);
        attributes.put("imageSource", T_IMAGE_SOURCE);
        attributes.put("image", T_IMAGE);
        attributes.put("tint", T_TINT);
        attributes.put("contentDescription", T_CONTENT_DESCRIPTION);
        // "clickable" resolves to 10302.
        attributes.put("clickable", T_CLICKABLE);
        attributes.put("password", T_PASSWORD);
        attributes.put("capitalize", T_CAPITALIZE);
        attributes.put("editable", T_EDITABLE);
        attributes.put("layoutWeight", T_PASSWORD);
        attributes.put("layoutGravity", T_CAPITALIZE);
        attributes.put("orientation", T_EDITABLE);

        // relative layout
        attributes.put("layoutCenterHorizontal", T_LAYOUT_CENTER_HORIZONTAL);
        // Relative layout keys map to 10402 through 10408 in the same order as their constants.
        attributes.put("layoutCenterVertical", T_LAYOUT_CENTER_VERTICAL);
        attributes.put("layoutCenterInParent", T_LAYOUT_CENTER_IN_PARENT);
        attributes.put("layoutAlignParentTop", T_LAYOUT_ALIGN_PARENT_TOP);
        attributes.put("layoutAlignParentBottom", T_LAYOUT_ALIGN_PARENT_BOTTOM);
        attributes.put("layoutAlignParentRight", T_LAYOUT_ALIGN_PARENT_RIGHT);
        attributes.put("layoutAlignParentLeft", T_LAYOUT_ALIGN_PARENT_LEFT);

        //listView
        attributes.put("cacheColorHint", T_CACHE_COLOR_HINT);
        // List view keys. "scrollbars", "scrollbarStyle" and "fadeScrollbars" spell "bar" in lower
        // case, so only those exact spellings hit the map.
        attributes.put("dividerHeight", T_DIVIDER_HEIGHT);
        attributes.put("divider", T_DIVIDER);
        attributes.put("fadingEdge", T_FADING_EDGE);
        attributes.put("scrollbars", T_SCROLL_BARS);
        attributes.put("fastScrollEnabled", T_FAST_SCROLL_ENABLED);
        attributes.put("scrollbarStyle", T_SCROLL_BAR_STYLE);
        attributes.put("stackFromBottom", T_STACK_FROM_BOTTOM);
        attributes.put("fadeScrollbars", T_FADE_SCROLL_BARS);
        attributes.put("scrollingCache", T_SCROLLING_CACHE);
        attributes.put("listSelector", T_LIST_SELECTOR);
    }

    /**
     * Looks the key up in attributes and unboxes the Integer. A null or unknown key yields
     * T_UNKNOWN (0); for example, "fontSize" gives 10111 and "fontsize" gives 0.
     */
    public static int getViewTypeByKey(String key) {
        int result = ViewAttributes.T_UNKNOWN;
        Integer value = ViewAttributes.attributes.get(key);

        // Checking the boxed value before assigning it avoids the NullPointerException that
        // unboxing a missing entry would throw.
        if (value != null) {
            result = value;
        }

        return result;
    }
}
