/*
 * Pairs a log time given by the caller with the trID read from the wallet, joined as two values
 * with no prefix.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;

/**
 * 时间相关日志字段: <trID>|<LOG时间>
 * 
 */
public class LogFieldTime extends LogField {
    /**
     * 从钱包获取的trID
     */
    private String trId;
    /**
     * 日志时间
     */
    private String logTime;

    public LogFieldTime(String logTime) {
        super("time");
        this.logTime = logTime;
        // The trID is read once at construction, so later changes in the wallet do not reach this
        // field.
        trId = PhoneCashierMspEngine.getMspWallet().getTrId();
    }

    @Override
    public String format() {
        String values = joinValues(trId, logTime);
        return values;
    }

    @Override
    public String getDefault() {
        return dashes(2);
    }

    @Override
    public String getPrefix() {
        // 约定：TIME字段没有前缀
        return "";
    }

}
