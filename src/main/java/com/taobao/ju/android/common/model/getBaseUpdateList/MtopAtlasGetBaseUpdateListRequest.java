package com.taobao.ju.android.common.model.getBaseUpdateList;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * The app-update check that ExtCommonBusiness.checkUpdate sends; VERSION carries the app's version.
 */
public class MtopAtlasGetBaseUpdateListRequest extends BaseNetRequest {
    public String API_NAME = "mtop.atlas.getBaseUpdateList";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String androidVersion;
    public int netStatus;
    public String group;
    public String name;
    public String md5;
    public String userId;
    public String brand;
    public String model;
    public String city;
}
