/*
 * Request object for the MTOP module-fetch API. fastjson serializes the fixed API name, version
 * "1.0" and both flags set to false, plus the moduleName that the caller fills in.
 */
package com.tmall.oreo.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OreoFetchModuleParam implements Serializable, IMTOPDataObject {
    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.coldsteel.modular.getModule";

    @JSONField(name = "VERSION")
    public String VERSION = "1.0";

    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;

    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = false;

    /**
     * The only field left unset by default; every other field is a fixed request constant.
     */
    @JSONField(name = "moduleName")
    public String moduleName;
}
