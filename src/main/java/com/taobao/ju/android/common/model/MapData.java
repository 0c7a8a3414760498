/*
 * Plain holder; OperationBanners reads only its url when converting deprecated banners.
 */
package com.taobao.ju.android.common.model;

import java.util.ArrayList;

public class MapData {
    public String itemId;
    public ArrayList<String> itemIds;
    public String queryType;
    public String tag;
    public String title;
    public String url;
}
