/*
 * Asks for on-time items for a query date, tagged with client version and type.
 */
package api.mtop.juwliserver.on.time.item.gets;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
    public String clientVersion;

    /**
     * Boxed Long, so it stays null unless it is set.
     */
    public Long queryDate;

    public int clientType;

    @Override
    public String getApi() {
        return "mtop.juwliserver.on.time.item.gets";
    }

    @Override
    public String getV() {
        return "1.0";
    }
}
