// Stand-in for the style kit's BorderSelector (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class BorderSelector {
    public String borderNormalColor;
    public String borderSelectedColor;
    public String borderHighlightedColor;
    public String borderDisabledColor;
}
