// Stand-in for the crash reporter adapter's business error data: the fields that BizErrorAdapter hands to a report.
package com.alibaba.motu.crashreportadapter;

import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.motu.crashreportadapter.module.ReportModule;

import java.util.Map;

public class BizErrorData extends ReportModule {
    public AggregationType aggregationType;
    public String exceptionCode;
    public String exceptionId;
    public String exceptionDetail;
    public String exceptionVersion;
    public Thread thread;
    public Throwable throwable;
    public String exceptionArg1;
    public String exceptionArg2;
    public String exceptionArg3;
    public Map<String, Object> exceptionArgs;
}
