/*
 * Contract for objects that convert themselves into an Android ContentValues map.
 */
package com.tmall.wireless.common.datatype;

import android.content.ContentValues;

public interface ITMDBType {
	
	public ContentValues toContentValues();
}
