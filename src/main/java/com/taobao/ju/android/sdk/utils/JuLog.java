/*
 * Static logging facade. Each level method flattens its varargs with buildMessage and forwards the
 * text to the matching AdapterForTLog call. A showLog flag is kept through a getter/setter pair.
 * log2File writes text plus a newline to a file, reporting errors with printStackTrace rather than
 * throwing.
 */
package com.taobao.ju.android.sdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class JuLog {
	private static boolean showLog = false;

	public JuLog() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public static void i(String tag, Object...msg){
		AdapterForTLog.logi(tag, buildMessage(msg));
	}
	
	public static void e(String tag, Object...msg){
		AdapterForTLog.loge(tag, buildMessage(msg));
	}
	
	public static void d(String tag, Object...msg){
		AdapterForTLog.logd(tag, buildMessage(msg));
	}
	
	public static void w(String tag, Object...msg){
		AdapterForTLog.logw(tag, buildMessage(msg));
	}
	
	public static void v(String tag, Object...msg){
		AdapterForTLog.logv(tag, buildMessage(msg));
	}
	
	public static boolean getShowLog(){
		return showLog;
	}
	
	public static void setShowLog(boolean showLog){
		JuLog.showLog = showLog;
	}
	
	/**
	 * Each argument is followed by a space, and a Throwable is expanded to its full stack trace.
	 * For example, ("load", 3) gives "load 3 ", a null array gives "", and a null element adds
	 * "null ".
	 */
	private static String buildMessage(Object ... msgs){
		StringBuffer buf = new StringBuffer();
		if(msgs != null){
			for(Object obj : msgs){
				if(obj instanceof Throwable){
					buf.append(Log.getStackTraceString((Throwable)obj)).append(" ");
				}else{
					buf.append(obj).append(" ");
				}
			}
		}
		return buf.toString();
	}
	
	public static void log2File(String content, boolean append){
		log2File(content, new File("/sdcard/julog.txt"), append);
	}
	
	/**
	 * Returns without writing when the file is null or the content is null or empty. With append
	 * false, the file is overwritten.
	 */
	public static void log2File(String content, File file, boolean append){
		if(file == null || TextUtils.isEmpty(content))
			return;
		// If creation fails, the error is only printed and the FileWriter is still attempted.
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileWriter fwriter = null;
		try {
			fwriter = new FileWriter(file, append);
			fwriter.write(content);
			fwriter.write('\n');
			fwriter.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(fwriter!=null)
				try {
					fwriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
}
