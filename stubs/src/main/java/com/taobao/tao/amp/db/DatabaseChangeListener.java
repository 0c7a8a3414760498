// Stand-in for the AMP messaging SDK's database hook (com.taobao.tao.amp.db): told when the SDK's SQLite database
// is created or upgraded (DatabaseHelper).
package com.taobao.tao.amp.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseChangeListener {
    void onCreate(SQLiteDatabase db);

    void onChange(SQLiteDatabase db, int oldVersion, int newVersion);
}
