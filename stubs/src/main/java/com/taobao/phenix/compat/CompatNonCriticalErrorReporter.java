// Stand-in for Phenix's error reporter (com.taobao.phenix.compat): crash reporting is not rebuilt, so nothing is reported.
package com.taobao.phenix.compat;

import android.content.Context;

public class CompatNonCriticalErrorReporter {
    public CompatNonCriticalErrorReporter(Context context) {
    }
}
