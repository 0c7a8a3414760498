/*
 * Inherits the lottery-check request's fields but names the lottery-do API and version, returns
 * true from useWua, and sends the call as POST.
 */
package com.taobao.ju.android.common.model.lottery.doLottery;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends com.taobao.ju.android.common.model.lottery.check.Request {
    public String API_NAME = "mtop.juwliserver.lottery.do";
    public String VERSION = "1.0";

    /**
     * 使用WUA
     */
    @Override
    public boolean useWua() {
        return true;
    }

    /**
     * Request Method Type{@link MethodEnum}
     */
    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();

    }

}
