// Stand-in for the UT A/B SDK's table access (com.alibaba.ut.abtest.internal.database.BaseDao): queries a table of
// the DAO's database and makes its rows through fromCursor.
package com.alibaba.ut.abtest.internal.database;

import android.database.Cursor;

import java.util.ArrayList;

public abstract class BaseDao<T extends DataObject> {

    public abstract Database getDatabase();

    protected abstract String getTableName();

    protected abstract void setRowId(T entity, long rowId);

    protected abstract long getRowId(T entity);

    protected abstract boolean isCacheable(T entity);

    protected abstract String getPrimaryKey();

    protected abstract T fromCursor(Cursor cursor);

    /** The first row that the selection finds, or null. */
    public T uniqueResult(String[] columns, String selection, String[] selectionArgs) {
        ArrayList<T> rows = query(columns, selection, selectionArgs, null, 0, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of the where clause, in the given order; a limit of 0 takes all from the offset on. */
    public ArrayList<T> query(String[] columns, String orderBy, int offset, int limit, WhereClause where) {
        return query(columns, where == null ? null : where.getText(), where == null ? null : where.getValues(), orderBy,
                offset, limit);
    }

    private ArrayList<T> query(String[] columns, String selection, String[] args, String orderBy, int offset, int limit) {
        String limitText = limit > 0 ? offset + "," + limit : (offset > 0 ? offset + ",-1" : null);
        ArrayList<T> rows = new ArrayList<T>();
        Cursor cursor = getDatabase().getDatabase().query(getTableName(), columns, selection, args, null, null, orderBy,
                limitText);
        try {
            while (cursor.moveToNext()) {
                T row = fromCursor(cursor);
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
