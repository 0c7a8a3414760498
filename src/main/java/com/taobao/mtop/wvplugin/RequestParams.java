/*
 * Plain holder for an API name, its version and a data string.
 */
package com.taobao.mtop.wvplugin;

class RequestParams {
    public String apiName;
    public String version;
    public String data;

    public RequestParams(String apiName) {
        this.apiName = apiName;
    }
}
