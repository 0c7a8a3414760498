/*
 * Name and value display item with an optional icon, Style2 css and a highlight flag.
 */
package com.taobao.order.style;

public class StyledItem {
    public String name;
    public String value;
    public String icon;
    public Style2 css;
    public boolean highLight;
    public String index;
}
