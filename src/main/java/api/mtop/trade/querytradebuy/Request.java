/*
 * Queries trade purchase details for an item, SKU, quantity and address, with every field set
 * through the constructor.
 */
package api.mtop.trade.querytradebuy;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public String address;

    public Long quantity;

    public String sid;

    public Long skuId;

    public Long itemId;

    public String tgKey;

    public Long sellerId;

    public String strPid;

    public String deviceId;

    /**
     * The parameter order differs from the field order, since itemId comes before skuId here, so
     * check argument positions when calling.
     */
    public Request(String address, Long quantity, String sid, Long itemId, Long skuId, String tgKey, Long sellerId,
                   String strPid, String deviceId) {
        this.address = address;
        this.quantity = quantity;
        this.sid = sid;
        this.skuId = skuId;
        this.itemId = itemId;
        this.tgKey = tgKey;
        this.sellerId = sellerId;
        this.strPid = strPid;
        this.deviceId = deviceId;
    }

    @Override
    public String getApi() {
        return "mtop.trade.queryTradeBuy";
    }

    /**
     * Returns "*" instead of a numbered version.
     */
    @Override
    public String getV() {
        return "*";
    }

}
