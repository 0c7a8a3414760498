/*
 * Requests an item's details by itemNumId with a sid, at API version 3.0.
 */
package api.mtop.wdetail.getItemDetail;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public String sid;

    public String itemNumId;

    @Override
    public String getApi() {
        return "mtop.wdetail.getItemDetail";
    }

    @Override
    public String getV() {
        return "3.0";
    }

}
