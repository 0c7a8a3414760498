/*
 * Builds the "ids" log field. Callers set the tid, utdid, user id and a joined IMSI/IMEI pair, and
 * format adds the session id from the statistics cache, passing five values to joinValues in that
 * fixed order.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alipay.android.msp.framework.statistics.cache.StatisticCache;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;

/**
 * 关键标识码日志字段
 * 
 */
public class LogFieldIds extends LogField {

    private String tid;
    private String utdid;
    private String userId;
    private String imsiAndImei;

    public LogFieldIds() {
        super("ids");
    }

    @Override
    public String format() {
        // An empty user id is filled from the wallet and kept in the field, so later format calls
        // reuse it instead of asking the wallet again.
        if (TextUtils.isEmpty(userId)) {
            userId = PhoneCashierMspEngine.getMspWallet().getUserId();
        }
        // The session id is read fresh on each call and is never stored in this field.
        String sessionId = StatisticCache.getString(-1, "KeySessionId");
        String values = joinValues(tid, utdid, userId, sessionId, imsiAndImei);
        return values;
    }

    @Override
    public String getDefault() {
        return dashes(5);
    }

    @Override
    public String getPrefix() {
        // 约定：IDS字段没有前缀
        return "";
    }

    public String getTid() {
        return orDash(tid);
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUtdid() {
        return orDash(utdid);
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 设置IMSI和IMEI，以"|"连接
     * 
     * @param imsi
     *            IMSI
     * @param imei
     *            IMEI
     */
    public void setImsiAndImei(String imsi, String imei) {
        imsiAndImei = imsi + "|" + imei;
    }
}
