/*
 * Builds the stock-page URL. It reuses the parent's stored ids, nonce and static hosts, adds an
 * app name and a sku id, and unlike the parent's URL carries no callback.
 */
package com.taobao.sdk.seckill.business;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StockUrlBuilder extends QstUrlBuilder {
    private String appName;
    private String skuId;

    /**
     * Overloads the parent setter rather than overriding it. Calling the four-argument form leaves
     * appName and skuId unchanged.
     */
    public void setParameter(String itemId, String differentiationId, String appName,
                             String skuId, String nonce, String callback) {
        super.setParameter(itemId, differentiationId, nonce, callback);
        this.appName = appName;
        this.skuId = skuId;
    }

    @Override
    public String getUrl(boolean preRelease) {
        StringBuilder sb = new StringBuilder();
        if (preRelease) {
            sb.append(dailyHost).append("/stock2.htm?f=w");
        }else{
            sb.append(host).append("/stock2.htm?f=w");
        }
        sb.append("&id=").append(itemId)
                .append("&uid=").append(userId)
                .append("&an=");
        if(appName != null) {
            try {
                // Encoded twice, so "a b" becomes "a+b" and then "a%2Bb". A null appName leaves
                // the an parameter empty.
                sb.append(URLEncoder.encode(URLEncoder.encode(appName, "utf-8"), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sb.append(appName) ;
            }
        }
        String skuIdStr = skuId == null ? "" : skuId;
        sb.append("&skuId=").append(skuIdStr)
                .append("&r=").append(nonce);

        return sb.toString();
    }

}
