// Stand-in for Phenix's load statistics (com.taobao.phenix.compat): analytics are not rebuilt, so nothing is counted.
package com.taobao.phenix.compat;

public class StatImageFlowMonitor {
    public StatImageFlowMonitor(int coverage) {
    }

    public void setNavigationInfoObtainer(NavigationLifecycle obtainer) {
    }

    public void setNonCriticalErrorReporter(CompatNonCriticalErrorReporter reporter) {
    }
}
