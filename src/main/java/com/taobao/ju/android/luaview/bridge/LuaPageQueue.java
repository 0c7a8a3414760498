package com.taobao.ju.android.luaview.bridge;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The Lua pages that were given a tag, in the order they were tagged, so that a page can go back
 * to an earlier one by its tag.
 */
public class LuaPageQueue {
    private static final List<Intent> sIntents = new ArrayList<>();
    private static final List<String> sTags = new ArrayList<>();

    private static int indexOf(Intent intent) {
        for (int i = sIntents.size() - 1; i >= 0; i--) {
            if (sIntents.get(i) == intent) {
                return i;
            }
        }
        return -1;
    }

    /** Tags the page of this intent; a page tagged again keeps its place with the new tag. */
    public static synchronized void addPageTag(String tag, Intent intent) {
        int index = indexOf(intent);
        if (index >= 0) {
            sTags.set(index, tag);
        } else {
            sIntents.add(intent);
            sTags.add(tag);
        }
    }

    public static synchronized String getPageTag(Intent intent) {
        int index = indexOf(intent);
        return index >= 0 ? sTags.get(index) : null;
    }

    /** Drops the closing page, when it is the last one. */
    public static synchronized void pollLast(Intent intent) {
        int last = sIntents.size() - 1;
        if (last >= 0 && sIntents.get(last) == intent) {
            sIntents.remove(last);
            sTags.remove(last);
        }
    }

    /** The latest page with this tag, or null. */
    public static synchronized Intent getNavBackIntent(String tag) {
        for (int i = sTags.size() - 1; i >= 0; i--) {
            if (tag.equals(sTags.get(i))) {
                return sIntents.get(i);
            }
        }
        return null;
    }
}
