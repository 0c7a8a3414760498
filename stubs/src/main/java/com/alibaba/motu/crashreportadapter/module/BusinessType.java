// Stand-in for the crash reporter adapter's business types; the app names none of its own (it sets
// customizeBusinessType).
package com.alibaba.motu.crashreportadapter.module;

public enum BusinessType {
}
