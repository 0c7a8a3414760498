// Stand-in for the Alipay cashier's markup block entry (outside code that can't be had; Mark and MarkFull build it):
// a block's tag and its content as a map entry.
package com.alipay.android.app.template.markup;

import java.util.AbstractMap;

class MarkEntry extends AbstractMap.SimpleImmutableEntry<String, String> {

    MarkEntry(String key, String value) {
        super(key, value);
    }
}
