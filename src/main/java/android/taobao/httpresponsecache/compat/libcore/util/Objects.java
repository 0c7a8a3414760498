/*
 * Static helpers for equality and hash codes that accept null.
 */
package android.taobao.httpresponsecache.compat.libcore.util;

import com.taobao.verify.Verifier;

public final class Objects {
	@SuppressWarnings("unused")
	private Objects() {
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
	}

	/**
	 * Two nulls are equal, null never equals non-null, and equals is only called on a non-null a.
	 */
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static int hashCode(Object o) {
		return o == null ? 0 : o.hashCode();
	}

}
