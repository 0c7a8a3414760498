// Stand-in for the style kit's PaddingVO (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class PaddingVO {
    public String paddingLeft;
    public String paddingTop;
    public String paddingRight;
    public String paddingBottom;
}
