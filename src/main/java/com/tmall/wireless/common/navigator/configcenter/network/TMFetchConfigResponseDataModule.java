/*
 * A config-center module with a name, a reaction and a catalog list, which can round-trip through
 * a SQLite row. toContentValues writes the name, and writes the catalog list as fastjson text
 * under "content". The Cursor constructor reads both columns back.
 */
package com.tmall.wireless.common.navigator.configcenter.network;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.netbus.base.ITMBaseOutDo;

import java.util.ArrayList;
import java.util.List;

public class TMFetchConfigResponseDataModule implements ITMBaseOutDo {
    /**
     * @Fields name: 模块名称
     */
    public String name;
    
    public String reaction;
    
    public List<TMFetchConfigResponseDataModuleCatalog> catalogList = new ArrayList<TMFetchConfigResponseDataModuleCatalog>();
    
    public TMFetchConfigResponseDataModule () {
    	
    }
    
    /**
     * A column or parse failure is printed, and any fields not yet read keep their defaults. The
     * reaction is never read from the row, so it stays null.
     */
    public TMFetchConfigResponseDataModule (Cursor c) {
		if (c != null) {
			try {
				String content = c.getString(c.getColumnIndex("content"));
				catalogList = JSON.parseArray(content, TMFetchConfigResponseDataModuleCatalog.class);
				name = c.getString(c.getColumnIndex("name"));
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
	}
    
    public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("content", JSON.toJSONString(catalogList));
		return values;
	}
}
