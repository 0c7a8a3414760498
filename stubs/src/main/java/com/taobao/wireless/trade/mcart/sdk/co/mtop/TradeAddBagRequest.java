// Stand-in for the cart engine's add-to-cart request (mtop.trade.addBag).
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeAddBagRequest extends CartBaseRequest {

    private String itemId;
    private String skuId;
    private long quantity;
    private String exParams;

    public TradeAddBagRequest() {
        super("mtop.trade.addBag", "3.0");
    }

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getSkuId() { return skuId; }
    public void setSkuId(String skuId) { this.skuId = skuId; }
    public long getQuantity() { return quantity; }
    public void setQuantity(long quantity) { this.quantity = quantity; }
    public String getExParams() { return exParams; }
    public void setExParams(String exParams) { this.exParams = exParams; }
}
