// Stand-in for the checkout engine's VerificationCodeComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.VerificationCodeComponent): a code sent to the buyer's phone: fields {title, placeholder, value, btnTitle, btnCountDownTitle, countDownSecond}; the send button counts down.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class VerificationCodeComponent extends Component {

    private long countDownStart;
    private int btnClickCount;

    public VerificationCodeComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getPlaceholder() {
        return fields.getString("placeholder");
    }

    public String getValue() {
        return fields.getString("value");
    }

    public void setInputText(String text) {
        fields.put("value", text);
    }

    public void setValue(String value) {
        setInputText(value);
    }

    public String getBtnTitle() {
        return fields.getString("btnTitle");
    }

    public String getBtnCountDownTitle() {
        return fields.getString("btnCountDownTitle");
    }

    public int getBtnClickCount() {
        return btnClickCount;
    }

    public boolean isBeginCountDown() {
        return countDownStart > 0 && getRemainBtnCountDownSecond() > 0;
    }

    /** Starts the count down and asks the server to send a code. */
    public void beginCountDown() {
        countDownStart = System.currentTimeMillis();
        btnClickCount++;
        notifyLinkageDelegate();
    }

    public int getRemainBtnCountDownSecond() {
        int total = fields.containsKey("countDownSecond") ? fields.getIntValue("countDownSecond") : 60;
        return countDownStart <= 0 ? 0 : Math.max(0, total - (int) ((System.currentTimeMillis() - countDownStart) / 1000));
    }
}
