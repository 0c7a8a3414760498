/*
 * Returns the text after the last colon of a message, or "" for null or empty input.
 */
package com.taobao.ju.android.common.util;

public class ShowExceptionUtil {
	
	/**
	 * 获取内容
	 * @param content 内容
	 * @value String 截取：后的内容，如若没有：直接返回原
	 */
	public static String getContent(String content){
		if (content == null || content.isEmpty()){
			return "";
		}else{
			// With no colon, the index is -1 + 1 = 0 and the whole string is returned; for "a:",
			// the index is clamped to 1 and the result is ":".
			int position = content.lastIndexOf(":")+1;
			if (position >= content.length()){
				//复制最后一个字符
				position = content.length()-1;
			}
			String result = content.substring(position);
			return result;
		}
	}
}
