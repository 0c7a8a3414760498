// Stand-in for the Laiwang protocol's stream helper (com.selrovel.protocol.util).
package com.selrovel.protocol.util;

import java.io.Closeable;
import java.io.IOException;

public class Compressor {

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignore) {
        }
    }
}
