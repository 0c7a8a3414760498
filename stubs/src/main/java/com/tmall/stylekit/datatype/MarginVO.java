// Stand-in for the style kit's MarginVO (outside code): a style value bound from the style JSON.
package com.tmall.stylekit.datatype;

public class MarginVO {
    public String marginLeft;
    public String marginTop;
    public String marginRight;
    public String marginBottom;
}
