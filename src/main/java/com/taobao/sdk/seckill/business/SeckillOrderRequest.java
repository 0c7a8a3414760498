/*
 * Parameter holder for the seckill create-order call: item and sku, the detail-page validation key
 * as a name and value pair, quantity, flags, an encrypted string, the answer and the sid. Its API
 * name and version constants repeat the key and version that SeckillOrderApiParams returns, so
 * change both together.
 */
package com.taobao.sdk.seckill.business;

public class SeckillOrderRequest {
    public static final String API_NAME = "mtop.trade.createSeckillOrder";
    public static final String VERSION = "1.0";
    public static final boolean NEED_ECODE = true;
    private String itemId;
    private String skuId;
    private String detailValidKeyValue;
    private String detailValidKeyName;
    /**
     * Starts at one unit. setQuantity accepts any int without a check.
     */
    private int quantity = 1;
    //not support async
    private boolean supportAsync = false;
    /**
     * fakeCart starts true and supportAsync starts false. Only their setters change them.
     */
    private boolean fakeCart = true;
    /**
     * Starts as an empty string, so the getter returns non-null until null is set explicitly.
     */
    private String encryptStr = "";
    private String answer;
    private String sid;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDetailValidKeyName() {
        return detailValidKeyName;
    }

    public void setDetailValidKeyName(String detailValidKeyName) {
        this.detailValidKeyName = detailValidKeyName;
    }

    public String getDetailValidKeyValue() {
        return detailValidKeyValue;
    }

    public void setDetailValidKeyValue(String detailValidKeyValue) {
        this.detailValidKeyValue = detailValidKeyValue;
    }

    public String getEncryptStr() {
        return encryptStr;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }

    public boolean isFakeCart() {
        return fakeCart;
    }

    public void setFakeCart(boolean fakeCart) {
        this.fakeCart = fakeCart;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isSupportAsync() {
        return supportAsync;
    }

    public void setSupportAsync(boolean supportAsync) {
        this.supportAsync = supportAsync;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
