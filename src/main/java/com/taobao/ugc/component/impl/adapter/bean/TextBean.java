/*
 * Represents one row of a text list as its text, a type that is TYPE_NORMAL or TYPE_NEW, and a
 * selected flag. The four constructors accept text, selection and type in growing combinations.
 * Anything omitted stays at TYPE_NORMAL, false or null.
 */
package com.taobao.ugc.component.impl.adapter.bean;

/**
 * <pre>
 * 文字列表中的数据实体类
 * </pre>
 */
public class TextBean {

    /**
     * 普通
     */
    public static final int TYPE_NORMAL = 0;

    /**
     * 最新
     */
    public static final int TYPE_NEW = 1;

    private String text;

    /**
     * Defaults to TYPE_NORMAL, so TYPE_NEW comes only from the three-argument constructor or
     * setType.
     */
    private int type = TYPE_NORMAL;

    private boolean selected;

    public TextBean() {
    }

    public TextBean(String pText) {
        text = pText;
    }

    public TextBean(String pText, boolean pSelected) {
        selected = pSelected;
        text = pText;
    }

    public TextBean(String pText, int pType, boolean pSelected) {
        selected = pSelected;
        text = pText;
        type = pType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
