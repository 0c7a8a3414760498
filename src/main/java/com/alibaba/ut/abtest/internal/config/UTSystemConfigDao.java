/*
 * Maps key/value config records to the utap_system table in the shared AB database instance. It
 * tells the generic base DAO which table and primary-key column to use, and how to build a record
 * from a cursor row.
 */
package com.alibaba.ut.abtest.internal.config;

import android.database.Cursor;

import com.alibaba.ut.abtest.internal.database.ABDatabase;
import com.alibaba.ut.abtest.internal.database.BaseDao;
import com.alibaba.ut.abtest.internal.database.Database;

public class UTSystemConfigDao extends BaseDao<UTSystemConfigDO> {
    public static final String TABLE_NAME = "utap_system";

    @Override
    public Database getDatabase() {
        return ABDatabase.getInstance();
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected void setRowId(UTSystemConfigDO entity, long rowId) {

    }

    /**
     * The record type has no row id field, so setRowId stores nothing and getRowId reports 0.
     */
    @Override
    protected long getRowId(UTSystemConfigDO entity) {
        return 0;
    }

    @Override
    protected boolean isCacheable(UTSystemConfigDO entity) {
        return false;
    }

    @Override
    protected String getPrimaryKey() {
        return UTSystemConfigDO.COLUMN_KEY;
    }

    @Override
    protected UTSystemConfigDO fromCursor(Cursor cursor) {
        return new UTSystemConfigDO(cursor);
    }

}
