// Stand-in for the cart engine's shop (com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent): reads its fields;
// checking it checks its lines.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

public class ShopComponent extends Component {

    public ShopComponent(JSONObject data) {
        super(data);
    }

    public long getSellerId() { return fields.getLongValue("sellerId"); }
    public long getShopId() { return fields.getLongValue("shopId"); }
    public String getShopName() { return fields.getString("title"); }
    public String getTitle() { return fields.getString("title"); }
    public String getUrl() { return fields.getString("url"); }
    public String getShopHost() { return fields.getString("host"); }
    public boolean isChecked() { return fields.getBooleanValue("checked"); }
    public boolean isShowCheckBox() { return true; }

    /** The shop's logo url, when the server gives one; else its type ("B", "SM", "HK", "YY") picks a badge. */
    public String getIcon() { return fields.getString("icon"); }
    public String getType() { return fields.getString("type"); }
    /** Whether the shop offers coupons to take. */
    public boolean isHasBonus() { return fields.getBooleanValue("hasBonus"); }

    public boolean isDouble11Shop() { return fields.getBooleanValue("isDouble11Shop"); }

    public CoudanInfo getCoudan() {
        return fields.getJSONObject("coudan") == null ? null : new CoudanInfo(fields.getJSONObject("coudan"));
    }

    /** The newer SDK's form. */
    public void setChecked(boolean checked) {
        setChecked(checked, null);
    }

    public void setChecked(boolean checked, String ttid) {
        fields.put("checked", checked);
        if (CartEngine.getInstance().getContext() != null) {
            for (Component c : CartEngine.getInstance().getContext().getIndex().values()) {
                if (c instanceof ItemComponent && ((ItemComponent) c).isValid()
                        && ComponentBizUtil.getShopComponentByItemComponent((ItemComponent) c) == this) {
                    c.getFields().put("checked", checked);
                }
            }
        }
        ComponentBizUtil.refreshComponentInfoWithoutCheckStatus();
        NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", this);
    }
}
