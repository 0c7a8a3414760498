/*
 * Builds the request that generates a share password. The caller supplies the title, picture and
 * target link. The password type, source type, business id and app name have defaults that can be
 * overwritten field by field. The API name and version can also be replaced through their setters.
 */
package com.taobao.ju.android.common.model.taopassword.generate;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 淘口令生成请求
 *
 */
public class  GenerateRequest extends BaseNetRequest {
    public String API_NAME = "mtop.taobao.sharepassword.genpassword";
    public String VERSION = "1.0";

    public String title;
    public String picUrl;
    public String targetUrl;
    public String passwordType = "tao";
    public String sourceType = "other";

    /**
     * 这里写上业务的bizId
     */
    public String bizId = "juhuasuantaokouling";
    public String openAppName = "手机聚划算";

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
