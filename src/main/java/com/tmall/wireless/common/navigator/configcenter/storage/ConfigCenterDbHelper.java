/*
 * Opens the "config_center_db" SQLite database at schema version 1 and, when the database is first
 * created, builds the module_config table from a fixed column list. Each column is written as
 * "name type not null default value". The table's primary key is the name column, so it holds at
 * most one row per module name. buildCreateSql assembles the statement and adds an autoincrement
 * _id column only when no key columns are given.
 */
package com.tmall.wireless.common.navigator.configcenter.storage;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConfigCenterDbHelper  extends SQLiteOpenHelper {

	public static final String TABLE_MODULE_CONFIG = "module_config";
	
	private static class ColumnDefinition {
		public String name;
		public String type;
		public String defaultValue;

		public ColumnDefinition(String name, String type, String defaultValue) {
			this.name = name;
			this.type = type;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return String.format("%s %s not null default %s", name, type,
					defaultValue);
		}
	}
	
	private final static ColumnDefinition[] columns = new ColumnDefinition[] {
		  new ColumnDefinition("name", "VARCHAR(64)", "\"\""),
		  new ColumnDefinition("content", "TEXT", "\"\""),
	};
	
	public ConfigCenterDbHelper(Context context) {
		super(context, "config_center_db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		synchronized (ConfigCenterDbHelper.class) {
			createTable(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {

	}
	
	private void createTable(SQLiteDatabase db) {
		try {
			
			// Passing "name" as the key makes it the primary key. A failing statement is
			// swallowed, which leaves the database without the table.
			db.execSQL(buildCreateSql(TABLE_MODULE_CONFIG,
					columns, "name"));
			
		} catch (SQLException e) {
		}
	}
	
	private String buildCreateSql(String tableName, ColumnDefinition[] columns,
			String... keys) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE IF NOT EXISTS ").append(tableName);

        // Worked example: with the key "name" the result is CREATE TABLE IF NOT EXISTS
        // module_config ( name VARCHAR(64) not null default "", content TEXT not null default "",
        // primary key(name));
        if (keys.length > 0) {
            sql.append(" ( ");
        } else {
            sql.append(" (_id integer primary key autoincrement, ");
        }
        for (int i = 0; i < columns.length; ++i) {
            sql.append(columns[i]);
            if (i + 1 < columns.length) {
                sql.append(", ");
            }
        }
        if (keys.length > 0) {
            sql.append(", primary key(");
            for (int j = 0; j < keys.length; ++j) {
                sql.append(keys[j]);
                if (j + 1 < keys.length) {
                    sql.append(", ");
                }
            }
            sql.append(")");
        }
        sql.append(");");
        
		return sql.toString();
	}
}
