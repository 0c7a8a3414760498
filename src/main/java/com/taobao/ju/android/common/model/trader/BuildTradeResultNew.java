/*
 * Serializable model for the newer build-trade result: realData nests trade groups, which hold
 * order groups, which hold item cells, next to pay info, the delivery address, a check code and
 * hidden trade values. Price and property rows reuse PropInfo and CellablePropInfo from
 * MockBuildTradeResult, and OrderGroup.getPostInfo finds the postage row among an order's extra
 * info by its feature type.
 */
package com.taobao.ju.android.common.model.trader;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 创建订单及付款
 * <p/>
 * Description：buildTrade返回值
 **/
public class BuildTradeResultNew extends MockBuildTradeResult implements Serializable {
    /**
     * MockBuildTradeResult also declares message; this field hides the inherited one, so code
     * reading message through the base type sees a different field.
     */
    public String message;
    public RealData realData;

    // Item信息
    public static class ItemCell implements Serializable {
        public Long skuId;
        public Long quantity;
        public String shopName;
        public String pic;
        public String title;
        public Double tPrice;
        public Double sPrice;
        public Double oPrice;
        public Long itemId;
        public Long maxAmount;
        public PropInfo[] extInfo;
    }

    public static class TradeGroup implements Serializable {
        public Long groupType;
        public String groupTitle;
        public Double groupPrice; // 水泊消费金额
        public PropInfo[] extInfo;
        public OrderGroup[] orderGroup;
    }

    // 订单
    public static class OrderGroup implements Serializable {
        public ItemCell[] itemCell;
        public Long orderId;
        public Long insureType; // 是否有运费险
        public CellablePropInfo[] extInfo; // 邮费信息

        /**
         * Scans extInfo in order and returns the first entry whose feature map has type "post"; it
         * returns null when extInfo is null or no entry matches. For example, entries typed "tax"
         * then "post" return the second.
         */
        public CellablePropInfo getPostInfo() {
            if (this.extInfo == null) {
                return null;
            }

            for (CellablePropInfo props : this.extInfo) {
                if (props.feature != null) {
                    String type = props.feature.get("type");
                    if (type != null && type.equals("post")) {
                        return props;
                    }
                }
            }

            return null;
        }
    }

    public static class PostageInfo implements Serializable {
        public String desc;
        public Double price;
        public String shipping;
    }

    public static class Address implements Serializable {
        public String deliverId;
        public String fullName;
        public String addressDetail;
        public String city;
        public String area;
        public String mobile;
        public String province;
    }

    public static class RealData implements Serializable {
        public TradeGroup[] tradeGroup;
        public PropInfo[] payInfo;
        public Address address;
        public PropInfo[] extInfo;
        public String checkCode;

        public HashMap<String, String> tradeHidden;
    }
}
