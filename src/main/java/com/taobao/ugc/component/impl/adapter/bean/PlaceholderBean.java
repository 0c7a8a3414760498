/*
 * Describes how a placeholder tile looks: an icon-font glyph, a caption with its own color, a
 * background image URL, and a guide tip that is shown by default. Fields without an initializer
 * start null.
 */
package com.taobao.ugc.component.impl.adapter.bean;

/**
 * <pre>
 * 占位图的数据实体类
 * </pre>
 */
public class PlaceholderBean {

    /**
     * 图标文字
     */
    private String iconfont;

    /**
     * 文案
     */
    private String text;

    /**
     * 文案颜色
     */
    private String textColor;

    /**
     * 文案的默认颜色
     */
    private String defaultTextColor = "#b5b5b5";

    /**
     * 引导提示的文案
     */
    private String guideTipText = "\u8bd5\u8bd5\u8fd9\u4e2a";

    /**
     * Starts true, so a new placeholder reports the guide tip as shown until
     * setShowGuideTip(false) is called.
     */
    private boolean showGuideTip = true;

    /**
     * 背景图片
     */
    private String backgroundUrl;

    public String getIconfont() {
        return iconfont;
    }

    public String getText() {
        return text;
    }

    public void setIconfont(String iconfont) {
        this.iconfont = iconfont;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns null unless set; the fallback gray lives separately in getDefaultTextColor, so
     * callers choose between the two themselves.
     */
    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * There is no setter, so every instance returns the same fixed value, #b5b5b5.
     */
    public String getDefaultTextColor() {
        return defaultTextColor;
    }

    public String getGuideTipText() {
        return guideTipText;
    }

    /**
     * Replaces the tip text that the field initializer supplies.
     */
    public void setGuideTipText(String guideTipText) {
        this.guideTipText = guideTipText;
    }

    public boolean isShowGuideTip() {
        return showGuideTip;
    }

    public void setShowGuideTip(boolean showGuideTip) {
        this.showGuideTip = showGuideTip;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
