// Stand-in for WindVane's native answer type (android.taobao.windvane.jsbridge): a caller that is no web page (a Weex
// page's module) takes a plugin's failure here.
package android.taobao.windvane.jsbridge;

public interface IJsApiFailedCallBack {
    void fail(String result);
}
