/*
 * Opens the SQLite database aliuser with the application context from DataProviderFactory, and
 * creates its only table, loginHistory, on first open.
 */
package com.ali.user.mobile.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.verify.Verifier;

public class AliUserDBHelper extends SQLiteOpenHelper{

    /**
     * Schema version passed to SQLiteOpenHelper; onUpgrade makes no changes when it rises.
     */
    private static int version = 1;
    private static final String DB_NAME = "aliuser";

    public AliUserDBHelper(){
        super(DataProviderFactory.getApplicationContext(), DB_NAME, null, version);
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // loginAccount is the primary key, so an account has at most one row whatever its
        // loginType.
        db.execSQL("create table loginHistory(loginAccount varchar(64) PRIMARY KEY," + "loginType varchar(64), loginTime long)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newversion) {

    }


}
