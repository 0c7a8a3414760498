/*
 * Builds the question-page URL from the values stored by setParameter. setParameter must run
 * first, or getUrl writes "null" into each unset slot.
 */
package com.taobao.sdk.seckill.business;

public class QstUrlBuilder {
    /** Hosts of the question and stock pages: settings, pointed at this machine's server. */
    public static String host = "http://localhost";
    /**
     * getUrl uses this host instead of host when preRelease is true. Both fields are static, so a
     * change affects every builder, including subclasses.
     */
    public static String dailyHost = "http://localhost";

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

    public String getUrl(boolean preRelease) {
        StringBuilder sb = new StringBuilder();
        if (preRelease) {
            sb.append(dailyHost).append("/qst.htm?f=w");
        } else {
            sb.append(host).append("/qst.htm?f=w");
        }
        // Values go in unencoded: item 7, user u1, nonce n and callback cb give
        // "<host>/qst.htm?f=w&id=7&uid=u1&r=n&cb=cb".
        sb.append("&id=").append(itemId)
                .append("&uid=").append(userId)
                .append("&r=").append(nonce)
                .append("&cb=").append(callback);

        return sb.toString();
    }

}
