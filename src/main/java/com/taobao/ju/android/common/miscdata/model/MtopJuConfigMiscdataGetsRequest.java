/*
 * Describes the misc-data gets call: API name, version, session and ecode flags, the tag in param
 * and the user id. It is sent by POST instead of the base class's GET.
 */
package com.taobao.ju.android.common.miscdata.model;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class MtopJuConfigMiscdataGetsRequest extends BaseNetRequest {

    public String API_NAME = "mtop.ju.config.miscdata.gets";

    public String VERSION ="3.0";

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String param = null;

    /**
     * Defaults to 0 until the business class fills it from UserSession.
     */
    public Long userId = 0l;

    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }
}
