/*
 * Extends the refresh URL builder to produce a stock2.htm query, reusing the parent's id, uid and
 * r fields and adding an and sku. Its getUrl does not append the cb value that setParameter
 * stores.
 */
package com.taobao.sdk.seckill.business;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RefreshStockBusiness extends RefreshSeckillBusiness {
    private String an;

    /**
     * 属性组合
     */
    private String sku;

    public void setParameter(String id, String uid, String an, String sku, String r, String cb) {
        super.setParameter(id, uid, r, cb);
        this.an = an;
        this.sku = sku;
    }

    @Override
    public String getUrl(boolean isDaliy) {
        StringBuilder urlSb = new StringBuilder();
        if (isDaliy) {
            urlSb.append("http://m.ajax.daily.shop.example/stock2.htm?f=w");
        } else {
            urlSb.append("http://ax.m.shop.example/stock2.htm?f=w");
        }
        urlSb.append("&id=");
        urlSb.append(id);
        urlSb.append("&uid=");
        urlSb.append(uid);
        urlSb.append("&an=");
        if (an != null) {
            // an is URL-encoded twice, so a space becomes "+" and then "%2B", and "%" becomes
            // "%25" and then "%2525"; a null an leaves the parameter empty.
            try {
                urlSb.append(URLEncoder.encode(URLEncoder.encode(an, "utf-8"), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                urlSb.append(an);
            }
        }
        urlSb.append("&skuId=");
        // A null sku yields an empty skuId rather than the text null.
        urlSb.append(sku == null ? "" : sku);
        urlSb.append("&r=");
        urlSb.append(r);
        return urlSb.toString();
    }
}
