// Stand-in for the detail SDK's SeckillParams (outside code that nobody holds): what a trade call needs: item, SKU, quantity, service and extra parameters.
package com.taobao.android.detail.sdk.event.params;

import com.taobao.tao.newsku.NewSkuModel;
import java.util.Map;

public class SeckillParams {
    public String itemId;
    public String skuId;
    public long buyNum;
    public String serviceId;
    public String areaId;
    public Map<String, String> exParams;

    public SeckillParams() {
    }

    /** The buyer's choice from the SKU panel, with the extra parameters that go to the trade. */
    public SeckillParams(NewSkuModel.SkuTradeVO tradeVO, Map<String, String> exParams) {
        if (tradeVO != null) {
            this.itemId = tradeVO.itemId;
            this.skuId = tradeVO.skuId;
            this.buyNum = tradeVO.buyNum;
            this.serviceId = tradeVO.serviceId;
            this.areaId = tradeVO.areaId;
        }
        this.exParams = exParams;
    }

    public static class Builder {
        private final SeckillParams params = new SeckillParams();

        public Builder setItemId(String itemId) {
            params.itemId = itemId;
            return this;
        }

        public Builder setSkuId(String skuId) {
            params.skuId = skuId;
            return this;
        }

        public Builder setBuyNum(long buyNum) {
            params.buyNum = buyNum;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            params.serviceId = serviceId;
            return this;
        }

        public Builder setExParams(Map<String, String> exParams) {
            params.exParams = exParams;
            return this;
        }

        public SeckillParams build() {
            return params;
        }
    }
}
