/*
 * Maps a stored integer update mode onto a policy by its ordinal position.
 */
package com.taobao.ju.android.tabbar;

public enum MiscDataUpdatePolicy {
    IMMEDIATE, FORE_BACK, NEXT_TIME;

    public static MiscDataUpdatePolicy getPolicyForIntValue(int value) {
        for (MiscDataUpdatePolicy policy : MiscDataUpdatePolicy.values()) {
            if (policy.ordinal() == value) {
                return policy;
            }
        }
        // Any value outside 0 to 2, including negatives, falls back to NEXT_TIME.
        return MiscDataUpdatePolicy.NEXT_TIME;
    }
}
