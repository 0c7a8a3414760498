/*
 * The request is itself a string map: the constructor copies the given entries, and the class
 * names the order creation API.
 */
package api.mtop.trade.createtrade;

import com.alibaba.akita.taobao.MTopRequest;

import java.util.HashMap;
import java.util.Map;

public class Request extends HashMap<String, String> implements MTopRequest {

    public Request(Map<String, String> oldMap) {
        super(oldMap);
    }

    @Override
    public String getApi() {
        return "mtop.trade.createOrder";
    }

    @Override
    public String getV() {
        return "2.0";
    }

    /**
     * Always reports a time of zero.
     */
    @Override
    public long getT() {
        return 0;
    }

}
