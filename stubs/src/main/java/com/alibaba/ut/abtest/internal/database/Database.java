// Stand-in for the UT A/B SDK's database handle (com.alibaba.ut.abtest.internal.database.Database).
package com.alibaba.ut.abtest.internal.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class Database {
    public abstract SQLiteDatabase getDatabase();
}
