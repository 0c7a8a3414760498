// Stand-in for the performance monitor's (APM) types com.taobao.application.common.Apm: the event listener's type.
package com.taobao.application.common;

public interface Apm {

    interface OnApmEventListener {
    }
}
