/*
 * Holds the picture URL, title and price of an item as plain public fields, with an optional
 * highlighted title.
 */
package com.taobao.android.detail.sdk.model.preset;

public class PresetModel {

    public String itemPicUrl;

    public String itemTitle;

    public String itemPrice;

    public String itemHighLightTitle;

    /**
     * Leaves itemHighLightTitle null; use the four-argument constructor when a highlighted title
     * is needed.
     */
    public PresetModel(String itemPicUrl, String itemTitle, String itemPrice){
        this.itemPicUrl = itemPicUrl;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
    }

    public PresetModel(String itemPicUrl, String itemTitle, String itemPrice, String itemHighLightTitle){
        this.itemPicUrl = itemPicUrl;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
        this.itemHighLightTitle = itemHighLightTitle;
    }
}
