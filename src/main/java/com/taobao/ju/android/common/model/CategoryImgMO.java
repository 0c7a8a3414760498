/*
 * Groups category image settings into three lists: today, life and brand. Each CategoryImg entry
 * holds a cid, icons, a background, a color and display text.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryImgMO implements Serializable {
    private static final long serialVersionUID = -4079648753802615608L;

    public static class CategoryImg implements Serializable {
        private static final long serialVersionUID = -8426661022247946592L;

        public String cid;
        public String icon;
        public String bkgImgUrl;
        public String iconSelected;
        public String color;
        public String optStr;
        public String displayName;
        public String ficon;

    }

    public ArrayList<CategoryImg> today;
    public ArrayList<CategoryImg> life;
    public ArrayList<CategoryImg> brand;



    /**
     * Prints each list through ArrayList.toString. CategoryImg declares no toString, so its
     * elements print as class name and hash.
     */
    @Override
    public String toString() {
        return "CategoryImgMO{" +
                "today=" + today +
                ", life=" + life +
                ", brand=" + brand +
                '}';
    }
}
