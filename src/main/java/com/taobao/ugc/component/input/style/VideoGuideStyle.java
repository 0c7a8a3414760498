/*
 * Video guide style that defaults to one line of text and a text color of #ff5000.
 */
package com.taobao.ugc.component.input.style;

public class VideoGuideStyle extends BaseStyle {
    public int maxLines = 1; // 最大行数
    public String textColor = "#ff5000"; // 文本颜色
}
