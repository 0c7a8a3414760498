/*
 * Exposes whether a shop has a coupon and the link opened for it, both read from the inherited
 * JSON fields on every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【店铺内优惠券】业务组件 <br>
 * <p/>
 * Type：shopBonusComponent<br>
 * Area：活动区域<br>
 */
public class ShopBonusComponent extends Component {
    public ShopBonusComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 是否有优惠券
     */
    public boolean isHasCoupon() {
        // Gives false when "hasCoupon" is absent or null.
        return fields.getBooleanValue("hasCoupon");
    }
    
    /**
     * 优惠券点击链接
     */
    public String getCouponLink() {
        // Read independently of hasCoupon, so a link can come back even when the flag is false;
        // gives null when the key is absent.
        return fields.getString("couponLink");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - ShopBonusComponent [hasCoupon=" + isHasCoupon() + ",couponLink=" + getCouponLink() + "]";
    }
}
