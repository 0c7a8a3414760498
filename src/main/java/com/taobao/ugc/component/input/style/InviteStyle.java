package com.taobao.ugc.component.input.style;

public class InviteStyle extends BaseStyle {
    public String titleTextFont; // 标题文本字体 sp | bold
    public String titleTextColor; // 标题文本颜色
    /**
     * Defaults to 0, unlike EditStyle, whose maxLength starts at Integer.MAX_VALUE.
     */
    public int maxLength; // 输入文本最大长度
    public String placeHolder; // 占位符
    public String inputTips = "请邀请相关用户来回答"; // 输入提示语
    public String title; // 标题
    public boolean mustInput; //是否必填
}
