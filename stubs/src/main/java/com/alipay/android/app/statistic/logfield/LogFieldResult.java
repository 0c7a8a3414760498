// Stand-in for the Alipay cashier's result log field (outside code that can't be had): the result and the last page.
package com.alipay.android.app.statistic.logfield;

public class LogFieldResult extends LogField {

    public String result;
    public String lastPage;

    public LogFieldResult() {
        super("result");
    }

    @Override
    public String format() {
        values.clear();
        values.add(result);
        values.add(lastPage);
        return super.format();
    }
}
