/*
 * Records the end of a request. Callers set the result status, the last page and a start time, and
 * format joins these with an end code derived from the status and the elapsed milliseconds.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alipay.android.msp.framework.statistics.StatisticManager;
import com.alipay.android.msp.framework.statistics.value.LogFieldEndCode;
import com.alipay.android.msp.pay.results.ResultStatus;
import com.alipay.android.msp.utils.LogUtil;

/**
 * 请求结果日志字段: 结果、最后页面、结束码、耗时
 * 
 */
public class LogFieldResult extends LogField {

    private String result;
    private String lastPage;
    /**
     * 从日志初始化到设置时的耗时(毫秒)
     */
    private long elapsedTime = 0;

    public LogFieldResult() {
        super("result");
    }

    @Override
    public String format() {
        // The end code is worked out on each format call, so it reflects StatisticManager's
        // recorded code at that moment.
        String endCode = resolveEndCode(result);
        String values = joinValues(result, lastPage, endCode, elapsedTime + "");
        return values;
    }

    /**
     * 将resultStatus转换成结束码
     * 
     * @param resultStatus
     *            返回的resultStatus
     * @return 结束码，resultStatus为空时返回空串
     */
    private String resolveEndCode(String resultStatus) {
        String endCode;
        if (TextUtils.isEmpty(resultStatus)) {
            endCode = "";
        } else {
            int resultStatusCode = 0;
            try {
                // A status that is not a number is logged and leaves the code at 0, which then
                // goes through the same comparisons below.
                resultStatusCode = Integer.parseInt(resultStatus);
            } catch (Exception e) {
                LogUtil.printExceptionStackTrace(e);
            }
            if (resultStatusCode == ResultStatus.SUCCEEDED.getStatus()
                    || resultStatusCode == ResultStatus.PAY_WAITING.getStatus()) { // 成功
                endCode = String.valueOf(LogFieldEndCode.LOGFIELD_ENDCODE_SUCCESS);
            } else if (resultStatusCode == ResultStatus.FAILED.getStatus()
                    || resultStatusCode == ResultStatus.PARAMS_ERROR.getStatus()) {
                endCode = String.valueOf(LogFieldEndCode.LOGFIELD_ENDCODE_SERVERERROR_COMMON); // 服务器错误
            } else {
                // Any other status uses the end code already recorded by StatisticManager when it
                // is positive, and otherwise the user-exit code.
                int statisticCode = StatisticManager.getLogFieldEndCode();
                // 优先使用已记录的结束码
                if (statisticCode > 0) {
                    endCode = String.valueOf(statisticCode);
                } else {
                    endCode = String.valueOf(LogFieldEndCode.LOGFIELD_ENDCODE_USEREXIT); // 用户自己退出
                }
            }
        }
        return endCode;
    }

    @Override
    public String getDefault() {
        return dashes(4);
    }

    @Override
    public String getPrefix() {
        // 约定：USR_RESULT字段没有前缀
        return "";
    }

    public String getResult() {
        return orDash(result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public void setLogInitTime(long createTime) {
        // Elapsed time is taken at the moment of this call, so it must come after the log was
        // created and before format. Until it is called, format writes 0.
        elapsedTime = System.currentTimeMillis() - createTime;
    }
}
