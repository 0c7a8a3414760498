/*
 * Detailed payment breakdown: "fields" is parsed once into a PayDetailField holding an actual fee
 * plus lists of postage fees, promotions and other details. Each entry is a FeeInfo of name, value
 * and display hints. getExtraPayInfos returns the "details" list. Every getter returns null when
 * "fields" is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

public class PayDetailComponent extends Component {

    private PayDetailField payDetailField;

    public PayDetailComponent(JSONObject component) {
        super(component);
    }

    public PayDetailField getPayDetailField() {
        if (payDetailField == null) {
            payDetailField = mData.getObject("fields", PayDetailField.class);
        }
        return payDetailField;
    }

    public FeeInfo getActualFee() {
        return getPayDetailField() == null ? null : payDetailField.actualFee;
    }

    public List<FeeInfo> getPostFees() {
        return getPayDetailField() == null ? null : payDetailField.postFees;
    }

    public List<FeeInfo> getPromotions() {
        return getPayDetailField() == null ? null : payDetailField.promotions;
    }

    public List<FeeInfo> getExtraPayInfos() {
        return getPayDetailField() == null ? null : payDetailField.details;
    }

    @Override
    public String toString() {
        // Only the actual fee is printed; FeeInfo declares no toString, so it prints with Object's
        // default text.
        return "PayDetailComponent{" +
                "actualFee=" + getActualFee() +
                '}';
    }

    public static class PayDetailField{
        public FeeInfo actualFee;
        public List<FeeInfo> postFees;
        public List<FeeInfo> promotions;
        public List<FeeInfo> details;
    }

    /**
     * All attributes, including the folding flag in index, are strings taken from the JSON as they
     * are.
     */
    public static class FeeInfo {
        public String name;  //名称
        public String value; //内容
        public String highLight; // 高亮内容
        public String copy; // 复制内容
        public String index; // 折叠标志
        public String icon; // 图标url
    }

}
