package com.taobao.weapp.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.taobao.weapp.WeAppEnvironment;

/** Stand-in for the WeApp SDK's SQLOperateImpl (not in the first commit): the key-value table of the engine in SQLite, the cache of the component library. */
public class SQLOperateImpl extends SQLiteOpenHelper {
    private static final String TABLE = "weapp_cache";
    private static SQLOperateImpl instance;

    private SQLOperateImpl(Context context) {
        super(context, "weapp.db", null, 1);
    }

    /** The table of the application that the engine was started in; null before any engine. */
    public static synchronized SQLOperateImpl getSqlOperateImpl() {
        if (instance == null && WeAppEnvironment.getCurrentApplication() != null) {
            instance = new SQLOperateImpl(WeAppEnvironment.getCurrentApplication());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, verify TEXT, bizType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues values(DBResultItem item) {
        ContentValues values = new ContentValues();
        values.put("key", item.getKey());
        values.put("value", item.getValue());
        values.put("verify", item.getVerify());
        values.put("bizType", item.getBizType());
        return values;
    }

    /** Keeps the item, in place of an earlier row of the same key and type. */
    public void add(DBResultItem item) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "key = ? AND bizType = ?", new String[] {item.getKey(), item.getBizType()});
        item.setId(db.insert(TABLE, null, values(item)));
    }

    public void updata(DBResultItem item) {
        getWritableDatabase().update(TABLE, values(item), "id = ?", new String[] {String.valueOf(item.getId())});
    }

    public DBResultItem findByKey(String key, String bizType) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"id", "key", "value", "verify", "bizType"},
                "key = ? AND bizType = ?", new String[] {key, bizType}, null, null, "id DESC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DBResultItem item = new DBResultItem();
            item.setId(cursor.getLong(0));
            item.setKey(cursor.getString(1));
            item.setValue(cursor.getString(2));
            item.setVerify(cursor.getString(3));
            item.setBizType(cursor.getString(4));
            return item;
        } finally {
            cursor.close();
        }
    }
}
