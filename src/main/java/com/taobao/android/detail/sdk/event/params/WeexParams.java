/*
 * Holds a Weex URL, whether to close after use, and an optional parameter string.
 */
package com.taobao.android.detail.sdk.event.params;

public class WeexParams {

    public boolean needClose;
    public String weexUrl;
    public String weexParams;

    public WeexParams(String weexUrl,boolean needClose) {
        this.needClose = needClose;
        this.weexUrl = weexUrl;
    }

    /**
     * Chains to the two-argument constructor, then sets weexParams, which otherwise stays null.
     */
    public WeexParams(String weexUrl,boolean needClose,String weexParams) {
        this(weexUrl,needClose);
        this.weexParams = weexParams;
    }
}
