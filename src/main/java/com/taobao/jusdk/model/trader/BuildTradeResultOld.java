/*
 * Models a trade-building response. realData groups the item, delivery, promotion, payment,
 * virtual and extra-property data, and findDeliverById picks one delivery option from it. The
 * nested types are holders of public fields, and Address also joins its parts into one line.
 */
package com.taobao.jusdk.model.trader;

import java.io.Serializable;
import java.util.Map;

/**
 * BuildTrade的返回值
 */
public class BuildTradeResultOld extends MockBuildTradeResult {

    public RealData realData;

    /**
     * With a non-null id, returns the first deliver whose address id matches, or null. With a null
     * id, returns the first entry, or null when the list is empty.
     */
    public Deliver findDeliverById(String deliverId) {
        // A null payload or a null delivery array yields null instead of throwing.
        if (realData != null && realData.deliverList != null) {
            if (deliverId != null) {
                for (Deliver deliver : realData.deliverList) {
                    // Entries without an address or an address id are skipped, so they can never
                    // match.
                    if (deliver.address != null && deliver.address.deliverId != null && deliver.address.deliverId.equals(deliverId)) {
                        return deliver;
                    }
                }
                // A non-null id that matches nothing returns null, not the first entry; with ids
                // "a" and "b", searching for "c" gives null.
                return null;
            } else if (realData.deliverList.length > 0) {
                // A null id means no choice was made, so the first option acts as the default.
                return realData.deliverList[0];
            }
        }
        return null;
    }


    public static class RealData implements Serializable {
        public VirtualInfoItem[] virtualInfo;
        public boolean needAddress;
        public ExtInfo extInfo;
        public ItemInfo itemInfo;
        public Deliver[] deliverList;
        public PropInfo[] promInfo;
        public String checkCode;
        public PropInfo[] payInfo;
        public Map<String, String> hidden;
    }

    public static class ItemInfo implements Serializable {
        public Long quantity;
        public Double price;
        public Double promPrice;
        public String title;
        public String picUrl;
        public String sellerNick;
    }

    public static class Deliver implements Serializable {
        public Address address;
        public Postage[] postage;
    }

    public static class Postage implements Serializable {
        public String shipping;
        public Double price;
        public String desc;
    }

    public static class Address implements Serializable {
        public String area;
        public String city;
        public String deliverId;
        public String mobile;
        public String fullName;
        public String province;
        public String addressDetail;

        public String getFullAddress() {
            // Parts are joined with no separator and missing parts are dropped: province
            // "Zhejiang", city null, area "Xihu" and detail "1 Road" give "ZhejiangXihu1 Road".
            return getString(province) + getString(city) + getString(area) + getString(addressDetail);
        }

        private String getString(String string) {
            // The literal text "null" is treated as missing, just like a real null.
            if (string == null || string.equals("null")) {
                return "";
            } else {
                return string;
            }
        }
    }

    /**
     * 额外属性
     */
    public static class ExtInfo implements Serializable {
        public ExtPropInfo[] ext;
    }

    public static class VirtualInfoItem extends CellablePropInfo implements Serializable {
        /**
         * Items nest items of the same type, forming a tree whose depth nothing here limits.
         */
        public VirtualInfoItem[] nextMeta;
    }

    public static class ExtPropInfo extends PropInfo implements Serializable {
        public String placeholder;
    }
}
