/*
 * Empty class whose constructor does nothing at run time.
 */
package android.taobao.cache;

import com.taobao.verify.Verifier;

public class CacheInfo {
	public CacheInfo() {
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
	}
};
