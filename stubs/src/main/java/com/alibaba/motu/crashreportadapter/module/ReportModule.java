// Stand-in for the crash reporter adapter's report data: a business type, or a caller's own type name.
package com.alibaba.motu.crashreportadapter.module;

public class ReportModule extends AdapterBase {
    public BusinessType businessType;
    public String customizeBusinessType;
}
