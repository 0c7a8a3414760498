/*
 * Parses strings to long or int and falls back to a default for blank or unparsable input.
 */
package unnamed;

public class NumberUtil {
	public static final String TAG = NumberUtil.class.getName();
	
	/**
	 * 将id从字符串解析为long长整型的数值。
	 * 
	 * 
	 */
	public static long parseLong(String s, long defaultVal) {
		long rtn = defaultVal;
		// A blank or malformed string such as "12a" returns defaultVal; only parse failures are
		// logged.
		if (!ImageUrlHelper.isBlank(s)) {
			try {
				rtn = Long.parseLong(s);
			}
			catch (NumberFormatException e) {
				LogUtil3.logError(TAG, e);
			}
		}
		return rtn;
	}
	
	public static long parseLong(String id) {
		// With a default of 0, the input "0" and bad input give the same result.
		return parseLong(id, 0);
	}

	
	/**
	 * 将id从字符串解析为整数的数值。
	 * 
	 * 
	 */
	public static int parseInt(String s, int defaultVal) {
		int rtn = defaultVal;
		if (!ImageUrlHelper.isBlank(s)) {
			try {
				rtn = Integer.parseInt(s);
			}
			catch (NumberFormatException e) {
				LogUtil3.logError(TAG, e);
			}
		}
		return rtn;
	}
	
	public static int parseInt(String id) {
		// Same as parseLong(id): an invalid string and "0" both give 0.
		return parseInt(id, 0);
	}

}
