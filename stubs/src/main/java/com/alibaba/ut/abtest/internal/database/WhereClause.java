// Stand-in for the UT A/B SDK's where clause (com.alibaba.ut.abtest.internal.database): conditions joined by AND.
package com.alibaba.ut.abtest.internal.database;

import java.util.ArrayList;
import java.util.List;

public class WhereClause {
    private final StringBuilder text = new StringBuilder();
    private final List<String> values = new ArrayList<String>();

    public WhereClause whereAnd(SqlCondition condition) {
        if (text.length() > 0) {
            text.append(" AND ");
        }
        text.append('(').append(condition.getText()).append(')');
        for (String value : condition.getValues()) {
            values.add(value);
        }
        return this;
    }

    public String getText() {
        return text.length() == 0 ? null : text.toString();
    }

    public String[] getValues() {
        return values.toArray(new String[values.size()]);
    }
}
