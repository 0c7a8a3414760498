/*
 * Collapsing section style: a maximum row count, plus top and bottom padding in dp that default to
 * -1.
 */
package com.taobao.ugc.component.input.style;

public class CollapsingStyle extends BaseStyle {
    public int maxRowNum; // 最大行数
    public float paddingTop = -1;//dp
    public float paddingBottom = -1;//dp
}
