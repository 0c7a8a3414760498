/*
 * Sends item id, juId, client type and client version with the message add API at version 1.0.
 */
package api.mtop.juwliserver.message.add;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public String itemId;

    public String juId;

    public int clientType;

    public int clientVersion;

    @Override
    public String getApi() {
        return "mtop.juwliserver.message.add";
    }

    @Override
    public String getV() {
        return "1.0";
    }

}
