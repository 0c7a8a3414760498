/*
 * Orders MiscDataKey objects by comparing their compoundKey values. Both arguments are cast, so
 * anything that is not a MiscDataKey throws ClassCastException.
 */
package com.taobao.ju.android.common.miscdata;

import java.util.Comparator;

class RequestKeyComparator implements Comparator {
    final DefaultMiscDataLoader loader;
    
    RequestKeyComparator(final DefaultMiscDataLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareKeys((MiscDataKey)o, (MiscDataKey)o2);
    }
    
    public int compareKeys(final MiscDataKey miscDataKey, final MiscDataKey miscDataKey2) {
        return miscDataKey.compoundKey().compareTo(miscDataKey2.compoundKey());
    }
}
