/*
 * Serializable model for the older build-trade result, where realData carries one item's info,
 * promotion and pay rows, delivery options that each pair postage choices with an address, hidden
 * extra props, nested virtual info and a check code. findDeliverById picks a delivery option by
 * address id or falls back to the first one, and Address.getFullAddress joins the address parts
 * into one display string.
 */
package com.taobao.ju.android.common.model.trader;

import java.io.Serializable;
import java.util.Map;

/**
 * 创建订单及付款
 * <p/>
 * Description：buildTrade返回值
 **/
public class BuildTradeResultOld extends MockBuildTradeResult {
    public RealData realData;

    /**
     * With a non-null id, returns the first deliver whose address has an equal deliverId; with a
     * null id, returns the first deliver in the list. For example, id "B" over addresses "A" then
     * "B" returns the second.
     */
    public Deliver findDeliverById(String deliverId) {
        Deliver deliver = null;
        if (realData != null && realData.deliverList != null) {
            if (deliverId != null) {
                for (Deliver d : realData.deliverList) {
                    if (d.address != null && d.address.deliverId != null
                            && d.address.deliverId.equals(deliverId)) {
                        deliver = d;
                        break;
                    }
                }
            } else if (realData.deliverList.length > 0) {
                // An empty deliverList leaves deliver null.
                deliver = realData.deliverList[0];
            }
        }

        // Null when realData or deliverList is missing or empty, or when no deliverId matches.
        return deliver;
    }

    // 都是隐藏项
    public static class ExtPropInfo extends PropInfo implements Serializable {
        public String placeholder;
    }

    public static class ExtInfo implements Serializable {
        public ExtPropInfo[] ext;
    }

    public static class Address implements Serializable {
        public String deliverId;
        public String fullName;
        public String province;
        public String city;
        public String area;
        public String addressDetail;
        public String mobile;

        /**
         * Turns both null and the literal text "null" into an empty string, so missing parts drop
         * out of the joined address.
         */
        private String getString(String str) {
            if (str == null || str.equals("null")) {
                return "";
            }

            return str;
        }

        /**
         * Joins with no separators in province, city, area, detail order; for example province
         * "P", null city, area "A" and detail "D" give "PAD".
         */
        public String getFullAddress() {
            return getString(this.province) + getString(this.city) + getString(this.area)
                    + getString(this.addressDetail);
        }
    }

    public static class Postage implements Serializable {
        public String desc;
        public Double price;
        public String shipping;
    }

    public static class Deliver implements Serializable {
        public Postage[] postage;
        public Address address;
    }

    // Item信息
    public static class ItemInfo implements Serializable {
        public String picUrl;
        public String title;
        public String sellerNick;
        public Double price;
        public Long quantity;
        // 非积分交易价格．从水泊资产里获取到的商品价格，交易单里只有这种包含售价
        public Double promPrice;
    }

    // 多信息列表
    public static class VirtualInfoItem extends CellablePropInfo implements Serializable {
        /**
         * Recursive: each item may hold further VirtualInfoItem levels in nextMeta.
         */
        public VirtualInfoItem[] nextMeta;
    }

    // 返回真实内容
    public static class RealData implements Serializable {
        public PropInfo[] promInfo;
        public ItemInfo itemInfo;
        public PropInfo[] payInfo;
        public Deliver[] deliverList;
        public ExtInfo extInfo;
        public Map<String, String> hidden;
        public boolean needAddress;
        public VirtualInfoItem[] virtualInfo;
        public String checkCode;
    }

}
