/*
 * Response model for the seller-info call: the item count and a list of ShopMO, reached through
 * getData or setData.
 */
package api.mtop.ju.model.item.shop.get;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.ShopMO;

import java.util.ArrayList;

/**
 * 获取卖家信息
 */
public class Response extends BaseNetResponse {
    /**
     * Holds the payload's item count, kept as a string, and its shop list.
     */
    public static class ResponseWrap {
        public String itemCount;
        public ArrayList<ShopMO> model;
    }

    public ResponseWrap data;

    @Override
    public ResponseWrap getData() {
        return data;
    }

    public void setData(ResponseWrap data) {
        this.data = data;
    }
}
