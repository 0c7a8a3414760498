/*
 * Turns a BizErrorData into an ErrorReport and hands it to ErrorReporter, but only when
 * CrashSampler's sampling admits the record's business name. adapter is the entry point: it
 * returns on null, ignores any AdapterBase that is not a BizErrorData, and logs rather than
 * rethrows an Exception from sending. sendBizError takes the business name from the enum type
 * first and from the custom string second. With neither set, it only logs.
 */
package com.alibaba.motu.crashreportadapter;

import android.content.Context;
import android.util.Log;

import com.alibaba.ha.bizerrorreporter.ErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.ErrorReport;
import com.alibaba.motu.crashreportadapter.module.AdapterBase;
import com.alibaba.motu.crashreportadapter.module.BusinessType;
import com.alibaba.motu.crashreportadapter.util.BusinessTypeUtils;

public class BizErrorAdapter {

    public void adapter(Context context, AdapterBase adapter) {
        try {
            if (adapter == null) {
                return;
            }
            // Other AdapterBase subclasses fall through without any report or log.
            if (adapter instanceof BizErrorData) {
                this.sendBizError(context, (BizErrorData) adapter);
            }
        } catch (Exception ex) {
            Log.e("MotuCrashAdapter", "adapter err", ex);
        }
    }

    public void sendBizError(Context context, BizErrorData bizData) {

        String businessName = null;

        BusinessType businessType = bizData.businessType;
        if (businessType != null) {
            businessName = businessType.toString();
        }
        // Reached only when businessType is null, so a set enum always overrides
        // customizeBusinessType.
        if (businessName == null) {
            businessName = bizData.customizeBusinessType;
        }

        if (businessName == null) {
            Log.i("MotuCrashAdapter", "customize business type cannot null");
        } else {
            Boolean result = CrashSampler.getInstance().canSendData(context, businessName);

            // canSendData sets a value on every path, so unboxing here does not meet a null.
            if (result == true) {
                ErrorReport report = new ErrorReport();
                // Maps between the two enums by constant name. A null aggregationType or a name
                // missing from AggregationType throws, which adapter catches and logs, but a
                // direct caller of sendBizError receives it.
                report.aggregationType = AggregationType.valueOf(bizData.aggregationType.name());
                report.businessType = BusinessTypeUtils.getBusinessType(bizData);
                report.exceptionCode = bizData.exceptionCode;
                report.exceptionId = bizData.exceptionId;
                report.exceptionDetail = bizData.exceptionDetail;
                report.exceptionVersion = bizData.exceptionVersion;
                report.thread = bizData.thread;
                report.throwable = bizData.throwable;
                report.exceptionArg1 = bizData.exceptionArg1;
                report.exceptionArg2 = bizData.exceptionArg2;
                report.exceptionArg3 = bizData.exceptionArg3;
                report.exceptionArgs = bizData.exceptionArgs;

                ErrorReporter.getInstance().send(context, report);
            }
        }

    }
}
