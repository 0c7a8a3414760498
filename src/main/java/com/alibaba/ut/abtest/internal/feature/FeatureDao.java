/*
 * Defines the SQLite schema for stored feature records and the DAO that maps rows of the features
 * table to FeatureDO objects. createTable and dropTable are static, so database setup or upgrade
 * code can run them on a raw SQLiteDatabase. The instance methods give ABDao the table name and
 * the row mapping.
 */
package com.alibaba.ut.abtest.internal.feature;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.ut.abtest.internal.database.ABDao;

public class FeatureDao extends ABDao<FeatureDO> {

    public static final String TABLE_NAME = "features";

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) throws Exception {
        String sql = "CREATE TABLE ";

        if (ifNotExists) {
            sql += "IF NOT EXISTS ";
        }

        // Each owner can hold one row per type/value pair. SQLite treats NULL owner_id values as
        // distinct, so rows with a null owner are not deduplicated by this constraint.
        sql += "\"features\" (id INTEGER PRIMARY KEY, "
            + "feature_type VARCHAR(1024) NOT NULL, "
            + "feature_value VARCHAR(4096) NOT NULL, "
            // The time when the feature is expired. 0 means never expired (default).
            + "expired_time INTEGER NOT NULL DEFAULT 0, "
            + "version INTEGER NOT NULL DEFAULT 0, "
            + "ext_int1 INTEGER NOT NULL DEFAULT 0, "
            + "ext_int2 INTEGER NOT NULL DEFAULT 0, "
            + "ext_varchar1 VARCHAR(2048), "
            + "ext_varchar2 VARCHAR(2048), "
            + "create_time INTEGER, "
            + "modified_time INTEGER, "
            + "owner_id VARCHAR(64), "
            + "CONSTRAINT uq UNIQUE (feature_type,feature_value,owner_id))";
        db.execSQL(sql);

        // The index over type and owner serves queries that filter on both columns.
        sql = "CREATE INDEX IF NOT EXISTS "
            + "features_feature_type_owner_id_idx "
            + "ON features(feature_type,owner_id)";
        db.execSQL(sql);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) throws Exception {
        String sql = "DROP TABLE ";
        if (ifExists) {
            sql += "IF EXISTS ";
        }
        // The table name is quoted here, the same way createTable quotes it.
        sql += "\"" + TABLE_NAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected FeatureDO fromCursor(Cursor cursor) {
        return new FeatureDO(cursor);
    }

}
