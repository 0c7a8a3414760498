/*
 * Caches Template objects in an in-memory map and mirrors each one as a fastjson JSON file, named
 * by its key, in the app's files directory; it also stores plain strings in a private
 * SharedPreferences file. set(String, Template) updates the map and then the file.
 * getTemplateValue checks the map before parsing the file, so a template written in an earlier
 * process can still be read back. Exceptions are logged and swallowed, so a failed lookup returns
 * null. The singleton is created lazily without locking.
 */
package com.alipay.android.app.template.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.DebugLog;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class SecurityCacheService{
	
	private static SecurityCacheService instance;
	
	HashMap<String, Template> templates ;
	
	public SecurityCacheService(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		templates = new HashMap<String, Template>();
	}
	
	public static SecurityCacheService getInstance(){
		if(instance == null)
			instance = new SecurityCacheService();
		
		return instance;
	}
	
	public void set(String key, Template value){
		try{
			templates.put(key, value);
			String O = JSON.toJSONString(value);
			String filename = GlobalContext.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator + key;
			writeFile(filename, O.getBytes());
		}catch(Exception e){
			DebugLog.printExceptionStackTrace(e);
		}
	}
	
	/**
	 * Creates the file if needed and overwrites all of it. IO errors are dropped here, so set
	 * reports nothing when only the disk write fails, and the map still holds the new value.
	 */
	private void writeFile(String flename, byte[] content) throws Exception{
		File file = new File(flename);
		
		FileOutputStream fos = null;
		
		try{
			if(!file.exists()){
				if(!file.createNewFile())
					throw new Exception("cache file create error.");
			}
			
			fos = new FileOutputStream(file);
			
			fos.write(content);
			
			fos.flush();
			
		}catch(FileNotFoundException e){
			
		}catch(IOException e){
			
		}finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	private byte[] readFile(String filename) throws Exception{
		File file = new File(filename);
		FileInputStream fio = null;
		byte[] bytes = null;
		try{
		if(!file.exists()){
			throw new Exception("cache file not found.");
		}
		
			fio = new FileInputStream(file);
			
			bytes = new byte[fio.available()];
			
			fio.read(bytes);
			
		}catch(IOException e){
			return null;
		}finally{
			if(fio != null){
				try {
					fio.close();
				} catch (IOException e) {
				}
			}
		}
		
		return bytes;
		
	}
	
	public Template getTemplateValue(String key){
		Template value = null;
		try{
			if(templates.containsKey(key)){
				value = templates.get(key);
			}else{
				// A map miss reads and parses the key's file. The parsed template is not put into
				// the map, so every miss goes back to disk.
				value = JSON.parseObject(readFile(GlobalContext.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator + key), Template.class);
			}
		}catch(Exception e){
			DebugLog.printExceptionStackTrace(e);
		}
		return value;
	}
	
	/**
	 * Strings live apart from templates, in their own preferences file; getStringValue returns ""
	 * for a key never set.
	 */
	public void set(String key, String value){
		GlobalContext.getInstance().getContext().getSharedPreferences("demo_global_settings", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
	
	public String getStringValue(String key){
		return GlobalContext.getInstance().getContext().getSharedPreferences("demo_global_settings", Context.MODE_PRIVATE).getString(key, "");
	}
}
