// Stand-in for the on-device AI SDK's where clause (com.tmall.android.dai.internal.database.SqlWhereClause): SQL text with ? and its values.
package com.tmall.android.dai.internal.database;

public class SqlWhereClause {
    private final String text;
    private final String[] values;

    public SqlWhereClause(String text, Object... values) {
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
