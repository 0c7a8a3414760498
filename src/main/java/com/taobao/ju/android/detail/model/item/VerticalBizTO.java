/*
 * Serializable vertical business block of an item detail: a type code, two logo URLs with a logo
 * description, text lines, and front and back colors.
 */
package com.taobao.ju.android.detail.model.item;

import java.io.Serializable;
import java.util.ArrayList;

public class VerticalBizTO implements Serializable {
    public int type;
    public String primaryLogoUrl;
    public String secondaryLogoUrl;
    public ArrayList<String> desc;
    public String frontColor;
    public String backColor;
    public String secondaryLogoDesc;
}
