/*
 * SQLite store tmabtest.db holding key/value blob rows in tables created on demand rather than in
 * onCreate. read and write first call ensureTable, which checks sqlite_master and, if the table is
 * missing, creates it from COLUMNS with an autoincrement _id; write then updates the row when the
 * key exists or inserts a new one, stamping modify time and blob size. Database errors in these
 * methods are logged and turned into null or false instead of being thrown.
 */
package com.tmall.abtest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.abtest.util.AbLog;

public class AbDbHelper extends SQLiteOpenHelper {

	/**
	 * Each column is not null with a default; key is not declared unique, so write depends on
	 * hasKey to choose update over insert.
	 */
	private static final Column[] COLUMNS = {
			new Column("key", "text", "\"\""),
			new Column("value", "BLOB", "\"\""),
			new Column("modify", "long", "-1"),
			new Column("size", "long", "-1")};

	public AbDbHelper(Context context) {
		// Schema version 1 with empty onCreate and onUpgrade: tables come only from ensureTable.
		super(context, "tmabtest.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public byte[] read(String table, String key) {
		byte[] value = null;
		Cursor cursor = null;
		try {
			ensureTable(table);
			cursor = getReadableDatabase().query(table, new String[]{"value"}, "key=?",
					new String[]{key}, null, null, null);
			// Only the first matching row is read; no match leaves the result null.
			if (cursor.moveToNext()) {
				int index = cursor.getColumnIndex("value");
				value = cursor.getBlob(index);
			}
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
		} finally {
			closeCursor(cursor);
		}
		return value;
	}

	public boolean write(String table, String key, byte[] value) {
		try {
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("value", value);
			values.put("modify", System.currentTimeMillis());
			// A null value makes this line throw, which the catch turns into false.
			values.put("size", value.length);
			ensureTable(table);
			if (hasKey(table, key)) {
				// An existing key is updated in place, with success meaning at least one row
				// changed.
				return getWritableDatabase().update(table, values, "key=?", new String[]{key}) > 0;
			}
			// insert reports failure as -1.
			return getWritableDatabase().insert(table, null, values) != -1;
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
			return false;
		}
	}

	/**
	 * No ensureTable call here; a missing table raises an error that is logged and reported as
	 * false.
	 */
	public boolean delete(String table, String key) {
		try {
			long rows = getWritableDatabase().delete(table, "key=?", new String[]{key});
			return rows > 0;
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
			return false;
		}
	}

	private void ensureTable(String table) {
		Cursor cursor = null;
		try {
			StringBuilder sb = new StringBuilder(32);
			sb.append("select count(1) from sqlite_master where type='table' and name=?;");
			cursor = getWritableDatabase().rawQuery(sb.toString(), new String[]{table});
			// count(1) is 1 when the table already exists, which returns early and skips creation.
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0)
					return;
			}
			String str = buildCreateTableString(table, COLUMNS);
			getWritableDatabase().execSQL(str);
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
		} finally {
			closeCursor(cursor);
		}
	}

	private boolean hasKey(String table, String testId) {
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(table, new String[]{"key"}, "key=?", new String[]{testId}, null, null, null);
			if (cursor != null) {
				int count = cursor.getCount();
				return count > 0;
			}
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
		} finally {
			closeCursor(cursor);
		}
		return false;
	}

	private void closeCursor(Cursor cursor) {
		try {
			// cursor is null when the query itself failed; the resulting exception is caught and
			// logged here.
			cursor.close();
		} catch (Exception e) {
			AbLog.error("AbDbHelper", e.getMessage());
		}
	}

	/**
	 * With COLUMNS, table "table_abconfig" and no primarys this yields CREATE TABLE IF NOT EXISTS
	 * table_abconfig (_id integer primary key autoincrement, key text not null default "", value
	 * BLOB not null default "", modify long not null default -1, size long not null default -1);
	 */
	public String buildCreateTableString(
			String table, Column[] columns, String... primarys) {
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE IF NOT EXISTS ");
		builder.append(table);

		// Given explicit primary key columns, no _id column is added and a primary key(...) clause
		// closes the list instead.
		if (primarys != null && primarys.length > 0)
			builder.append(" ( ");
		else
			builder.append(" (_id integer primary key autoincrement, ");

		for (int i = 0; i < columns.length; i++) {
			builder.append(columns[i]);

			if (i + 1 < columns.length)
				builder.append(", ");
		}

		if (primarys != null && primarys.length > 0) {
			builder.append(", primary key(");

			for (int i = 0; i < primarys.length; i++) {
				builder.append(primarys[i]);
				if (i + 1 < primarys.length)
					builder.append(", ");
			}

			builder.append(")");
		}

		builder.append(");");
		return builder.toString();
	}

	private static class Column {
		public String name;
		public String type;
		public String defaultValue;

		public Column(String name, String type, String defaultValue) {
			this.name = name;
			this.type = type;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			// The text goes straight into the CREATE TABLE column list, for example "modify long
			// not null default -1".
			return String.format("%s %s not null default %s", name, type, defaultValue);
		}
	}
}
