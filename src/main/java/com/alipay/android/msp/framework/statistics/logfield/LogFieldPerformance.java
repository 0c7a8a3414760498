/*
 * Holds one performance record of type, code, message and status. The field sets supportArray and
 * is formatted as four joined values under the "@@pref@@" prefix.
 */
package com.alipay.android.msp.framework.statistics.logfield;

/**
 * 性能日志字段: 类型、代码、信息、状态
 * 
 */
public class LogFieldPerformance extends LogField {

    private String prefType;
    private String prefCode;
    private String prefMsg;
    private String prefStatus;

    public LogFieldPerformance() {
        super("pref");
        supportArray = true;
        // Status starts as a dash and has no setter here, so format always emits a dash in the
        // fourth slot.
        prefStatus = "-";
    }

    public LogFieldPerformance(String prefType, String prefCode, String prefMsg) {
        this();
        this.prefType = prefType;
        this.prefCode = prefCode;
        // Goes through the setter so the constructor's message gets the same filter as later
        // setPrefMsg calls.
        setPrefMsg(prefMsg);
    }

    @Override
    public String format() {
        String values = joinValues(prefType, prefCode, prefMsg, prefStatus);
        return values;
    }

    @Override
    public String getDefault() {
        return dashes(4);
    }

    @Override
    public String getPrefix() {
        // 约定：PERF字段使用@@pref@@前缀
        return "@@pref@@";
    }

    public String getPrefType() {
        return prefType;
    }

    public void setPrefType(String prefType) {
        this.prefType = prefType;
    }

    public String getPrefCode() {
        return prefCode;
    }

    public void setPrefCode(String prefCode) {
        this.prefCode = prefCode;
    }

    public String getPrefMsg() {
        return prefMsg;
    }

    public void setPrefMsg(String prefMsg) {
        this.prefMsg = filter(prefMsg);
    }

}
