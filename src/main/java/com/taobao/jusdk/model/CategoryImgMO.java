/*
 * Groups category image entries into three lists, today, life and brand; each CategoryImg carries
 * a color, icons and a background image URL for one category.
 */
package com.taobao.jusdk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryImgMO implements Serializable {
    public ArrayList<CategoryImg> today;
    public ArrayList<CategoryImg> life;
    public ArrayList<CategoryImg> brand;

    public static class CategoryImg implements Serializable {
        public String color; //颜色
        public String ficon; //分类顶部的icon
        public String cid; //频道或者分类id
        public String displayName;
        public String bkgImgUrl; //背景图
        public String icon; //分类icon
        public String iconSelected; //分类高亮icon
        public String optStr;
    }

    @Override
    public String toString() {
        // The lists print through ArrayList.toString, which uses each CategoryImg's default
        // toString.
        return "CategoryImgMO{" +
                "today=" + today +
                ", life=" + life +
                ", brand=" + brand +
                '}';
    }
}
