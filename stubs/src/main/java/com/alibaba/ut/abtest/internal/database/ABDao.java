// Stand-in for the UT A/B SDK's user table access (com.alibaba.ut.abtest.internal.database.ABDao): rows in the SDK's
// database, keyed by id, each kept for the user that was signed in (owner_id).
package com.alibaba.ut.abtest.internal.database;

import com.alibaba.ut.abtest.internal.ABTestContext;

import java.util.ArrayList;

public abstract class ABDao<T extends ABDataObject> extends BaseDao<T> {

    @Override
    public Database getDatabase() {
        return ABDatabase.getInstance();
    }

    @Override
    protected void setRowId(T entity, long rowId) {
    }

    @Override
    protected long getRowId(T entity) {
        return entity.getId();
    }

    @Override
    protected boolean isCacheable(T entity) {
        return false;
    }

    @Override
    protected String getPrimaryKey() {
        return ABDataObject.COLUMN_ID;
    }

    /** The rows of the where clause that belong to the signed-in user (none signed in: the rows kept for no one). */
    public ArrayList<T> queryByCurrentUser(String[] columns, String orderBy, int offset, int limit, WhereClause where) {
        WhereClause clause = where == null ? new WhereClause() : where;
        String userId = ABTestContext.getInstance().getUserId();
        clause.whereAnd(userId == null ? new SqlCondition(ABDataObject.COLUMN_OWNER_ID + " IS NULL")
                : new SqlCondition(ABDataObject.COLUMN_OWNER_ID + "=?", userId));
        return query(columns, orderBy, offset, limit, clause);
    }
}
