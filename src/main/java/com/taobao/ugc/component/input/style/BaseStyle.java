/*
 * Shared style fields: an enabled flag that starts as true, and a background color.
 */
package com.taobao.ugc.component.input.style;

public class BaseStyle implements Style {
    public boolean enabled = true;
    public String backgroundColor; // 背景色
}
