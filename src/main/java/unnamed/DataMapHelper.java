/*
 * Typed lookups over an untyped Map: each getter fetches the key's value and returns it only when
 * it has the wanted type, otherwise null or a caller default. getNumber also parses numeric
 * strings, and ceilToInt rounds a positive double up to an int.
 */
package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class DataMapHelper {
	public final static String TAG = DataMapHelper.class.getName();
	
	/**
	 * Returns null for a null map, a null key, a missing key or a value that is not a Map; getList
	 * and getString follow the same pattern for their types.
	 */
	public static Map getMap(Map dataMap , String key) {
		Map rs = null;
		if(dataMap != null && key != null) {
			Object data = dataMap.get(key);
			if(data != null && data instanceof Map) {
				rs = (Map)data;
			}
		}
		return rs;
	}
	
	public static List getList(Map dataMap , String key) {
		List rs = null;
		if(dataMap != null && key != null) {
			Object data = dataMap.get(key);
			if(data != null && data instanceof List) {
				rs = (List)data;
			}
		}
		return rs;
	}
	
	public static String getString(Map dataMap , String key) {
		String rs = null;
		if(dataMap != null && key != null) {
			Object data = dataMap.get(key);
			if(data != null && data instanceof String) {
				rs = (String)data;
			}
		}
		return rs;
	}
	
    /**
     * A missing, null or non-String value yields defau.
     */
    public static String getStringOrDefault(Map dataMap, String key , String defau) {
        String s = getString(dataMap, key);
        return s != null ? s : defau;
    }
	
	public static Number getNumber(Map dataMap,String key) {
		Number rs = null;
		if(dataMap != null && key != null) {
			Object data = dataMap.get(key);
			if(data != null) {
				if(data instanceof Number) {
					rs = (Number) data;
				} else if(data instanceof String) {
					try {
						// Parses with the default locale's number format, so in an English locale
						// "1,234" gives 1234; a parse failure is logged and null is returned.
						rs = NumberFormat.getInstance().parse((String)data);
					} catch (ParseException e) {
						LogUtil3.logError(TAG, e);
					}
				}
			}
		}
		return rs;
	}
	
	public static int getInt(Map dataMap,String key,int defau) {
		int rs = defau;
		if(dataMap != null && key != null) {
			Object data = dataMap.get(key);
			// Any exception, including a ClassCastException for a non-String value, leaves defau
			// in place.
			try {
				rs = NumberUtil.parseInt((String)data);
			} catch(Exception e) {
			}
		}
		return rs;
	}
	
    public static boolean getBoolean(Map dataMap, String key, boolean defau) {
        boolean rs = defau;
        if(dataMap != null && key != null) {
            Object data = dataMap.get(key);
            try {
                if(data != null) {
                    // A String that is not "true" in any letter case gives false rather than
                    // defau; a non-String value throws on the cast and keeps defau.
                    rs = Boolean.parseBoolean((String) data);
                }
            } catch(Exception e) {
            }
        }
        return rs;
    }

	/**
	 * Rounds up by truncating and adding one if anything was cut off: 2.3 truncates to 2, which
	 * differs, so the result is 3, while 4.0 stays 4.
	 */
	public static int ceilToInt(double v) {
		int s = (int)v;
		if (s != v) {
			s++;
		}
		return s;
	}
}
