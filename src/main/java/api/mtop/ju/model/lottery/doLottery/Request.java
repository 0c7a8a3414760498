/*
 * Request that performs the draw. It reuses the check request's ruleId and client fields but
 * declares its own API name and version, sends by POST, and returns true from useWua.
 */
package api.mtop.ju.model.lottery.doLottery;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends api.mtop.ju.model.lottery.check.Request {
    /**
     * 接口名
     */
    private String API_NAME = "mtop.juwliserver.lottery.do";
    /**
     * 协议版本
     */
    private String VERSION = "1.0";


    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

    @Override
    public boolean useWua() {
        return true;
    }


}
