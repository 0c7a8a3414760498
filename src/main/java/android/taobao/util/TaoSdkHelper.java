/*
 * String and signing helpers: getStringOnNum locates the num-th delimiter, and sign builds an
 * uppercase MD5 hex signature over sorted parameters.
 */
package android.taobao.util;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

public class TaoSdkHelper {
    public static int getStringOnNum(String src,String td,int num)
    {
    	int[] tmp = new int[num];
    	for(int i = 0; i <num; i++)
    	{
    		// Each match is cut off along with the text before it, so the offsets in tmp are
    		// relative; a match at offset 0 returns -1. For "a,b,c" with "," and num 2 the offsets
    		// are 1 and 1, giving 1 + 1 + 1 = 3.
    		int idx = src.indexOf(td);
    		if(idx > 0)
    		{
    			tmp[i] = idx;
    			src = src.substring(idx + 1);
    		}
    		else
    		{
    			return -1;
    		}
    	}
    	int sum = 0;
    	for(int i = 0; i < num; i++)
    	{
    		sum += tmp[i];
    	}
    	return sum + td.length() * (num - 1);
    }
    
    public static String sign(TreeMap<String, String> params, String appKey)
    {
    	if(params == null) return null;

    	Iterator<String> it = params.keySet().iterator();
    	// The signed text is appKey, each key and value in the TreeMap's sorted order, then appKey
    	// again.
    	StringBuffer s = new StringBuffer(appKey);
    	while (it.hasNext()) {
    		String k = it.next();
    		s.append(k).append(params.get(k));
    	}
    	s.append(appKey);
    	try {
    		byte[] digest = MessageDigest.getInstance("MD5").digest(s.toString().getBytes("utf-8"));
    		return byte2hex(digest);
    	} catch (Exception e) {
    		throw new RuntimeException("sign error !");
    	}
    }
    
    private static String byte2hex(byte[] bytes) {
    	StringBuffer sign = new StringBuffer();
    	for (int i = 0; i < bytes.length; i++) {
    		String hex = Integer.toHexString(bytes[i] & 0xFF);
    		if (hex.length() == 1) {
    			sign.append("0").append(hex);
    		} else {
    			sign.append(hex);
    		}
    	}
    	return sign.toString().toUpperCase();
    }
}
