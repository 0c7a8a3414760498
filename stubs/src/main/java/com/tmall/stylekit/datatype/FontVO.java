// Stand-in for the style kit's FontVO (outside code): a font style bound from the style JSON.
package com.tmall.stylekit.datatype;

public class FontVO {
    public String fontSize;
    public String familyName;
    public int fontWeight;
}
