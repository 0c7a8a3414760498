// Stand-in for the Laiwang protocol's key holder (com.selrovel.protocol.util): the servers' public keys by name
// (none: this stand-in's server is this machine's, which encrypts nothing).
package com.selrovel.protocol.util;

import java.util.HashMap;
import java.util.Map;

public class IdEncoder {

    public static Map<String, byte[]> pubkeys = new HashMap<String, byte[]>();
}
