/*
 * Models a list of order steps, each with fee, name, quantity, display switches, a status memo,
 * labels, and styled price and payment rows. getStepField parses the component's "fields" entry
 * into a StepField on first use and caches it. getExtraPayInfos returns its values list, or null
 * when the entry is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.style.StyledItem;

import java.util.List;

public class StepComponent extends BaseComponent2 {

    /**
     * The two price row lists use StyledItem, while statusMemo and labels use the PayDesc type
     * nested in BaseComponent2. All counts and fees are kept as strings.
     */
    public static class StepItem {
        public String totalFee;
        public String name;
        public String quantity;
        public boolean notShowValue;
        public boolean current;
        public BaseComponent2.PayDesc statusMemo;
        public List<BaseComponent2.PayDesc> labels;
        public List<StyledItem> orderPriceDetails; //订单金额
        public List<StyledItem> payDetails; //支付渠道
        public String status;
        public String num;
    }

    public static class StepField {
        public List<StepItem> values;
    }

    private StepField stepField;

    public StepComponent() {
        super();
    }

    public StepComponent(JSONObject data) {
        super(data);
    }

    public StepField getStepField() {
        if (stepField == null) {
            stepField = data.getObject("fields", StepField.class);
        }
        return stepField;
    }

    public List<StepItem> getExtraPayInfos() {
        return getStepField() == null ? null : stepField.values;
    }
}
