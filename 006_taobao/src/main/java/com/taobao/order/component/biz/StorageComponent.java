/*
 * Carries order context that is kept rather than displayed: order and seller ids, status, item
 * types, sub-order id lists, flags, a count limit and parameters for an H5 fallback.
 * getStorageField parses the component's "fields" entry once and swallows parse failures, so every
 * getter falls back to a default. setMainOrderId and setArchive write both the inherited fields
 * object and the cached StorageField, keeping the JSON and the parsed view in step. apiTag lives
 * only in this object and is neither parsed from nor written to the JSON.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class StorageComponent extends BaseComponent2 {
    public static class StorageField {
        public String mainOrderId;
        public String orderType;
        public List<String> itemType;
        public String statusCode;
        public String sellerId;
        public String sellerNick;
        public String archive;
        public List<String> subCatIds;    //子订单使用的 catIds
        public List<String> subOrderIds;  //子订单使用的 orderIds
        public List<String> subAuctionIds;//子订单使用的 AuctionIds
        public boolean isB2C;             //是否是天猫
        public boolean shopDisable;       //店铺是否可用
        public String phone;

        /**
         * A plain int, so an absent key and an explicit 0 look the same.
         */
        public int maxCount;

        public String fbtSellerNick;
        public String fbtPayOrderId;
        public String pageSource;
        public String fbt;
        public String fbtExtParams;    //扩展参数

        public String pageName;

        public String degradeH5;
        public boolean needDegrade;  //是否降级到h5

        public String group;
    }

    private StorageField storageField;
    private String apiTag;

    public StorageComponent() {
        super();
    }

    public StorageComponent(JSONObject data) {
        super(data);
    }

    /**
     * A failed parse leaves the cache null, so it is tried again on the next call; only a non-null
     * result is kept.
     */
    public StorageField getStorageField() {
        if (storageField == null) {
            try {
                storageField = data.getObject("fields", StorageField.class);
            } catch (Exception e) {
                storageField = null;
            }
        }
        return storageField;
    }

    public String getOrderType() {
        return getStorageField() == null ? null : storageField.orderType;
    }

    public List<String> getItemTypes() {
        return getStorageField() == null ? null : storageField.itemType;
    }

    public String getMainOrderId() {
        return getStorageField() == null ? null : storageField.mainOrderId;
    }

    /**
     * Parsing happens only while the cache is null. Calling this before any getter therefore
     * leaves a fresh StorageField holding just mainOrderId, and the other getters then return
     * their defaults instead of parsed values.
     */
    public void setMainOrderId(String value) {
        if (fields == null) {
            fields = new JSONObject();
        }
        // The fields object is created if absent, so the value also appears in the JSON form.
        fields.put("mainOrderId", value);

        if (storageField == null) {
            storageField = new StorageField();
        }

        storageField.mainOrderId = value;

    }

    public String getOrderStatus() {
        return getStorageField() == null ? null : storageField.statusCode;
    }

    public String getSellerId() {
        return getStorageField() == null ? null : storageField.sellerId;
    }

    public String getSellerNick() {
        return getStorageField() == null ? null : storageField.sellerNick;
    }

    public String getPhone() {
        return getStorageField() == null ? null : storageField.phone;
    }

    public String getArchive() {
        return getStorageField() == null ? null : storageField.archive;
    }

    public String getFbtSellerNick() {
        return getStorageField() == null ? null : storageField.fbtSellerNick;
    }

    public String getFbtPayOrderid() {
        return getStorageField() == null ? null : storageField.fbtPayOrderId;
    }

    public String getFbtPageSource() {
        return getStorageField() == null ? null : storageField.pageSource;
    }

    public String getFbt() {
        return getStorageField() == null ? null : storageField.fbt;
    }

    /**
     * Returns "" only when the whole entry is missing; an entry without fbtExtParams still gives
     * null.
     */
    public String getFbtExtParams() {
        return getStorageField() == null ? "" : storageField.fbtExtParams;
    }

    /**
     * Writes to both places like setMainOrderId, with the same effect on the cache: calling it
     * before any getter leaves only archive set.
     */
    public void setArchive(String value) {
        if (fields == null) {
            fields = new JSONObject();
        }
        fields.put("archive", value);

        if (storageField == null) {
            storageField = new StorageField();
        }

        storageField.archive = value;

    }

    public void setApiTag(String tag) {
        this.apiTag = tag;
    }

    public String getApiTag() {
        return this.apiTag;
    }

    public List<String> getSubCatIds() {
        return getStorageField() == null ? null : storageField.subCatIds;
    }

    public List<String> getSubOrderIds() {
        return getStorageField() == null ? null : storageField.subOrderIds;
    }

    public List<String> getSubAuctionIds() {
        return getStorageField() == null ? null : storageField.subAuctionIds;
    }

    /**
     * Returns false both when the entry is missing and when the parsed flag is false.
     */
    public boolean isB2C() {
        return getStorageField() == null ? false : storageField.isB2C;
    }

    public boolean isShopDisable() {
        return getStorageField() == null ? false : storageField.shopDisable;
    }

    public String getPageName() {
        return getStorageField() == null ? null : storageField.pageName;
    }

    public String getDegradeH5() {
        return getStorageField() == null ? null : storageField.degradeH5;
    }

    public boolean getNeedDegrade() {
        return getStorageField() == null ? false : storageField.needDegrade;
    }

    /**
     * Defaults to "0" only when the entry is missing; an entry without group yields null.
     */
    public String getGroup() {
        return getStorageField() == null ? "0" : storageField.group;
    }

    @Override
    public String toString() {
        return super.toString() + " - StorageComponent [" +
                ", orderType=" + getOrderType() +
                ", mainOrderId=" + getMainOrderId() +
                ", sellerId=" + getSellerId() +
                "]";
    }

    /**
     * Returns 0 when the entry is missing or maxCount is absent, since the int field defaults to
     * 0.
     */
    public int getMaxCount() {
        return getStorageField() == null ? 0 : getStorageField().maxCount;
    }
}
