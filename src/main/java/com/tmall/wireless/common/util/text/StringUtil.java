/*
 * Static text helpers for currency and pinyin prefixes, trade-number and password normalisation,
 * key=value formatting, null-safe toString and joining. They also compute a "logical length" in
 * which printable ASCII counts as half a character. getTextLogicalLength and getEndIndex share the
 * same weights: one measures a string, and the other finds where to cut it for a given budget.
 */
package com.tmall.wireless.common.util.text;

import android.text.TextUtils;

import com.tmall.wireless.common.util.string.TMHanziToPingyin;

import java.util.ArrayList;
import java.util.HashMap;

public final class StringUtil {
	/**
	 * 汉字字符人民币符号
	 */
	public static String STRING_RMB_SIGN = "￥";

	/**
	 *<br> 获取字符串的拼音
	 */
	public static String toPinYin(String str) {
		return !TextUtils.isEmpty(str)
				? TMHanziToPingyin.instance.getSelling(str)
				: "";
	}
	/**
	 *<br> 获取字符串的中文货币表示
	 * 
	 */
	public static String getChineseCurrencyString(String str) {
		return !TextUtils.isEmpty(str)
				? STRING_RMB_SIGN  + str
				: "";
	}
	
	/**
	 * 格式化订单号：去掉末尾的逗号，并把逗号替换为分号
	 */
	public static String getLegalStatisticTradeNo(String strNo) {
		if (strNo == null) {
			return "";
		}
		String retStr = strNo;
		// Only one trailing comma is removed, and a lone "," is kept because its length is 1. For
		// example, "1,2," becomes "1,2" and then "1;2".
		if (retStr.length() > 1 && retStr.endsWith(",")){
			retStr = retStr.substring(0, retStr.length() - 1);
		}
		return retStr.replace(",", ";");
	}
	
	/**
	 * 密码过滤字符处理，把全角字符转为半角字符
	 */
	public static String getCompatiblePassword(String pwd){
		if (pwd == null) {
			return null;
		}
		
		String retPwd = toHalfWidth(pwd);
		
		//对部分全角的标点符号进行处理
		retPwd = retPwd.replace('？', '?');
		retPwd = retPwd.replace('！', '!');
		retPwd = retPwd.replace('：', ':');
		// Curly double quotes and the ideographic full stop lie outside the range toHalfWidth
		// shifts, so they are mapped here by hand.
		retPwd = retPwd.replace('”', '\'');
		retPwd = retPwd.replace('“', '\'');
		retPwd = retPwd.replace('。', '.');
		
		return retPwd;
	}
	
    /** 
     * 全角字符变半角字符
     */ 
	private static String toHalfWidth(String QJStr) { 
        
		char[] chars = QJStr.toCharArray(); 
           
		for (int i = 0; i < chars.length; i++) { 
			if (chars[i] == '　') { 
				chars[i] = ' '; 
			} else if (chars[i] > 65280 && chars[i] < 65375) { 
				chars[i] = (char) (chars[i] - 65248); 
			} 
		} 
		
		return new String(chars); 
	} 
	
    /**
     * 返回键-值对数组
     * @param params 键-值集合
     * @return 键-值对字符串数组
     */
    public static String[] getKeyValuePairs(HashMap<String, Object> params) {
    	if (params != null) {
	    	ArrayList<String> list = new ArrayList<String>();
	    	// The order of the pairs follows HashMap iteration, which is unspecified. A null map
	    	// yields null rather than an empty array.
	    	for (String key:params.keySet()) {
       			list.add(getKeyValuePair(key, params.get(key)));
	    	}
       		return list.toArray(new String[list.size()]);
    	}
  		return null;
    }
    
	/**
	 *<br> 返回去掉包名的类名
	 */
	public static String getSimpleClassName(String name) {
		if (name != null) {
			int index = name.lastIndexOf(".");
			// Because the test is index > 0, a name that starts with its only dot, or has no dot,
			// comes back unchanged. For example, "com.a.B" gives "B".
			if (index > 0) {
				return getNoneNullString(name.substring(index + 1));
			}
		}
		return getNoneNullString(name);
	}
	
	/**
	 * 返回键-值对，以等号分隔
	 * 
	 * @param key 键
	 * @param value 值
	 */
    public static String getKeyValuePair(Object key, Object value) {
       	return String.format("%s=%s", getNoneNullString(key), getNoneNullString(value));
    }
    
    public static String getNoneNullString(Object str) {
   		return getNoneNullString(str, ""); // $NON-NLS-1$
    }
    
    public static String getNoneNullString(Object str, Object defValue) {
    	return str != null ? str.toString() : (defValue != null ? defValue.toString() : ""); // $NON-NLS-1$
    }
    
    public static String join(String... strArray) {
    	return join(strArray, null);
    }
    
    public static String join(String[] strArray, String seperator) {
    	if ((strArray != null) && (strArray.length > 0)) {
    		StringBuilder builder = new StringBuilder();
    		// A null or empty separator concatenates the elements directly. A null element is
    		// appended as "null" by StringBuilder.
    		boolean emptySep = StringUtil.isEmpty(seperator);
    		for (int i = 0; i < strArray.length; ++i) {
   				builder.append(strArray[i]);
   				if (!emptySep && i < strArray.length - 1) {
   					builder.append(seperator);
    			}
    		}
    		return builder.toString();
    	}
    	return ""; // $NON-NLS-1$
    }
    
    public static boolean isEmpty(String str) {
    	return str == null || str.length() <= 0;
    }
    
    /**
     *<br> 获得文字的逻辑长度
     */
    public static int getTextLogicalLength(String content) {
    	int retLen = 0;
    	if (content != null) {
	    	int len = content.length();
	    	double tagetLen = 0.0000d;
	    	for (int i = 0; i < len; i++) {
	    		char c = content.charAt(i);
	    		// Codes 33 to 126 (printable ASCII without space) weigh 0.5, and all others, space
	    		// included, weigh 1. The sum is rounded up, so "abc" gives ceil(1.5) = 2 and "ab中"
	    		// gives 2.
	    		if (c > 32 && c < 127) {
	    			tagetLen += 0.5d;
	    		} else {
	    			tagetLen += 1.0d;
	    		}
	    	}
	    	retLen = (int) Math.ceil(tagetLen);
    	}
    	return retLen;
    }

	public static boolean startWith(String text, String flag) {
		return !isEmpty(text) && text.startsWith(flag);
	}

	/**
	 *<br> 按逻辑长度计算截取的结束位置
	 */
	public static int getEndIndex(String content, int targetLen) {
		if (content != null) {
			int len = content.length();
			double tagetLen = targetLen;
			for (int index = 0; index < len; index++) {
				// Stops at the first index where the remaining budget is no longer positive, so
				// the character that pushes it below zero is still included. For example, "ab中d"
				// with 1 returns 2, and "a中" with 1 also returns 2, one wide character past the
				// budget.
				if (!(tagetLen > 0.0000d)) {
					return index;
				}
				char c = content.charAt(index);
	    		if (c > 32 && c < 127) {
	    			tagetLen -= 0.5d;
	    		} else {
	    			tagetLen -= 1.0d;
	    		}
			}
			return len;
		}
		return 0;
	}

	/**
	 *<br> Unicode中的CJK，包含中文，部分日文
	 */
	public static boolean isChinese(char ch) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
		// Besides CJK ideographs, general punctuation and the full-width forms block also count,
		// so '“' and 'Ａ' return true.
		boolean bUnicodeBlock = (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
				|| (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
				|| (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
				|| (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)
				|| (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
				|| (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
		return bUnicodeBlock;
	}
}
