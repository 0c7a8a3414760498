// Stand-in for the on-device AI SDK's query builder (com.tmall.android.dai.internal.database.QueryBuilder): joins where clauses with AND.
package com.tmall.android.dai.internal.database;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {
    private final List<SqlWhereClause> clauses = new ArrayList<SqlWhereClause>();

    public QueryBuilder whereAnd(SqlWhereClause clause) {
        clauses.add(clause);
        return this;
    }

    public SqlWhereClause combine() {
        StringBuilder text = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        for (SqlWhereClause clause : clauses) {
            if (text.length() > 0) {
                text.append(" AND ");
            }
            text.append('(').append(clause.getText()).append(')');
            for (String value : clause.getValues()) {
                values.add(value);
            }
        }
        return new SqlWhereClause(text.toString(), values.toArray());
    }
}
