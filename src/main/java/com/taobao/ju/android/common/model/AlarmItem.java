/*
 * Identifies an alarm by item and start time; two entries compare equal when itemId and startT
 * both match.
 */
package com.taobao.ju.android.common.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AlarmItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String itemId;
    public String startT;
    public String juId;
    public String juItemType;
    public String name;
    public boolean question;

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof AlarmItem) {
            AlarmItem alarmItem = (AlarmItem) o;
            // Value equality needs a non-empty itemId and startT on the other object; otherwise it
            // falls back to identity. hashCode uses the same two fields.
            if (!TextUtils.isEmpty(alarmItem.itemId) && !TextUtils.isEmpty(alarmItem.startT)) {
                if (alarmItem.itemId.equals(this.itemId) && alarmItem.startT.equals(this.startT)) {
                    return true;
                }
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        int result = itemId != null ? itemId.hashCode() : 0;
        return 31 * result + (startT != null ? startT.hashCode() : 0);
    }
}
