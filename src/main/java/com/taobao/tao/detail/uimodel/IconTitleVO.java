/*
 * Plain pair of an icon string and a title string, not Serializable.
 */
package com.taobao.tao.detail.uimodel;

public class IconTitleVO {

    public String icon;

    public String title;
}
