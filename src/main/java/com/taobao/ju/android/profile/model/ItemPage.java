/*
 * Page of items parsed from the query response; the service passes it on only when success is true
 * and items is non-empty.
 */
package com.taobao.ju.android.profile.model;

import java.util.ArrayList;

public class ItemPage {
    public int totalPage;
    public int currentPage;
    public ArrayList<ItemInfo> items;
    public boolean success;

    public static class ItemInfo {
        public long itemId;
        public String picUrl;

        public String shortName;
        public String sellingPoint;
        public String activePrice;
        public String originalPrice;
        /**
         * A non-empty value makes ProductItem show the icon.
         */
        public String dacuIconUrl;
        public int dacuIconWidth;
        // 销量
        public String itemSoldInfo;
    }
}
