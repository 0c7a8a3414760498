// Stand-in for the UT A/B SDK's hash functions (com.alibaba.ut.abtest.internal.util.hash): 32-bit Murmur3, Guava's.
package com.alibaba.ut.abtest.internal.util.hash;

import com.google.common.hash.Hashing;

public class HashFunctions {
    private static final HashFunction MURMUR3_32 = new HashFunction(Hashing.murmur3_32_fixed());

    public static HashFunction getMurmur3_32() {
        return MURMUR3_32;
    }
}
