// Stand-in for the crash reporter's (motu) builder options: no report is built here, so there are none.
package com.alibaba.motu.crashreporter;

public class CrashBuilderOptions {
}
