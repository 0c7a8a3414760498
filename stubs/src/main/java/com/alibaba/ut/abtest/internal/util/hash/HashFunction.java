// Stand-in for the UT A/B SDK's hash function (com.alibaba.ut.abtest.internal.util.hash): hands on to Guava's.
package com.alibaba.ut.abtest.internal.util.hash;

import com.google.common.hash.HashCode;

import java.nio.charset.Charset;

public class HashFunction {
    private final com.google.common.hash.HashFunction function;

    HashFunction(com.google.common.hash.HashFunction function) {
        this.function = function;
    }

    public HashCode hashString(CharSequence input, Charset charset) {
        return function.hashString(input, charset);
    }
}
