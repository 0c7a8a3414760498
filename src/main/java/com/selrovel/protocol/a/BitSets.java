/*
 * Converts between a long bit mask and a BitSet, with bit i of the long at index i; for example, 5
 * gives indexes 0 and 2, and those convert back to 5.
 */
package com.selrovel.protocol.a;

import java.util.BitSet;

public class BitSets {

    public static BitSet toBitSet(long mask) {
        BitSet bits = new BitSet();
        int index = 0;
        while (mask != 0) {
            if (mask % 2 != 0) {
                bits.set(index);
            }
            index = index + 1;
            // The unsigned shift makes negative masks finish after at most 64 steps.
            mask >>>= 1;
        }
        return bits;
    }

    public static long toLong(BitSet bits) {
        long value = 0L;
        for (int i = 0; i < bits.length(); i++) {
            value += bits.get(i) ? (1L << i) : 0L;
        }
        return value;
    }
}
