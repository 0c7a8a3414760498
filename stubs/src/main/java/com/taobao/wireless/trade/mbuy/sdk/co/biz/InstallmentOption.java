// Stand-in for the checkout engine's InstallmentOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption): one
// number of installments that an order may take: {num, title, subtitle, tip, poundage (its fee)}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public class InstallmentOption {

    private final JSONObject data;
    private final String currencySymbol;

    public InstallmentOption(JSONObject data, String currencySymbol) {
        this.data = data == null ? new JSONObject() : data;
        this.currencySymbol = currencySymbol;
    }

    public int getNum() {
        return data.getIntValue("num");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getSubtitle() {
        return data.getString("subtitle");
    }

    public String getTip() {
        return data.getString("tip");
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    BigDecimal getPoundage() {
        String poundage = data.getString("poundage");
        return poundage == null ? BigDecimal.ZERO : new BigDecimal(poundage);
    }

    public String getPoundageText() {
        return getPoundage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
