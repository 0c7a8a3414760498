/*
 * Holds one page-update record of page id, title, type, status, code and version with no prefix.
 * It is formatted as those six values joined in constructor order.
 */
package com.alipay.android.msp.framework.statistics.logfield;

/**
 * winUpdate日志字段
 */
public class LogFieldWinUpdate extends LogField {

    private String pageId;
    private String updateTitle;
    private String updateType;
    private String updateStatus;
    private String updateCode;
    private String updateVersion;

    public LogFieldWinUpdate() {
        super("pageUpdate");
        // Sets supportArray as the performance and render fields do. The no-argument form leaves
        // every value null.
        supportArray = true;
    }

    public LogFieldWinUpdate(String pageId, String updateTitle, String updateType,
                             String updateStatus, String updateCode, String updateVersion) {
        this();
        this.pageId = pageId;
        this.updateTitle = updateTitle;
        this.updateType = updateType;
        this.updateStatus = updateStatus;
        this.updateCode = updateCode;
        this.updateVersion = updateVersion;
    }

    @Override
    public String format() {
        String values = joinValues(pageId, updateTitle, updateType, updateStatus, updateCode,
                updateVersion);
        return values;
    }

    @Override
    public String getDefault() {
        return dashes(7);
    }

    @Override
    public String getPrefix() {
        // 约定：pageUpdate字段没有前缀
        return "";
    }
}
