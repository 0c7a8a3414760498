/*
 * Builds an order from one item, quantity and SKU. The constructor sets the other identifiers, and
 * the API version is 2.0.
 */
package api.mtop.trade.buildOrder;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public String sid;

    public Long itemId;

    public Long quantity;

    public Long skuId;

    public String tgKey;

    public String deliveryId;

    public String activityId;

    /**
     * buyNow starts true and supportAsync starts false, and the constructor leaves both at these
     * defaults.
     */
    public boolean buyNow = true;

    public boolean supportAsync = false;

    /**
     * Takes every field except the two flags and does no null checks, so boxed arguments may
     * arrive null.
     */
    public Request(String sid, Long itemId, Long quantity, Long skuId, String tgKey, String deliveryId,
                   String activityId) {
        this.sid = sid;
        this.itemId = itemId;
        this.quantity = quantity;
        this.skuId = skuId;
        this.tgKey = tgKey;
        this.deliveryId = deliveryId;
        this.activityId = activityId;
    }

    @Override
    public String getApi() {
        return "mtop.trade.buildOrder";
    }

    @Override
    public String getV() {
        return "2.0";
    }

}
