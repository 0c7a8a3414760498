/*
 * Null-tolerant string helpers that turn objects into strings with a fallback and strip the
 * package prefix from a class name.
 */
package com.tmall.wireless.common.usertrack;

public class UserTrackStrings {
	public static String getNoneNullString(Object inp) {
		return getNoneNullString(inp, "");
	}
	
	public static String getNoneNullString(Object inp, Object def) {
		if (inp != null) {
			return inp.toString();
		} else if (def != null) {
			return def.toString();
		} else {
			return "";
		}
	}
	
	public static String getSimpleClassName(String inp) {
		String result = inp;
		
		if (inp != null ) {
			int lastpoint = inp.lastIndexOf(".");
			// Requiring a dot past index 0 keeps names with no dot, or only a leading dot, as they
			// are; "a.b.Cls" gives "Cls".
			if (lastpoint > 0) {
				result = inp.substring(lastpoint + 1);
			}
		}
		
		return getNoneNullString(result);
	}
}
