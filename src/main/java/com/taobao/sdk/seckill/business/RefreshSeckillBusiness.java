/*
 * Builds a query URL from four stored strings, choosing one of two hosts by the isDaliy flag.
 * setParameter must run first, or each value is appended as the text "null".
 */
package com.taobao.sdk.seckill.business;

public class RefreshSeckillBusiness {
    String id;
    String uid;
    String r;
    String cb;

    public void setParameter(String id, String uid, String r, String cb) {
        this.id = id;
        this.uid = uid;
        this.r = r;
        this.cb = cb;
    }

    /**
     * Values are appended as given, not URL-encoded; for example id=1, uid=2, r=3, cb=f gives a
     * URL ending in qst.htm?f=w&id=1&uid=2&r=3&cb=f.
     */
    public String getUrl(boolean isDaliy) {
        StringBuilder urlSb = new StringBuilder();
        if (isDaliy) {
            urlSb.append("http://m.ajax.daily.shop.example/qst.htm?f=w");
        } else {
            urlSb.append("http://ax.m.shop.example/qst.htm?f=w");
        }
        urlSb.append("&id=");
        urlSb.append(id);
        urlSb.append("&uid=");
        urlSb.append(uid);
        urlSb.append("&r=");
        urlSb.append(r);
        urlSb.append("&cb=");
        urlSb.append(cb);
        return urlSb.toString();
    }
}
