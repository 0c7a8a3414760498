/*
 * Plain holder of an icon string and a title string; it is not Serializable.
 */
package com.taobao.tao.detail.uimodel;

public class IconTitleVO {
    public String icon;
    public String title;
}
