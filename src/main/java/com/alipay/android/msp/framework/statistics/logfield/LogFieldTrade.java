/*
 * Holds the trade and order numbers, user, partner, process time, business type and outside-trade
 * type for one payment, formatted as seven joined values. The static analysis method builds one
 * from an ampersand-separated order string. It pulls out known keys, then sets the business type
 * through a fixed order of rules in which later rules overwrite earlier ones.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alipay.android.msp.framework.dns.storage.DnsCache;
import com.alipay.android.msp.utils.LogUtil;

import java.net.URLDecoder;

/**
 * 交易订单日志字段，依次为:
 * $TRADE_NO$、$OUT_TRADE_NO$、$USER_ID$、$PARTNER$、$PROCESS_TIME$、$BIZ_TYPE$、$OUT_TRADE_TYPE$
 * 
 */
public class LogFieldTrade extends LogField {

    private String partnerId;
    private String outTradeNo;
    private String tradeNo;
    private String userId;
    private String processTime;
    private String bizType;
    private String outTradeType;

    public LogFieldTrade() {
        super("trade");
    }

    @Override
    public String format() {
        String values = joinValues(tradeNo, outTradeNo, userId, partnerId, processTime, bizType,
                outTradeType);
        return values;
    }

    @Override
    public String getDefault() {
        return dashes(7);
    }

    @Override
    public String getPrefix() {
        // 约定：TRADE字段没有前缀
        return "";
    }

    public String getTradeNo() {
        return orDash(tradeNo);
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return orDash(outTradeNo);
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getUserId() {
        return orDash(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return orDash(partnerId);
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime + "";
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getOutTradeType() {
        return outTradeType;
    }

    public void setOutTradeType(String outTradeType) {
        this.outTradeType = outTradeType;
    }

    /**
     * Returns null for an empty string. Otherwise it returns a new field even when no key is
     * recognised, and it never sets the process time.
     */
    public static LogFieldTrade analysis(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        String partnerId = null;
        String outTradeNo = null;
        String tradeNo = null;
        String userId = null;
        String bizType = null;
        String apiName = null;
        String outTradeType = null;
        String bizScene = null;
        // Markers anywhere in the string set an early business type and outside-trade type. The
        // route token gives type 3, and the lite marker gives 2 with h5tonative and 1 without.
        // Later rules may still replace bizType.
        if (info.contains("h5_route_token")) {
            bizType = "out_trade";
            outTradeType = "3";
        } else if (info.contains("and_lite")) {
            bizType = "out_trade";
            outTradeType = info.contains("h5tonative") ? "2" : "1";
        }
        String[] infos = info.split("&");
        if (infos != null) {
            for (String entry : infos) {
                // Only pairs that split into exactly two parts are used, so an empty value or a
                // value holding "=" is skipped. For partner="2088" the key is partner, and
                // stripping the quotes leaves 2088.
                String[] keyValue = entry.split("=");
                if (keyValue == null || keyValue.length != 2) {
                    continue;
                }
                // 商户ID
                if (keyValue[0].equalsIgnoreCase("partner")) {
                    partnerId = keyValue[1];
                    partnerId = partnerId.replace("\"", "");
                }
                // 商户外部唯一订单号
                else if (keyValue[0].equalsIgnoreCase("out_trade_no")) {
                    outTradeNo = keyValue[1];
                    outTradeNo = outTradeNo.replace("\"", "");
                }
                // 交易号
                else if (keyValue[0].equalsIgnoreCase("trade_no")) {
                    tradeNo = keyValue[1];
                    tradeNo = tradeNo.replace("\"", "");
                }
                // 交易类型
                else if (keyValue[0].equals("biz_type")) {
                    bizType = keyValue[1];
                    bizType = bizType.replace("\"", "");
                }
                // 接口名
                else if (keyValue[0].equals("apiname")) {
                    apiName = keyValue[1];
                    apiName = apiName.replace("\"", "");
                } // biz_scene
                else if (keyValue[0].equals("biz_scene")) {
                    bizScene = keyValue[1];
                    bizScene = bizScene.replace("\"", "");
                }
                // user id
                else if (keyValue[0].equals("user_id")) {
                    userId = keyValue[1];
                    userId = userId.replace("\"", "");
                }
                // 12306的out_trade_no是ord_id_ext字段
                else if (keyValue[0].equals("ord_id_ext")) {
                    outTradeNo = keyValue[1];
                    outTradeNo = outTradeNo.replace("\"", "");
                    bizType = "out_trade_12306";
                }else if (keyValue[0].equals("bizcontext")) {
                    try {
                        LogUtil.record(1, "LogFieldTrade:analysis", "keyValue[1]=", keyValue[1]);
                        // The context is URL-decoded only when quoted and is then just logged;
                        // nothing from it is kept in the result.
                        String decodeContext = keyValue[1].startsWith("\"")? URLDecoder.decode(keyValue[1].substring(1, keyValue[1].length() - 1), "UTF-8") :keyValue[1];
                        LogUtil.record(1, "LogFieldTrade\uff1aanalysis", "bizContext=", decodeContext);
                    } catch (Exception e){
                        LogUtil.printExceptionStackTrace(e);
                    }
                }
            }
        }
        // h5tonative anywhere overrides both the marker rules and a biz_type key.
        if (info.contains("h5tonative")) {
            bizType = "out_trade_h5tonative";
        }
        // These two API names override again with open-service types.
        if (!TextUtils.isEmpty(apiName)) {
            if (apiName.equals("com.alipay.paypwd.validate")) {
                bizType = "openService_pwd";
            } else if (apiName.equals("com.alipay.account.auth")) {
                bizType = "openService_auth";
            }
        }
        // 一般情况
        if (TextUtils.isEmpty(bizType) && !TextUtils.isEmpty(outTradeNo)) {
            bizType = "out_trade";
        }
        if (TextUtils.isEmpty(bizType) && !TextUtils.isEmpty(tradeNo)) {
            bizType = "trade";
        }
        // A scene is appended after a hash, so out_trade with scene pay gives out_trade#pay.
        if (!TextUtils.isEmpty(bizScene)) {
            bizType = bizType + "#" + bizScene;
        }
        // A render prefix discards everything above and uses the rest of the string as the type,
        // so "render:home" gives home. An exact "render" gives render.
        if (info.startsWith("render:")) {
            bizType = info.substring("render:".length());
        }
        if (info.equals("render")) {
            bizType = "render";
        }

        LogFieldTrade temp = new LogFieldTrade();
        temp.setPartnerId(partnerId);
        temp.setOutTradeNo(outTradeNo);
        temp.setTradeNo(tradeNo);
        DnsCache.saveTradeNo(tradeNo);
        temp.setBizType(bizType);
        temp.setUserId(userId);
        temp.setOutTradeType(outTradeType);
        return temp;
    }

}
