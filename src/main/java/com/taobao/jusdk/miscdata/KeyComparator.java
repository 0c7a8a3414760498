/*
 * Orders MiscKey objects by their group_key compound string, so sortKeys gives one canonical order
 * for building request keys.
 */
package com.taobao.jusdk.miscdata;

import java.util.Comparator;

class KeyComparator implements Comparator {

    final DefaultMiscDataLoader loader;

    KeyComparator(DefaultMiscDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((MiscKey) lhs, (MiscKey) rhs);
    }

    public int compareKeys(MiscKey key1, MiscKey key2) {
        return key1.compoundKey().compareTo(key2.compoundKey());
    }
}
