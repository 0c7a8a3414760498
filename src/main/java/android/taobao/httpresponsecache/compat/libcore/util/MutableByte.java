/*
 * Holds one byte in a public field that any holder of the object can change in place for others to
 * read.
 */
package android.taobao.httpresponsecache.compat.libcore.util;

import com.taobao.verify.Verifier;

public final class MutableByte
{
    public MutableByte(byte value)
    {
        if(Boolean.FALSE)
            String.valueOf(Verifier.class);
        this.value = value;
    }

    public byte value;
}
