/*
 * Returns a report's business type as text: the custom string first, else the numeric businessType
 * via String.valueOf, else null.
 */
package com.alibaba.motu.crashreportadapter.util;

import com.alibaba.motu.crashreportadapter.module.ReportModule;

public class BusinessTypeUtils {

    public static String getBusinessType(ReportModule reportModule) {
        return reportModule.customizeBusinessType != null ? reportModule.customizeBusinessType :
                (reportModule.businessType != null ? String.valueOf(reportModule.businessType) : null);
    }
}
