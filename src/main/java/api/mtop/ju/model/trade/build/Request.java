/*
 * Request for building a trade order at API version 2.0, encrypted and session-bound. The only
 * constructor sets every identifying field, while buyNow defaults to true and supportAsync to
 * false.
 */
package api.mtop.ju.model.trade.build;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME="mtop.trade.buildOrder";
    private String VERSION="2.0";
    private boolean NEED_ECODE=true;
    private boolean NEED_SESSION=true;

    /**
     * 商品Id
     */
    public Long itemId;
    /**
     * 收货地址Id
     */
    public String deliveryId;
    /**
     * 聚划算Id
     */
    public String activityId;
    /**
     * 隐式传参数
     */
    public String sid;
    /**
     * 是否立即购买
     */
    public boolean buyNow = true;
    /**
     * SKU Id
     */
    public Long skuId;
    /**
     * BuyAmount
     */
    public Long quantity;
    /**
     * 密钥
     */
    public String tgKey;

    public boolean supportAsync = false;

    /**
     * Parameter order differs from field order, with quantity third and skuId fourth, so swapping
     * these two Long arguments still compiles and goes unnoticed.
     */
    public Request(String sid,Long itemId, Long quantity, Long skuId, String tgKey,String deliveryId,String activityId) {
        this.sid = sid;
        this.itemId = itemId;
        this.quantity = quantity;
        this.skuId = skuId;
        this.tgKey = tgKey;
        this.deliveryId = deliveryId;
        this.activityId = activityId;
    }
}
