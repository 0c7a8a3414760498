/*
 * Describes one alarm entry whose equality and hash are based on itemId together with startT.
 */
package com.taobao.jusdk.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AlarmItem implements Serializable {
    public String juId;
    public String name;
    public String startT;
    public String itemId;
    public String juItemType;
    public boolean question; // true:有答题 false 无答题

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof AlarmItem) {
            AlarmItem alarmItem = (AlarmItem) o;
            // Equal when the other item's itemId and startT are both non-empty and match these;
            // otherwise it falls back to identity comparison.
            if (!TextUtils.isEmpty(alarmItem.itemId) && !TextUtils.isEmpty(alarmItem.startT)
                    && alarmItem.itemId.equals(itemId) && alarmItem.startT.equals(startT)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, with null treated as zero.
        int result = itemId != null ? itemId.hashCode() : 0;
        return 31 * result + (startT != null ? startT.hashCode() : 0);
    }
}
