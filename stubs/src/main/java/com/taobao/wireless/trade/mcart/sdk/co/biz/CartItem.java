// Stand-in for the newer cart SDK's cart line (com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem), the base of the
// engine's ItemComponent: reads its
// fields (cart id, item, SKU, count, checked, valid, exclude group); a check change refreshes the sums and tells
// the page ("cartchecksuccess").
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageManager;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

public abstract class CartItem extends Component {

    protected CartItem(JSONObject data) {
        super(data);
    }

    public String getCartId() { return fields.getString("cartId"); }
    public String getItemId() { return fields.getString("itemId"); }
    public String getSkuId() { return fields.getString("skuId"); }
    public long getQuantity() { return fields.getLongValue("quantity"); }
    /** A new count; the page that listens (the newer kit's linkage delegate) sends it to the server. */
    public void setQuantity(long quantity) {
        fields.put("quantity", quantity);
        LinkageManager.getInstance(getCartFrom()).respondToLinkage(this);
    }
    public boolean isValid() { return fields.getBooleanValue("valid"); }
    public boolean isChecked() { return fields.getBooleanValue("checked"); }
    public boolean isShowCheckBox() { return isValid(); }
    public boolean isCanBatchRemove() { return fields.getBooleanValue("canBatchRemove"); }
    public String getExclude() { return fields.getString("exclude"); }
    public String getMutex() { return fields.getString("mutex"); }
    public String getSettlement() { return fields.getString("settlement"); }
    public String getJuId() { return fields.getString("juId"); }
    public String getCode() { return fields.getString("code"); }
    public String getInvalidItemParamId() { return getItemId(); }
    public String getH5CartParam() { return fields.getString("h5CartParam"); }

    public String getTitle() { return fields.getString("title"); }

    /** The newer SDK's views of the line: its SKU, its count, its picture (from the line's info child). */
    public ItemSku getSku() { return new ItemSku(getSkuId()); }
    public ItemQuantity getItemQuantity() {
        QuantityComponent limits = null;
        if (CartEngine.getInstance().getContext() != null) {
            for (Component c : CartEngine.getInstance().getContext().getIndex().values()) {
                if (c.getParent() == this && c instanceof QuantityComponent) {
                    limits = (QuantityComponent) c;
                }
            }
        }
        return limits == null ? new ItemQuantity(getQuantity(), 1, Long.MAX_VALUE, 1)
                : new ItemQuantity(getQuantity(), limits.getMin(), limits.getMax(), Math.max(1, limits.getMultiple()));
    }

    public String getPic() {
        if (CartEngine.getInstance().getContext() != null) {
            for (Component c : CartEngine.getInstance().getContext().getIndex().values()) {
                if (c.getParent() == this && c instanceof ItemInfoComponent) {
                    return ((ItemInfoComponent) c).getPic();
                }
            }
        }
        return "";
    }
    public void setIsDoubleItem(boolean doubleItem) { fields.put("isDoubleItem", doubleItem); }

    /** The newer SDK's forms: a check change that tells the page, or (notify false) one that does not. */
    public void setChecked(boolean checked) {
        setChecked(checked, null);
    }

    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked, null);
        } else {
            fields.put("checked", checked);
            ComponentBizUtil.refreshComponentInfoWithoutCheckStatus();
        }
    }

    public void setChecked(boolean checked, String ttid) {
        fields.put("checked", checked);
        ComponentBizUtil.refreshComponentInfoWithoutCheckStatus();
        NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", this);
    }

    /** Back to the fields of the last answer, with its children (count, price…). */
    @Override
    public void resetOriginData() {
        super.resetOriginData();
        if (CartEngine.getInstance().getContext() != null) {
            for (Component c : CartEngine.getInstance().getContext().getIndex().values()) {
                if (c.getParent() == this) {
                    c.resetOriginData();
                }
            }
        }
    }
}
