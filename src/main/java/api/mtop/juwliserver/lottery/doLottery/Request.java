/*
 * Reuses all lottery check request fields, overriding only the API name and version.
 */
package api.mtop.juwliserver.lottery.doLottery;

public class Request extends api.mtop.juwliserver.lottery.check.Request {

    @Override
    public String getApi() {
        return "mtop.juwliserver.lottery.do";
    }

    @Override
    public String getV() {
        return "1.0";
    }

}
