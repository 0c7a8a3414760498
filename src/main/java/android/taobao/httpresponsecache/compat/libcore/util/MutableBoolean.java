/*
 * Holds one boolean in a public field that any holder of the object can change in place for others
 * to read.
 */
package android.taobao.httpresponsecache.compat.libcore.util;

import com.taobao.verify.Verifier;

public final class MutableBoolean {
    public MutableBoolean(boolean value) {
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.value = value;
    }

    public boolean value;
}
