/*
 * Package-visible holder of data, expireTime and array; the constructor sets nothing.
 */
package android.taobao.cache;

import com.taobao.verify.Verifier;

public class CacheDo {
	Object data;
	long expireTime;
	Object[] array;
	
	public CacheDo()
	{
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
	}
}
