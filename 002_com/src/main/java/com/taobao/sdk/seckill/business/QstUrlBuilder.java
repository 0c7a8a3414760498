package com.taobao.sdk.seckill.business;

public class QstUrlBuilder {
    /**
     * Package-private so StockUrlBuilder can reuse them.
     */
    String itemId;
    String userId;
    String nonce;
    String callback;

    public void setParameter(String itemId, String differentiationId, String nonce, String callback) {
        this.itemId = itemId;
        this.userId = differentiationId;
        this.nonce = nonce;
        this.callback = callback;
    }

    /**
     * Values are appended without URL encoding, and an unset one appears as the text "null".
     */
    public String getUrl(boolean preRelease) {
        StringBuilder sb = new StringBuilder();
        if (preRelease) {
            sb.append("http://m.ajax.daily.shop.example/qst.htm?f=w");
        } else {
            sb.append("http://ax.m.shop.example/qst.htm?f=w");
        }
        sb.append("&id=").append(itemId)
                .append("&uid=").append(userId)
                .append("&r=").append(nonce)
                .append("&cb=").append(callback);

        return sb.toString();
    }

}
