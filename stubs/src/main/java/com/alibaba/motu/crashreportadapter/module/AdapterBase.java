// Stand-in for the crash reporter adapter's data base type (com.alibaba.motu.crashreportadapter.module).
package com.alibaba.motu.crashreportadapter.module;

public class AdapterBase {
}
