// Stand-in for the business error reporter's report (com.alibaba.ha.bizerrorreporter.module): the fields its callers fill.
package com.alibaba.ha.bizerrorreporter.module;

import java.util.Map;

public class ErrorReport {
    public AggregationType aggregationType;
    public String businessType;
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
