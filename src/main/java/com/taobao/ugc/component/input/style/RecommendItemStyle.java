/*
 * Fonts and colors for the title of the recommended items and for the item entries.
 */
package com.taobao.ugc.component.input.style;

public class RecommendItemStyle extends BaseStyle {
    public String titleTextFont;
    public String titleTextColor;
    public String itemsTextFont;
    public String itemsTextColor;
}
