/*
 * Holds a trade-building response as nested public-field objects: a RealData payload carries the
 * delivery address, trade groups, property lists and hidden trade values. Each trade group holds
 * order groups, and each order group holds item cells. Property entries use the PropInfo and
 * CellablePropInfo types inherited from the base result class. The only behaviour is
 * OrderGroup.getPostInfo, which scans an order group's extra properties for the postage entry.
 */
package com.taobao.jusdk.model.trader;

import java.io.Serializable;
import java.util.HashMap;

public class BuildTradeResultNew extends MockBuildTradeResult implements Serializable {
    
    public RealData realData;
    /**
     * Redeclares message, which hides the inherited message field, so code reading through a
     * MockBuildTradeResult reference sees the base class's field instead.
     */
    public String message;
    
    public static class RealData implements Serializable {
        public Address address;
        public TradeGroup[] tradeGroup;
        public PropInfo[] extInfo;
        public PropInfo[] payInfo;
        public String checkCode;
        public HashMap<String, String> tradeHidden;
    }
    
    public static class Address implements Serializable {
        
        public String fullName;
        public String deliverId;
        public String addressDetail;
        public String province;
        public String city;
        public String area;
        public String mobile;
    }
    
    public static class TradeGroup implements Serializable {
        
        public String groupTitle;
        public Long groupType;
        public Double groupPrice;
        public OrderGroup[] orderGroup;
        public PropInfo[] extInfo;
    }
    
    public static class OrderGroup implements Serializable {
        
        public Long orderId;
        public Long insureType;
        public ItemCell[] itemCell;
        public CellablePropInfo[] extInfo;
        
        /**
         * Returns the first extInfo entry whose feature map has "type" equal to "post". It returns
         * null when extInfo is null, when no entry has a feature map, or when none matches. For
         * example, with entries typed "coupon" and then "post", the second entry is returned.
         */
        public CellablePropInfo getPostInfo() {
            
            CellablePropInfo ret = null;
            if (extInfo != null) {
                for (CellablePropInfo propInfo : extInfo) {
                    if (propInfo.feature != null) {
                        String type = propInfo.feature.get("type");
                        if (type != null && type.equals("post")) {
                            ret = propInfo;
                            break;
                        }
                    }
                }
            }
            
            return ret;
        }
    }

    public static class ItemCell implements Serializable {
        
        public Double sPrice;
        public Double oPrice;
        public Long skuId;
        public Long quantity;
        public String pic;
        public Long itemId;
        public Double tPrice;
        public String title;
        public Long maxAmount;
        public String shopName;
        public PropInfo[] extInfo;

    }
    
    public static class PostageInfo implements Serializable {
        
        public Double price;
        public String shipping;
        public String desc;
    }

}
