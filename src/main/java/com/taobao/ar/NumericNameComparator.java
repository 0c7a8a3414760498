/*
 * Orders numeric names by value, so 2 sorts before 10, unlike string order.
 */
package com.taobao.ar;

import java.util.Comparator;

final class NumericNameComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNumeric((String) lhs, (String) rhs);
    }

    /**
     * Names pass NumericDirFilter first as non-negative ints, so the subtraction cannot overflow.
     */
    public int compareNumeric(String f1, String f2) {
        int i1 = Integer.parseInt(f1);
        int i2 = Integer.parseInt(f2);
        return i1 - i2;
    }
}
