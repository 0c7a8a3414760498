// Stand-in for the Alipay cashier's log formatter (com.alipay.android.msp.framework.statistics.formatter, in no part):
// a field or container that writes itself as log text.
package com.alipay.android.msp.framework.statistics.formatter;

public interface ILogFormatter {

    String format();
}
