/*
 * Value holder built in two ways: with a URL and close flag, or with those plus a parameter
 * string.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 通过事件总线控制浮层Weex Fragment的显示与关闭的参数类<br/>
 */

public class ManipulateFloatWeexFragmentParams {

    /**
     * 控制浮窗关闭与否
     */
    public boolean needClose;
    /**
     * 需要展示的浮层url
     */
    public String weexUrl;
    /**
     * 传入weex的参数
     */
    public String weexParams;

    /**
     * url is stored as weexUrl; weexParams stays null with this constructor.
     */
    public ManipulateFloatWeexFragmentParams(String url,boolean needClose) {
        this.needClose = needClose;
        this.weexUrl = url;
    }

    public ManipulateFloatWeexFragmentParams(String url,boolean needClose, String params) {
        // Chains to the two-argument constructor first, then adds the parameters passed to Weex.
        this(url, needClose);
        this.weexParams = params;
    }
}
