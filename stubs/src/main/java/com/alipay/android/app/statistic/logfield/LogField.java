// Stand-in for the Alipay cashier's log field (outside code that can't be had): a named group of values, formatted as
// "(name,value,...)".
package com.alipay.android.app.statistic.logfield;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LogField {

    private final String name;
    protected final List<String> values = new ArrayList<String>();

    protected LogField(String name, String... values) {
        this.name = name;
        this.values.addAll(Arrays.asList(values));
    }

    public String format() {
        StringBuilder builder = new StringBuilder("(").append(name);
        for (String value : values) {
            builder.append(',').append(value == null ? "-" : value);
        }
        return builder.append(')').toString();
    }
}
