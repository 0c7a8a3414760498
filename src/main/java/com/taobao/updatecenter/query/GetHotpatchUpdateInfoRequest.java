/*
 * Request data object for the hot patch update query. HotPatchBusiness fills it through the
 * setters and passes it to the mtop builder. The public API_NAME, VERSION and flag fields are read
 * back through getApiName and getVersion. The private fields hold the device and version
 * parameters that go with the call.
 */
package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetHotpatchUpdateInfoRequest implements IMTOPDataObject {

    /**
     * API_NAME and VERSION have getters but no setters, so they change only if the public fields
     * are assigned directly.
     */
    public String API_NAME = "mtop.taobao.client.getHotPatchUpdate";
    public String VERSION  = "2.0";
    /**
     * This is only a default; queryHotPatchUpdateInfo always replaces it with the caller's group
     * through setGroup.
     */
    public String group = "taobao_plugin";
    /**
     * Both flags start false and nothing in this class changes them.
     */
    public  boolean NEED_ECODE = false;
    public  boolean NEED_SESSION = false;

    //以下为mtop请求的参数列表
    /**
     * 手机品牌，如Samsung
     */
    private String brand;
    /**
     * 手机型号，如GT-I9000
     */
    private String model;
    /**
     * Android版本，以整型值维护，如8
     */
    public String apiLevel;
    /**
     * 网络状态，wifi时为10，否则为1
     */
    private String netStatus;
    /**
     * 主版本号
     */
    public String mainVersion;

    /**
     * 当前补丁版本
     */
    private String patchVersion;


    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public String getMainVersion() {
        return mainVersion;
    }

    public void setMainVersion(String mainVersion) {
        this.mainVersion = mainVersion;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returns the uppercase VERSION field, so a caller reading the request version gets "2.0"
     * unless that field was reassigned.
     */
    public String getVersion() {
        return VERSION;
    }

    public String getApiName() {
        return API_NAME;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }
}
