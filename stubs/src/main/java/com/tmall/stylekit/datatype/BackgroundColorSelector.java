// Stand-in for the style kit's BackgroundColorSelector (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class BackgroundColorSelector {
    public String backgroundNormalColor;
    public String backgroundSelectedColor;
    public String backgroundHighlightedColor;
    public String backgroundDisabledColor;
}
