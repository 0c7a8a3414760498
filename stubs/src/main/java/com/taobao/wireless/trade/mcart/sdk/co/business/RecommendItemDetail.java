// Stand-in for the cart engine's recommended item (com.taobao.wireless.trade.mcart.sdk.co.business).
package com.taobao.wireless.trade.mcart.sdk.co.business;

import java.util.Map;

public class RecommendItemDetail {

    private String itemId;
    private String itemName;
    private String price;
    private String promotionPrice;
    private String categoryId;
    private String url;
    private String pic;
    private Map<String, String> extMap;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPromotionPrice() { return promotionPrice; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public Map<String, String> getExtMap() { return extMap; }
    public void setExtMap(Map<String, String> extMap) { this.extMap = extMap; }
}
