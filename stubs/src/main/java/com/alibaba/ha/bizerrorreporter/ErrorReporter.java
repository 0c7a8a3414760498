// Stand-in for the business error reporter (com.alibaba.ha.bizerrorreporter): no report server, so a report that
// passed the sampler is logged.
package com.alibaba.ha.bizerrorreporter;

import android.content.Context;
import android.util.Log;

import com.alibaba.ha.bizerrorreporter.module.ErrorReport;

public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void send(Context context, ErrorReport report) {
        Log.w("BizErrorReporter", report.businessType + " " + report.exceptionCode + " " + report.exceptionId, report.throwable);
    }
}
