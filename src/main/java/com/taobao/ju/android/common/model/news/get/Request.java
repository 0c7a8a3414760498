/*
 * Describes the news fetch call: its API name and version, flags saying no ecode is needed but a
 * session is, and POST as the request method.
 */
package com.taobao.ju.android.common.model.news.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 资讯请求
 */
public class Request extends BaseNetRequest {


    public String API_NAME = "mtop.ju.news.get";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    /**
     * Request Method Type,{@link MethodEnum}
     */
    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

}
