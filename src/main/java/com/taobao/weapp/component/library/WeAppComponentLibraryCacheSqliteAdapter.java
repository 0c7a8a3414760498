/*
 * Stores the component library in a SQLite table through op, as rows addressed by a key plus a biz
 * type: one row per module name under CACHE_BIZ_TYPE, and single bookkeeping rows for the library
 * verify value and the last update time, each using its own type as both key and biz type. Lookups
 * return null or 0 on a missing row or on any exception, so callers see a cache fault as a plain
 * miss.
 */
package com.taobao.weapp.component.library;

import android.text.TextUtils;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.db.DBResultItem;
import com.taobao.weapp.data.db.SQLOperateImpl;
import com.taobao.weapp.utils.StringUtils;

public class WeAppComponentLibraryCacheSqliteAdapter implements WeAppComponentLibraryCacheAdapter {
	
	/**
	 * Null after destroy; every method checks it first and then does nothing or returns null or 0.
	 */
	protected SQLOperateImpl op;
	
	public WeAppComponentLibraryCacheSqliteAdapter(WeAppEngine engine) {
		op = SQLOperateImpl.getSqlOperateImpl();
	}

	@Override
	public String findModuleFromLibCache(WeAppEngine engine, String name) {
		String tree = null;
		if(engine == null || engine.getContext() == null || TextUtils.isEmpty(name) || op == null){
			return null;
		}
		try{
			DBResultItem item = op.findByKey(name, CACHE_BIZ_TYPE);
			tree = item == null ? null : item.getValue();
		}catch(Exception e){
			tree = null;
		}
		
		return tree;
	}

	@Override
	public void updateLibCache(WeAppEngine engine, WeAppComponentLibraryUpdateResponse response) {
		if(engine == null || engine.getContext() == null || response == null || 
				response.modules == null || response.modules.size() == 0 || op == null){
			return;
		}
		try{
			DBResultItem item = null;
			
			// Modules with a null name are skipped, but a null view is still stored as the row
			// value.
			for(WeAppModuleUpdateDO each : response.modules){
				if(each == null || each.name == null){
					continue;
				}
				item = new DBResultItem();
				item.setKey(each.name);
				item.setBizType(CACHE_BIZ_TYPE);
				item.setValue(each.view);
				item.setVerify(each.verify);
				
				op.add(item);
			}
			
			// Verify and timestamp are written only after the module loop finishes; an exception
			// mid-loop keeps the rows already added but skips both.
			updateVerify(engine, response);
			
			// Every non-empty update stamps the current time, restarting the 24-hour expiry that
			// the manager reads back through getTimestampFromCache.
			String time = "" + System.currentTimeMillis();
			if(!TextUtils.isEmpty(time)){
				item = new DBResultItem();
				item.setKey(CACHE_TIME_STAMP_TYPE);
				item.setValue(time);
				item.setVerify(time);
				item.setBizType(CACHE_TIME_STAMP_TYPE);
				op.add(item);
			}
	
		}catch(Exception e){
		}
	}

	/**
	 * An empty server verify leaves the stored one untouched; otherwise the row is inserted when
	 * absent, or rewritten under its existing id when the value differs.
	 */
	protected void updateVerify(WeAppEngine engine,WeAppComponentLibraryUpdateResponse response){
		DBResultItem item = getVerifyItemFromCache(engine);

		String serverVerify = response.verify;
		if(StringUtils.isEmpty(serverVerify)){
			return;
		}else{
			if(item == null || !serverVerify.equals(item.getValue())){
				DBResultItem newItem = new DBResultItem();
				newItem.setKey(CACHE_VERIFY_TYPE);
				newItem.setValue(serverVerify);
				newItem.setVerify(serverVerify);
				newItem.setBizType(CACHE_VERIFY_TYPE);
				if(item == null){
					op.add(newItem);
				}else{
					newItem.setId(item.getId());
					op.updata(newItem);
				}
			}
		}
	}
	
	protected DBResultItem getVerifyItemFromCache(WeAppEngine engine){
		DBResultItem item = null;
		if(engine == null || engine.getContext() == null || op == null){
			return item;
		}
		try {
			item = op.findByKey(CACHE_VERIFY_TYPE, CACHE_VERIFY_TYPE);
		} catch (Exception e) {
		}
		return item;
	}
	
	@Override
	public String getVerifyFromCache(WeAppEngine engine) {
		DBResultItem item = getVerifyItemFromCache(engine);
		return item == null ? null : item.getValue();
	}


	@Override
	public long getTimestampFromCache(WeAppEngine engine) {
		long timestamp = 0;
		if(engine == null || engine.getContext() == null || op == null){
			return timestamp;
		}
		try {
			DBResultItem item = op.findByKey(CACHE_TIME_STAMP_TYPE, CACHE_TIME_STAMP_TYPE);
			// A missing row parses "0"; a row whose value is not a number throws, and the caught
			// exception also leaves 0, which the manager treats as expired.
			timestamp = Long.parseLong(item == null ? "0" : item.getValue());
		} catch (Exception e) {
		}
		
		return timestamp;
	}
	
	@Override
	public void destroy() {
		if(op != null){
			op.close();
			op = null;
		}
	}

}
