/*
 * Requests operation banners for an area type, client type and client version, at API version 1.0.
 */
package api.mtop.juwliserver.operationbanners.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public int clientType;

    public String areaType;

    public int clientVersion;

    @Override
    public String getApi() {
        return "mtop.juwliserver.operationbanners.get";
    }

    @Override
    public String getV() {
        return "1.0";
    }

}
