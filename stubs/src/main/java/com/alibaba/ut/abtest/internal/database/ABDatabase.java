// Stand-in for the UT A/B SDK's database (com.alibaba.ut.abtest.internal.database.ABDatabase): SQLite, kept in memory
// for the life of the process (the SDK is handed no context here), with the tables of its built DAOs.
package com.alibaba.ut.abtest.internal.database;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.ut.abtest.internal.feature.FeatureDao;

public class ABDatabase extends Database {
    private static ABDatabase instance;
    private final SQLiteDatabase database;

    private ABDatabase() {
        database = SQLiteDatabase.create(null);
        try {
            FeatureDao.createTable(database, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS utap_system (key VARCHAR(256) PRIMARY KEY, value TEXT)");
    }

    public static synchronized ABDatabase getInstance() {
        if (instance == null) {
            instance = new ABDatabase();
        }
        return instance;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }
}
