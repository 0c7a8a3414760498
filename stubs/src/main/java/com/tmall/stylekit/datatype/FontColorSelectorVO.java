// Stand-in for the style kit's FontColorSelectorVO (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class FontColorSelectorVO {
    public String titleNormalColor;
    public String titleSelectedColor;
    public String titleHighlightedColor;
    public String titleDisabledColor;
}
