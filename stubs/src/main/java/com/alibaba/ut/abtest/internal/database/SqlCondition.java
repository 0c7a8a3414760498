// Stand-in for the UT A/B SDK's SQL condition (com.alibaba.ut.abtest.internal.database): a where text with "?" and
// its values, bound as parameters.
package com.alibaba.ut.abtest.internal.database;

public class SqlCondition {
    private final String text;
    private final String[] values;

    public SqlCondition(String text, Object... values) {
        this.text = text;
        this.values = new String[values == null ? 0 : values.length];
        for (int i = 0; i < this.values.length; i++) {
            this.values[i] = String.valueOf(values[i]);
        }
    }

    public String getText() {
        return text;
    }

    public String[] getValues() {
        return values;
    }
}
