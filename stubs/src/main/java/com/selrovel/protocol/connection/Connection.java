// Stand-in for the Laiwang protocol's connection (com.selrovel.protocol.connection.Connection), whose client core is
// in no part and isn't rebuilt (no push server): only the I/O mode that the protocol's config names.
package com.selrovel.protocol.connection;

public class Connection {
    public enum IoMode {
        BIO
    }
}
