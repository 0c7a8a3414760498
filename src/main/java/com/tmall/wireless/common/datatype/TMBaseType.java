/*
 * Base for the data types: no database row by default, plus a helper that turns null strings into
 * empty ones.
 */
package com.tmall.wireless.common.datatype;

import android.content.ContentValues;

public abstract class TMBaseType implements ITMDBType, ITMJsonType {

	@Override
	public ContentValues toContentValues() {
		return null;
	}

	public static String getNoneNullString(String str) {
		return str == null ? "" : str;
	}
}
