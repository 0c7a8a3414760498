// Stand-in for the cart engine's request base (com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest): the API
// that a cart request goes to, and the engine's params ("p": the submit data) and feature text.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class CartBaseRequest {

    private String API_NAME;
    private String VERSION;
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    private int extStatus;
    private String p;
    private String feature;

    protected CartBaseRequest(String apiName, String version) {
        API_NAME = apiName;
        VERSION = version;
    }

    public String getAPI_NAME() { return API_NAME; }
    public void setAPI_NAME(String apiName) { API_NAME = apiName; }
    public String getVERSION() { return VERSION; }
    public void setVERSION(String version) { VERSION = version; }
    public boolean isNEED_ECODE() { return NEED_ECODE; }
    public void setNEED_ECODE(boolean needEcode) { NEED_ECODE = needEcode; }
    public boolean isNEED_SESSION() { return NEED_SESSION; }
    public void setNEED_SESSION(boolean needSession) { NEED_SESSION = needSession; }
    public int getExtStatus() { return extStatus; }
    public void setExtStatus(int extStatus) { this.extStatus = extStatus; }
    public String getP() { return p; }
    public void setP(String p) { this.p = p; }
    public String getFeature() { return feature; }
    public void setFeature(String feature) { this.feature = feature; }
}
